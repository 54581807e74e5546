/*
 * Opens the accreditation detail screen from an intent carrying a parcelled accreditation and the
 * event id. It checks the seven text views and both ways of leaving. Each open launches a fresh
 * activity, so the back-button check and the up-arrow check do not affect each other.
 */
package com.company.project.presentation.screens.accreditation_detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccreditationActivityTest : AppTest() {

    private fun open(): AccreditationActivity {
        val accreditation = Accreditation(201, "Novinář", null, "Kateřina", "Černá", false, false, true, "Jen tribuna",
            "Vltava Media s.r.o.", "12.07.2024 10:00", "Jana Horáková", "Petra Svobodová", "12.07.2024 09:00", null, null)
        return launch(AccreditationActivity::class.java,
            Intent(app, AccreditationActivity::class.java).putExtra(Config.ACCREDITATION, accreditation).putExtra(Config.EVENT_ID, 1))
    }

    @Test
    fun showsTheAccreditationAndBackOrUpClosesIt() {
        val detail = open()
        // The first view joins the first and last name with one space; each of the others shows a
        // single field of the record.
        assertEquals(listOf("Kateřina Černá", "Novinář", "Vltava Media s.r.o.", "12.07.2024 10:00", "Petra Svobodová", "12.07.2024 09:00", "Jen tribuna"),
            listOf(R.id.accreditation_name, R.id.accreditation_type, R.id.accreditation_partner, R.id.accreditation_pickup_deadline,
                R.id.accreditation_released, R.id.accreditation_released_date, R.id.accreditation_note)
                .map { detail.findViewById<TextView>(it).text.toString() })
        detail.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(detail.isFinishing)

        val again = open()
        // android.R.id.home is the toolbar's up arrow, which is delivered through the options
        // menu.
        shadowOf(again).clickMenuItem(android.R.id.home)
        assertTrue(again.isFinishing)
    }
}
