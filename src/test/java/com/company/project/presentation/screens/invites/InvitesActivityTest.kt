/*
 * Tests the invite list of an event. It loads a 20-row first page and a released-of-total stats
 * line, and appends the next page on scroll. Rows can be toggled as released, opened in the detail
 * screen, or narrowed by a filter. The filter comes from the filter screen's result or from a
 * scanned code and is shown as removable chips. Results from the filter and detail screens are
 * injected with receiveResult, so only this screen runs. drawn binds rows straight from the
 * adapter, so assertions do not depend on which rows are scrolled into view.
 */
package com.company.project.presentation.screens.invites

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.Company
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.presentation.Config
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InvitesActivityTest : AppTest() {

    private lateinit var screen: InvitesActivity
    /**
     * Getters rather than stored views, because open replaces screen.
     */
    private val list get() = screen.findViewById<RecyclerView>(R.id.recycler_view)
    private val chips get() = screen.findViewById<RecyclerView>(R.id.recycler_view_filter)
    private val stats get() = screen.findViewById<TextView>(R.id.invites_count).text.toString()

    private fun open() {
        logIn()
        screen = launch(InvitesActivity::class.java, Intent(app, InvitesActivity::class.java).putExtra(Config.EVENT_ID, 1))
        // The stats line fills independently of the rows, so both are awaited before a test
        // starts.
        waitUntil { list.adapter!!.itemCount == 20 && stats.isNotEmpty() }
    }

    /** Row [position] of [rv] as the adapter draws it, whether or not it is scrolled into view. */
    private fun drawn(rv: RecyclerView, position: Int): View {
        val adapter = rv.adapter!!
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun column(id: Int) = (0 until list.adapter!!.itemCount).map { drawn(list, it).findViewById<TextView>(id).text.toString() }
    private fun chipTexts() = (0 until chips.adapter!!.itemCount).map { (drawn(chips, it) as TextView).text.toString() }
    /**
     * True when the row's state icon is tinted colorGreen, which is how a released invite is
     * drawn.
     */
    private fun green(position: Int) =
        (drawn(list, position).findViewById<IconicsImageView>(R.id.checkState).icon as IconicsDrawable).color == app.getColor(R.color.colorGreen)

    /** The filter screen returns [filter] (untouched fields come back as ""). */
    private fun applyFilter(filter: Filter) {
        shadowOf(screen).clickMenuItem(R.id.filter)
        val request = nextStarted()
        assertEquals(FilterIntentActivity::class.java.name, request.component!!.className)
        // Delivers the Filter as if the filter screen had finished with RESULT_OK, under the same
        // "FILTER_DATA" key that screen uses.
        shadowOf(screen).receiveResult(request, RESULT_OK, Intent().putExtra("FILTER_DATA", filter))
    }

    @Test
    fun showsStatsAndTheFirstPageThenAppendsTheNextOnScroll() {
        open()
        // The stats line reports 10 released invites out of 25 in total.
        assertEquals("Počet odbavených pozvánek 10 z 25", stats)
        val ids = listOf(R.id.invite_name, R.id.invite_email, R.id.invite_phone, R.id.invite_company, R.id.invite_state)
        assertEquals(listOf("Jan Novák", "jan.novak@jaro.cz", "+420 601 000 000", "Pražské Jaro s.r.o.", "Potvrzeno"),
            ids.map { drawn(list, 0).findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(true, false), listOf(green(0), green(1)))
        // Scrolling far past the end triggers the next page. With 25 invites in total, 20 become
        // 25.
        list.scrollBy(0, 100_000)
        waitUntil { list.adapter!!.itemCount > 20 }
        val names = column(R.id.invite_name)
        // The first row stays first and the 25th is the last invite, so the second page is
        // appended rather than swapped in.
        assertEquals(listOf(25, "Jan Novák", "Radek Kolář"), listOf(names.size, names[0], names[24]))
    }

    @Test
    fun pullToRefreshReplacesTheRowsWithPageOne() {
        open()
        list.scrollBy(0, 100_000)
        waitUntil { list.adapter!!.itemCount == 25 }
        pullToRefresh(screen.findViewById(R.id.swipeRefresh))
        // Any rows are awaited, but the count must then be exactly 20. This shows the earlier 25
        // were replaced by page one, not added to.
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("Jan Novák", column(R.id.invite_name)[0])
    }

    @Test
    fun rowIconTogglesTheReleaseOnTheBackend() {
        open()
        // The click goes to the icon wrapper, not the row, so it toggles the release instead of
        // opening the detail. The stats line moving from 10 to 11 shows the backend took the
        // change.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.checkStateWrapper).performClick()
        waitUntil { stats == "Počet odbavených pozvánek 11 z 25" }
        assertEquals(true, green(1))
    }

    @Test
    fun rowTapOpensTheDetailWhoseResultUpdatesTheRow() {
        open()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = nextStarted()
        assertEquals(InviteDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries invite id 102, event id 1 and the row's position 1.
        assertEquals(listOf(102, 1, 1), listOf(Config.INVITE_ID, Config.EVENT_ID, Config.POSITION).map { detail.getIntExtra(it, 0) })
        assertEquals("Petra Horáková", detail.getParcelableExtra<InviteDetail>(Config.INVITE)!!.label)
        // A released result for position 1 turns that row green straight away, with no reload
        // awaited.
        shadowOf(screen).receiveResult(detail, RESULT_OK, Intent().putExtra(Config.INVITE_IS_RELEASED, true).putExtra(Config.POSITION, 1))
        assertEquals(true, green(1))
    }

    @Test
    fun filterShowsChipsAndReloadsTheRowsTheBackendMatches() {
        open()
        // Empty fields in the Filter get no chips. The backend matches the remaining criteria
        // together.
        applyFilter(Filter("pozvánka", "e", "k", "", "", "ov", "05.06.2024", "20.06.2024", null))
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Eva Kučerová"), column(R.id.invite_name))
        // One chip per non-empty field, each prefixed with its label, in the Filter's field order.
        assertEquals(listOf("Pozvánka: pozvánka", "Jméno: e", "Příjmení: k", "Email: ov", "Datum od: 05.06.2024", "Datum do: 20.06.2024"),
            chipTexts())
    }

    @Test
    fun eachStateLabelIsSentAsItsKey() {
        open()
        // Each state label on its own must bring back rows carrying only that label. This shows
        // the screen maps every label to the key the backend filters by.
        for (label in listOf("Zamítnuto", "Potvrzeno", "Pozváno", "Ruční úprava")) {
            applyFilter(Filter("", "", "", "", label, "", "", "", null))
            waitUntil { list.adapter!!.itemCount > 0 }
            assertEquals(setOf(label), column(R.id.invite_state).toSet())
        }
    }

    @Test
    fun tappingAChipDropsOnlyItsCriterion() {
        open()
        applyFilter(Filter("", "", "", "IN100", "", "", "", "", Company(2, "Moravia Catering a.s.")))
        // A QR prefix together with a company narrows the list to two rows.
        waitUntil { column(R.id.invite_name) == listOf("Petra Horáková", "Tereza Křížová") }
        // Chip 0 is the QR chip, since the company chip remains afterwards. Tapping it drops only
        // the QR criterion, and the rows widen to all four of the company's invites.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Petra Horáková", "Tereza Křížová", "Barbora Doležalová", "Hana Němcová"), column(R.id.invite_name))
        assertEquals(listOf("Společnost: Moravia Catering a.s."), chipTexts())
    }

    @Test
    fun blankFilterShowsTheToastAndDropsAnEarlierFilter() {
        open()
        applyFilter(Filter("", "", "", "", "", "", "", "", Company(2, "Moravia Catering a.s.")))
        waitUntil { list.adapter!!.itemCount == 4 }
        // A name of a single space counts as blank, so the whole filter is empty. The screen shows
        // the no-filter toast, clears the earlier company chip and reloads the full first page.
        applyFilter(Filter("", " ", "", "", "", "", "", "", null))
        assertEquals("Bez zvoleného filtrování.", lastToast())
        waitUntil { list.adapter!!.itemCount == 20 }
        assertEquals(listOf(0, "Jan Novák"), listOf(chips.adapter!!.itemCount, column(R.id.invite_name)[0]))
    }

    @Test
    fun scannedCodeBecomesAQrChipAndFiltersTheRows() {
        open()
        // The scanned code becomes a QR chip and narrows the rows to the one matching invite.
        scan(screen, R.id.btn_qr_code, "IN1002")
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("Petra Horáková"), column(R.id.invite_name))
        assertEquals(listOf("QR: IN1002"), chipTexts())
    }
}
