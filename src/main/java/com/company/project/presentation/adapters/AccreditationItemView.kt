/*
 * Shows one accreditation as a row in a FastAdapter list, with the layout and view-type id given
 * by layoutRes and type. FastAdapter creates the ViewHolder from the inflated view, calls bindView
 * to fill it from accreditationItem and calls unbindView before the row is reused. Optional parts
 * of the row, the guest icon and the note, are only ever switched on in bindView and only switched
 * off in unbindView, so the two methods must stay paired for recycled rows to show correct
 * visibility.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.view.IconicsImageView

open class AccreditationItemView(var accreditationItem: Accreditation) :
    AbstractItem<AccreditationItemView.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.accreditation_list_item
    }

    override val type: Int get() {
        return R.id.service_item_id
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets text, icons
     * and visibility.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<AccreditationItemView>(view) {
        var name: TextView = view.findViewById(R.id.accreditation_name)
        var type: TextView = view.findViewById(R.id.accreditation_state)
        var pickupDate: TextView = view.findViewById(R.id.accreditation_pickup_date)
        var partner: TextView = view.findViewById(R.id.accreditation_partner)
        var accreditationReleased: TextView = view.findViewById(R.id.accreditation_released)
        var accreditationReleasedDate: TextView = view.findViewById(R.id.accreditation_released_date)
        var accreditationReleasedPerson: TextView =
            view.findViewById(R.id.accreditation_released_person)
        var iconState: IconicsImageView = view.findViewById(R.id.checkState)
        var inviteIconWrapper: ConstraintLayout = view.findViewById(R.id.checkStateWrapper)
        var note: TextView = view.findViewById(R.id.accreditation_released_note)
        var noteTitle: TextView = view.findViewById(R.id.accreditation_released_note_title)
        var guestIcon : IconicsImageView = view.findViewById(R.id.guest_icon)



        override fun bindView(item: AccreditationItemView, payloads: List<Any>) {
            name.text = item.accreditationItem.firstName + ' ' + item.accreditationItem.lastName
            type.text = item.accreditationItem.accreditationType
            // A null or empty deadline shows the no_state string instead of a blank field; partner
            // below follows the same rule.
            pickupDate.text =
                if (item.accreditationItem.pickupDeadline.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.accreditationItem.pickupDeadline
            partner.text =
                if (item.accreditationItem.partner.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.accreditationItem.partner
            accreditationReleased.text = item.accreditationItem.released
            accreditationReleasedDate.text = item.accreditationItem.releasedDate

            accreditationReleasedPerson.text = item.accreditationItem.publisher
            // Only sets the icon visible; hiding it for non-guests relies on unbindView having
            // called makeGone on the reused row.
            if (item.accreditationItem.isGuest == true)
                guestIcon.makeVisible()
            // An empty but non-null note still shows the note and its title.
            if(item.accreditationItem.note != null) {
                note.makeVisible()
                noteTitle.makeVisible()
                note.text = item.accreditationItem.note
            }

            // Throws if isReleased is null. Both branches draw the same 30dp check icon and differ
            // only in colour, green when released and gray otherwise, so every bind replaces the
            // icon left by a previous item.
            if (item.accreditationItem.isReleased!!) {
                iconState.icon = (
                    IconicsDrawable(itemView.context)
                        .icon(GoogleMaterial.Icon.gmd_check_circle)
                        .color(IconicsColor.colorRes(R.color.colorGreen))
                        .size(IconicsSize.dp(30))
                )
            } else {
                iconState.icon = (
                    IconicsDrawable(itemView.context)
                        .icon(GoogleMaterial.Icon.gmd_check_circle)
                        .color(IconicsColor.colorRes(R.color.colorGray))
                        .size(IconicsSize.dp(30))
                )
            }
        }

        /**
         * Clears text and hides the optional views so the next item bound to this holder starts
         * from a known state.
         */
        override fun unbindView(item: AccreditationItemView) {
            name.text = null
            type.text = null
            pickupDate.text = null
            partner.text = null
            accreditationReleased.text = null
            accreditationReleasedDate.text = null
            accreditationReleasedPerson.text = null
            guestIcon.makeGone()
            note.makeGone()
            noteTitle.makeGone()
        }

    }
}
