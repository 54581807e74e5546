/*
 * Checks that GateAdapter rebinds a recycled row. The view made for the first gate is passed back
 * as convertView for the second, and that row must then show the second gate's name with its type
 * view gone.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.company.project.R
import com.company.project.model.Gate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GateAdapterTest {

    @Test
    fun recycledRowShowsItsNewGate() {
        val adapter = GateAdapter(ApplicationProvider.getApplicationContext(),
            listOf(Gate(1, true, true, "Boční brána"), Gate(2, true, false, "Hlavní vchod")))
        val parent = FrameLayout(adapter.context)
        val row = adapter.getView(1, adapter.getView(0, null, parent), parent)
        assertEquals("Hlavní vchod", row.findViewById<TextView>(R.id.gates_item).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.gates_type).visibility)
    }
}
