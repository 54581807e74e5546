/*
 * Exercises the events list against the test backend through the AppTest helpers. Each test logs
 * in or deliberately does not, launches the screen, and polls with waitUntil until the list or a
 * toast settles. A tapped row must start the event detail screen carrying that event's id. A load
 * that fails before login shows the general error toast, and pulling to refresh after logging in
 * brings the rows. Emptying the seeded events and refreshing must leave only the empty card.
 */
package com.company.project.presentation.screens.events

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.presentation.Config
import com.company.project.presentation.screens.service.EventDetailActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Test

class EventsActivityTest : AppTest() {

    /**
     * Lays the list out at 1080 by 1920 before reading children, because childCount counts only
     * attached views. Rows outside that area are therefore not returned. measure(0, 0) asks for an
     * UNSPECIFIED size in both directions.
     */
    private fun EventsActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.service_title).text.toString() }
    }

    @Test
    fun listsOneRowPerEventAndOpensTheTappedOne() {
        logIn()
        val events = launch(EventsActivity::class.java)
        waitUntil { events.rows().isNotEmpty() }
        assertEquals(listOf("Letní fest 2024", "Digitální Česko"), events.rows())

        events.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
        val next = nextStarted()
        assertEquals(EventDetailActivity::class.java.name, next.component!!.className)
        // The second row holds event id 2. The default 0 makes a missing extra fail rather than
        // pass.
        assertEquals(2, next.getIntExtra(Config.EVENT_ID, 0))
    }

    @Test
    fun errorShowsToastAndPullToRefreshThenShowsRows() {
        // No logIn has happened yet, so the first load fails and the screen falls back to the
        // general error toast.
        val events = launch(EventsActivity::class.java)
        waitUntil { lastToast() == "Nastala chyba. Na opravě problému pracujeme." }

        logIn()
        pullToRefresh(events.findViewById(R.id.swipeRefresh))
        waitUntil { events.rows().size == 2 }
    }

    @Test
    fun refreshWithNoEventsLeftShowsOnlyTheEmptyCard() {
        logIn()
        val events = launch(EventsActivity::class.java)
        waitUntil { events.rows().size == 2 }
        // Replacing the seeded events with an empty JSON array makes the next load return no
        // events.
        seed.add("events", JsonArray())
        pullToRefresh(events.findViewById(R.id.swipeRefresh))
        waitUntil { events.findViewById<View>(R.id.empty_card_view).visibility == View.VISIBLE }
        // After an empty result the loading indicator must be gone and no rows drawn, besides the
        // empty card being visible.
        assertEquals(listOf(View.GONE, 0), listOf(events.findViewById<View>(R.id.loading).visibility, events.rows().size))
    }
}
