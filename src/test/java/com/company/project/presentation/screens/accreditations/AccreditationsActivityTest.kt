/*
 * Drives the accreditation list screen for event 1 against the local backend. Each test logs in,
 * opens the screen, waits for the first page of twenty rows and the statistics header, and then
 * checks one behaviour. The list is measured at phone size on every access, so RecyclerView binds
 * only a few rows, and each row is scrolled into view before it is read.
 */
package com.company.project.presentation.screens.accreditations

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.Session
import com.company.project.presentation.adapters.AccreditationItemView
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.mikepenz.iconics.IconicsDrawable
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccreditationsActivityTest : AppTest() {

    private val stats get() = text(R.id.accreditation_count)
    private lateinit var screen: AccreditationsActivity

    private fun open() {
        logIn()
        screen = launch(AccreditationsActivity::class.java,
            Intent(app, AccreditationsActivity::class.java).putExtra(Config.EVENT_ID, 1))
        // Waits for both conditions, since the row count and the header text can update at
        // different times.
        waitUntil { list().adapter!!.itemCount == 20 && stats.endsWith("z 25") }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** The list laid out as on a small phone screen, a few rows tall. */
    private fun list(): RecyclerView = screen.findViewById<RecyclerView>(R.id.recycler_view).apply {
        // EXACTLY forces 480 by 800 whatever the activity's own layout is, so only the first few
        // rows get view holders.
        measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    private fun row(position: Int): AccreditationItemView.ViewHolder {
        // Scrolling first and then calling list() again lays out the target row. Without that,
        // findViewHolderForAdapterPosition returns null for an off-screen row and the cast throws.
        list().scrollToPosition(position)
        return list().findViewHolderForAdapterPosition(position) as AccreditationItemView.ViewHolder
    }

    /**
     * The release icon's colour is how these tests tell the two states apart: green for released,
     * gray for not released.
     */
    private fun AccreditationItemView.ViewHolder.iconColor() = (iconState.icon as IconicsDrawable).color

    private fun color(id: Int) = app.getColor(id)

    @Test
    fun showsBackendStatsAndTheFirstTwentyRows() {
        open()
        // 12 and 25 are the backend's starting counts; the refresh and toggle tests move the 12 by
        // one in either direction.
        assertEquals("Počet odbavených akreditací 12 z 25", stats)
        // Row 0 is a record with no note and no guest, so both of those views are hidden.
        with(row(0)) {
            assertEquals("Kateřina Černá", name.text.toString())
            assertEquals("Novinář", type.text.toString())
            assertEquals("12.07.2024 10:00", pickupDate.text.toString())
            assertEquals("Vltava Media s.r.o.", partner.text.toString())
            assertEquals("Petra Svobodová", accreditationReleased.text.toString())
            assertEquals("12.07.2024 09:00", accreditationReleasedDate.text.toString())
            assertEquals("Jana Horáková", accreditationReleasedPerson.text.toString())
            assertEquals(View.GONE, note.visibility)
            assertEquals(View.GONE, guestIcon.visibility)
            assertEquals(color(R.color.colorGreen), iconColor())
        }
        with(row(1)) {
            assertEquals(View.VISIBLE, note.visibility)
            assertEquals("Fotograf, přístup do fotopitu", note.text.toString())
        }
        with(row(2)) {
            assertEquals(View.VISIBLE, guestIcon.visibility)
            assertEquals(color(R.color.colorGray), iconColor())
        }
        assertEquals("-", row(3).pickupDate.text.toString())
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        open()
        // Scrolling far past the end reaches the last row and loads page two, which appends the
        // five remaining records to the first twenty.
        list().scrollBy(0, 100_000)
        waitUntil { list().adapter!!.itemCount == 25 }
        assertEquals("Tomáš Zeman", row(24).name.text.toString())
        assertEquals("Kateřina Černá", row(0).name.text.toString())
    }

    @Test
    fun pullToRefreshReloadsFromTheBackend() {
        open()
        // Another device releases AC1005 (id 205, row 4).
        (URL(server.url() + "api/events/1/accreditations/205?accreditation%5Bis_released%5D=true")
            .openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            setRequestProperty("authorization", "Token token=" + prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null))
            assertEquals(200, responseCode)
        }
        pullToRefresh(screen.findViewById(R.id.swipeRefresh))
        // That one extra release moves the count from 12 to 13.
        waitUntil { stats.endsWith("13 z 25") }
        assertEquals(20, list().adapter!!.itemCount)
        assertEquals("Petra Svobodová", row(4).accreditationReleased.text.toString())
    }

    @Test
    fun searchShowsTheTermAsChipAndTappingTheChipClearsIt() {
        open()
        screen.findViewById<TextView>(R.id.editSearch).text = "Zeman" // only on page 2 unfiltered
        screen.findViewById<View>(R.id.iconSearch).performClick()
        // A single row proves the search went to the backend, because the match was not among the
        // twenty rows already loaded.
        waitUntil { list().adapter!!.itemCount == 1 }
        assertEquals("Tomáš Zeman", row(0).name.text.toString())
        val chip = screen.findViewById<TextView>(R.id.search_chip)
        assertEquals(View.VISIBLE, chip.visibility)
        assertEquals("Zeman", chip.text.toString())

        // Tapping the chip clears the term and reloads the unfiltered first page of twenty rows.
        chip.performClick()
        waitUntil { list().adapter!!.itemCount == 20 }
        assertEquals(View.GONE, chip.visibility)
        assertEquals("", text(R.id.editSearch))
    }

    @Test
    fun blankSearchIsIgnored() {
        open()
        screen.findViewById<TextView>(R.id.editSearch).text = "  "
        screen.findViewById<View>(R.id.iconSearch).performClick()
        // A whitespace-only term counts as blank: no chip appears and the list stays as it was.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.search_chip).visibility)
        assertEquals(20, list().adapter!!.itemCount)
    }

    @Test
    fun releasingWithDeadlineTextAsksFirstThenReleases() {
        open()
        row(5).inviteIconWrapper.performClick() // AC1006, not released, "Vyzvednutí do 12:00"
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Upozornění", dialog.findViewById<TextView>(R.id.md_text_title).text.toString())
        assertEquals("Vyzvednutí do 12:00", dialog.findViewById<TextView>(R.id.md_text_message).text.toString())
        // Confirming sends the release, the header moves from 12 to 13, and the row turns green
        // with its releasing person filled in.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { stats.endsWith("13 z 25") }
        assertEquals("Petra Svobodová", row(5).accreditationReleased.text.toString())
        assertEquals(color(R.color.colorGreen), row(5).iconColor())
    }

    @Test
    fun togglesAtOnceWhenReleasedOrWithoutDeadlineText() {
        open()
        row(1).inviteIconWrapper.performClick() // AC1002, released, with deadline text
        // Tapping a released row takes the release back with no dialog: 12 drops to 11, the
        // released text empties and the icon turns gray.
        waitUntil { stats.endsWith("11 z 25") }
        assertEquals("", row(1).accreditationReleased.text.toString())
        assertEquals(color(R.color.colorGray), row(1).iconColor())
        row(4).inviteIconWrapper.performClick() // AC1005, not released, no deadline text
        waitUntil { stats.endsWith("12 z 25") }
        assertEquals("Petra Svobodová", row(4).accreditationReleased.text.toString())
        // getLatestDialog is null only if no dialog was shown at all, so both toggles skipped the
        // confirmation.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun scanningAReleasedCodeOpensItsDetail() {
        open()
        // The asserts below tie code AC1001 to record 201.
        scan(screen, R.id.btn_qr_code, "AC1001")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val detail = nextStarted()
        assertEquals(AccreditationActivity::class.java.name, detail.component!!.className)
        assertEquals(201, detail.getParcelableExtra<Accreditation>(Config.ACCREDITATION)!!.id)
        assertEquals(1, detail.getIntExtra(Config.EVENT_ID, 0))
    }

    @Test
    fun scanToastsTheAlertOrTheErrorByKind() {
        open()
        // Each scan waits for its own toast before the next one starts, because lastToast reports
        // only the newest toast.
        scan(screen, R.id.btn_qr_code, "AC1003")
        waitUntil { lastToast() == "Akreditace nebyla vydána." }
        scan(screen, R.id.btn_qr_code, "XX9999")
        waitUntil { lastToast() == "Kód nenalezen" }
        // With the server stopped, the next scan fails to connect, and that must produce a
        // different toast from the not-found reply.
        server.stop()
        scan(screen, R.id.btn_qr_code, "AC1001")
        waitUntil { lastToast() == "Nejste připojen k internetu." }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun tappingARowOpensItsDetail() {
        open()
        // Clicking the row view itself, not its icon, is what opens the detail.
        row(2).itemView.performClick()
        val detail = nextStarted()
        assertEquals(AccreditationActivity::class.java.name, detail.component!!.className)
        assertEquals("Nováková", detail.getParcelableExtra<Accreditation>(Config.ACCREDITATION)!!.lastName)
        assertEquals(1, detail.getIntExtra(Config.EVENT_ID, 0))
    }
}
