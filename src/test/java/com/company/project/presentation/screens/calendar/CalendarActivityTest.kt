/*
 * Checks the calendar grid by launching the screen, forcing its list through an exact 700 by 1200
 * pixel measure and layout, and reading the bound view holders. The test expects the adapter's
 * first seven positions to be a weekday header row. It expects the remaining positions to be day
 * cells placed in the same seven columns underneath.
 */
package com.company.project.presentation.screens.calendar

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    @Test
    fun showsWeekdayHeaderRowAboveDayCellsInSevenColumns() {
        val grid = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)
        // The explicit measure and layout give the checked positions bound view holders. With
        // nothing laid out, findViewHolderForAdapterPosition returns null and the !! in the cell
        // lambda throws.
        grid.measure(MeasureSpec.makeMeasureSpec(700, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1200, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 700, 1200)
        val cell = { position: Int -> grid.findViewHolderForAdapterPosition(position)!!.itemView }
        assertEquals(listOf("Po", "Ut", "St", "Ct", "Pa", "So", "Ne"),
            (0..6).map { cell(it).findViewById<TextView>(R.id.info_header).text.toString() })
        // 42 positions are the 7 header cells at 0..6 plus 35 day cells at 7..41, which is five
        // rows of seven.
        assertEquals(42, grid.adapter!!.itemCount)
        // Day cells fill the rows below, seven to a row: the 8th starts row two under "Po".
        for (position in listOf(7, 13, 41)) assertNotNull(cell(position).findViewById<TextView>(R.id.info_text))
        // Matching left edges for positions 0 and 7, and for 6 and 13, prove a wrap after every
        // seventh cell. The top check puts the first day row below the header row.
        assertEquals(cell(0).left, cell(7).left)
        assertEquals(cell(6).left, cell(13).left)
        assertTrue(cell(7).top >= cell(0).bottom)
    }
}
