/*
 * Fills the accreditation detail screen's text views from its view model. All seven views are
 * looked up once, in the constructor, so the layout passed in must contain every one of these ids.
 * After that, assigning viewModel is the only step that writes to them.
 */
package com.company.project.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.company.project.R
import com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel

/**
 * Binding of activity_accreditation, written by hand in the form data binding generates: setting
 * the view model shows its accreditation.
 */
class ActivityAccreditationBinding(root: View) : ViewDataBinding(root) {

    private val name: TextView = root.findViewById(R.id.accreditation_name)
    private val type: TextView = root.findViewById(R.id.accreditation_type)
    private val partner: TextView = root.findViewById(R.id.accreditation_partner)
    private val pickupDeadline: TextView = root.findViewById(R.id.accreditation_pickup_deadline)
    private val released: TextView = root.findViewById(R.id.accreditation_released)
    private val releasedDate: TextView = root.findViewById(R.id.accreditation_released_date)
    private val note: TextView = root.findViewById(R.id.accreditation_note)

    /**
     * The field is stored before the early return, so the property keeps the new value even when
     * nothing is shown.
     */
    var viewModel: AccreditationViewModel? = null
        set(value) {
            field = value
            // With a null view model, or one without an accreditation, the views keep whatever
            // they showed before.
            val accreditation = value?.accreditation ?: return
            // Null parts are dropped before joining, so a missing first name shows only the last
            // name with no leading space. If both are null, the text is empty.
            name.text = listOfNotNull(accreditation.firstName, accreditation.lastName).joinToString(" ")
            type.text = accreditation.accreditationType
            partner.text = accreditation.partner
            pickupDeadline.text = accreditation.pickupDeadline
            released.text = accreditation.released
            releasedDate.text = accreditation.releasedDate
            note.text = accreditation.note
        }

    /**
     * bind only wraps a view that is already inflated; it inflates nothing.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAccreditationBinding(view)
    }
}
