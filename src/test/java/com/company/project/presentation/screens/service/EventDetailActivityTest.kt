/*
 * Drives the event detail screen under Robolectric against the local events server: each test
 * opens the screen through open(), enters tokens by typing or scanning, and reads back the panels,
 * counters, toasts or the server's check log. Outcomes follow each holder's seeded inside flag,
 * since checkToken refuses a second entry and an exit for a holder who is outside.
 */
package com.company.project.presentation.screens.service

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.dialog.GateDialog
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.google.gson.JsonArray
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class EventDetailActivityTest : AppTest() {

    private fun open(eventId: Int = 1): EventDetailActivity {
        logIn()
        val detail = launch(EventDetailActivity::class.java, Intent(app, EventDetailActivity::class.java).putExtra(Config.EVENT_ID, eventId))
        waitUntil { detail.text(R.id.name_event).isNotEmpty() }
        return detail
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun EventDetailActivity.check(token: String) {
        findViewById<EditText>(R.id.edit_token).setText(token)
        findViewById<View>(R.id.btn_ok).performClick()
    }

    @Test
    fun showsTheEventWithCountersAndTheFirstGate() {
        val detail = open()
        // Event 1 counters as the server's counters() derives them: QR 1/6; cards 3/53, which is 3
        // card-kind cards plus 25 invites plus 25 accreditations, one inside in each group; RFID
        // 1/3; tickets 2/8.
        assertEquals(listOf("Letní fest 2024", "Pražské Jaro s.r.o.", "12.07.2024 14:00", "14.07.2024 23:59", "1/6", "3/53", "1/3", "2/8"),
            listOf(R.id.name_event, R.id.name_organizator, R.id.name_date, R.id.name_to, R.id.qr_title_count,
                R.id.cardTicketCount, R.id.rfid_count, R.id.ticket_count).map { detail.text(it) })
        // Gate 1 is preselected, and the seed makes it an entry gate, so no direction checkbox is
        // offered.
        assertEquals("Hlavní vchod", detail.text(R.id.edit_gate))
        assertFalse(detail.shown(R.id.checkbox_entry2))
        // getLatestDialog() is null if no dialog was ever made, so this also requires that the
        // screen showed one, which must now be closed.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pickedSwitchingGateShowsTheEntryCheckboxSentAsDirection() {
        val detail = open()
        detail.findViewById<View>(R.id.edit_gate).performClick()
        ShadowLooper.idleMainLooper()
        val picker = detail.supportFragmentManager.findFragmentByTag("GATE_PICKER") as GateDialog
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView makes row views only during layout. Without this, getChildAt(2), the third
        // gate (Boční brána), would be null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(2).performClick()
        assertEquals("Boční brána", detail.text(R.id.edit_gate))
        val entry = detail.findViewById<CheckBox>(R.id.checkbox_entry2)
        assertTrue(entry.visibility == View.VISIBLE && entry.isChecked)

        // Unchecking sends an exit. TK1003 starts inside, so checkToken accepts the exit instead
        // of answering that the ticket is not inside.
        entry.performClick()
        detail.check("TK1003")
        waitUntil { detail.shown(R.id.checkView) }
        assertEquals("event 1 ticket TK1003 gate 3 exit", server.checkLog().last())
    }

    @Test
    fun validTokensShowTheirHolderAndNewCounters() {
        val detail = open()
        detail.check("TK1001")
        // TK1001 starts outside, so the entry passes, and the returned counters raise tickets from
        // 2/8 to 3/8.
        waitUntil { detail.shown(R.id.checkView) }
        assertEquals(listOf("TK1001", "Vstupenka VIP", "3/8"),
            listOf(R.id.successName, R.id.successTypeAccreditation, R.id.ticket_count).map { detail.text(it) })
        assertFalse(detail.shown(R.id.errorView))

        // Each kind of holder names itself its own way.
        for ((token, name) in listOf("CD1001" to "Karta personálu 01", "IN1002" to "Petra Horáková", "AC1001" to "Kateřina Černá")) {
            // The success panel stays up between checks, so each check is awaited by its name.
            // IN1002 is unreleased but still passes, because release is checked only for
            // accreditations.
            detail.check(token)
            waitUntil { detail.text(R.id.successName) == name }
        }
    }

    @Test
    fun usedTokenShowsTheServersFirstError() {
        val detail = open()
        // TK1003 starts inside, so the entry is refused with HTTP 200 and an errors list.
        detail.check("TK1003")
        waitUntil { detail.shown(R.id.errorView) }
        assertEquals("Vstupenka již byla odbavena.", detail.text(R.id.errorTitle))
        assertFalse(detail.shown(R.id.checkView))
    }

    @Test
    fun unknownTokenShowsTheHttpErrorText() {
        val detail = open()
        // No holder matches, so the server answers 404 with this message, which is shown both as
        // the title and as a toast.
        detail.check("XX9999")
        waitUntil { detail.shown(R.id.errorView) }
        assertEquals("Kód nenalezen", detail.text(R.id.errorTitle))
        assertEquals("Kód nenalezen", lastToast())
    }

    @Test
    fun eventWithoutGatesAsksForOne() {
        // Empties the gates of the second seeded event, which open(2) shows, so no gate can be
        // preselected.
        seed.getAsJsonArray("events")[1].asJsonObject.add("gates", JsonArray())
        val detail = open(2)
        assertEquals("", detail.text(R.id.edit_gate))
        // Asserted with no wait, so the toast must appear before any request is made.
        detail.check("TK1001")
        assertEquals("Prosím vyberte bránu.", lastToast())
    }

    @Test
    fun scannedTicketIsCheckedAtTheSelectedGate() {
        val detail = open()
        scan(detail, R.id.btn_qr_code, "QR1001")
        waitUntil { detail.shown(R.id.checkView) }
        assertEquals("QR1001", detail.text(R.id.successName))
        assertEquals("event 1 qr_ticket QR1001 gate 1 entry", server.checkLog().last())
    }

    @Test
    fun scannedAccreditationShowsItsAlertOrOpensIt() {
        val detail = open()
        // AC1005 is unreleased, so the accreditation check returns this alert.
        scan(detail, R.id.btnAccreditationCheckedToken, "AC1005")
        waitUntil { detail.shown(R.id.errorView) }
        assertEquals("Akreditace nebyla vydána.", detail.text(R.id.errorTitle))
        scan(detail, R.id.btnAccreditationCheckedToken, "XX9999")
        waitUntil { detail.mViewModel.responseAccreditationToken.value is Response.Failure }

        // Released AC1001 brings no alert, so the screen opens the accreditation. Peeking waits
        // without taking the intent, which nextStarted() then reads.
        scan(detail, R.id.btnAccreditationCheckedToken, "AC1001")
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AccreditationActivity::class.java.name }
        val next = nextStarted()
        assertEquals("Kateřina", next.getParcelableExtra<Accreditation>(Config.ACCREDITATION)!!.firstName)
        assertEquals(1, next.getIntExtra(Config.EVENT_ID, 0))
    }
}
