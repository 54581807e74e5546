/*
 * Drives the filter form. When it finishes, the form hands its choices back as a Filter parcelable
 * under "FILTER_DATA" in the result intent. Text fields are typed directly, the state comes from a
 * MaterialDialog list, and dates come from a DatePicker inside a dialog. The company comes from a
 * searchable dialog fragment held in companyDialog. Both the submit button and the filter menu
 * item return RESULT_OK with the Filter. The up item returns RESULT_CANCELED without one, even
 * when fields were filled.
 */
package com.company.project.presentation.screens.filter

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.Company
import com.company.project.model.Filter
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class FilterIntentActivityTest : AppTest() {

    private lateinit var screen: FilterIntentActivity

    private fun open() {
        logIn()
        screen = launch(FilterIntentActivity::class.java)
    }

    private fun field(id: Int) = screen.findViewById<EditText>(id)

    /** What the screen hands back: its result code and the Filter, once it has finished. */
    private fun handed(): Pair<Int, Filter?> {
        // The result code and intent are read only after the screen has finished, so they are the
        // values actually handed back.
        assertEquals(true, screen.isFinishing)
        return shadowOf(screen).resultCode to shadowOf(screen).resultIntent?.getParcelableExtra("FILTER_DATA")
    }

    /**
     * Opens the field's date dialog, sets the picker, and confirms with the positive button. The
     * month follows GregorianCalendar and counts from 0, so month 5 comes back in the field text
     * as "06".
     */
    private fun pickDate(id: Int, year: Int, month: Int, day: Int) {
        field(id).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (dialog.getCustomView() as DatePicker).setDate(GregorianCalendar(year, month, day))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun appliesTheTypedFieldsThePickedStateAndDates() {
        open()
        listOf(R.id.edit_text to "VIP", R.id.edit_name to "Jan", R.id.edit_lastname to "Novák", R.id.edit_qr to "IN1001",
            R.id.edit_email to "jaro").forEach { (id, text) -> field(id).setText(text) }
        field(R.id.edit_state).performClick()
        // Runs pending main-thread work so the state dialog's list has a bound holder at position
        // 2 before it is tapped.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        pickDate(R.id.edit_change_from, 2024, 5, 1)
        pickDate(R.id.edit_change_to, 2024, 6, 14)
        screen.findViewById<View>(R.id.btn_qr).performClick()
        // The Filter's order is text, name, last name, QR, state label, email, date from, date to,
        // company. Dates come back as dd.MM.yyyy text, and no company was picked, so the last
        // value is null.
        assertEquals(RESULT_OK to Filter("VIP", "Jan", "Novák", "IN1001", "Pozváno", "jaro", "01.06.2024", "14.07.2024", null), handed())
    }

    @Test
    fun companyPickerNarrowsAsYouTypeAndReportsTheTappedCompany() {
        open()
        field(R.id.edit_company).performClick()
        ShadowLooper.idleMainLooper()
        // requireView throws if the fragment has no view yet, which is why the looper is idled
        // first.
        val picker = screen.companyDialog!!.requireView()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // The full list of six companies has to load before the search can narrow it.
        waitUntil { list.adapter!!.itemCount == 6 }
        // The upper-case query still matches the single company whose name contains it in mixed
        // case, so the search ignores letter case.
        picker.findViewById<EditText>(R.id.edit_search).setText("CATER")
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf(1, "Moravia Catering a.s."), listOf(list.adapter!!.itemCount, row.findViewById<TextView>(R.id.md_title).text))
        row.performClick()
        ShadowLooper.idleMainLooper()
        // After the tap the fragment is no longer added, and the field shows the chosen name.
        assertEquals(listOf(false, "Moravia Catering a.s."), listOf(screen.companyDialog!!.isAdded, field(R.id.edit_company).text.toString()))
        shadowOf(screen).clickMenuItem(R.id.filter)
        // Untouched text fields come back as empty strings, not null. The company comes back with
        // its id, 2, as well as its name.
        assertEquals(RESULT_OK to Filter("", "", "", "", "", "", "", "", Company(2, "Moravia Catering a.s.")), handed())
    }

    @Test
    fun upLeavesWithoutAFilter() {
        open()
        field(R.id.edit_name).setText("Jan")
        // Up discards the typed name and hands back RESULT_CANCELED with no Filter at all.
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertEquals(RESULT_CANCELED to null, handed())
    }
}
