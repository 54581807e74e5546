/*
 * Covers the invite detail screen. It is opened with a stale InviteDetail and ids in the intent,
 * then replaces that copy with the backend's. Its button toggles the invite's release on the
 * backend, relabels itself and switches its background between the green and orange colours. A
 * failed load and a failed release each show their own error toast. Leaving by up or back returns
 * RESULT_OK with the new release flag and the list position it was opened from. The ResultAtFinish
 * shadow captures that result at the first finish so it can be read afterwards.
 */
package com.company.project.presentation.screens.invite

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.model.InviteDetail
import com.company.project.presentation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/**
 * Installs ResultAtFinish for every Activity in this class's tests, alongside Robolectric's
 * default shadows.
 */
@RoboConfig(shadows = [InviteDetailActivityTest.ResultAtFinish::class])
class InviteDetailActivityTest : AppTest() {

    /** Android hands the caller the result an activity holds when it first finishes; Robolectric keeps no such copy. */
    @Implements(Activity::class)
    class ResultAtFinish : ShadowActivity() {
        /**
         * Stays null until the first finish, then holds the result code and intent from that
         * moment.
         */
        var handed: Pair<Int, Intent?>? = null

        @Implementation
        public override fun finish() {
            // Only the first finish records a result, so a later finish cannot overwrite what the
            // caller would receive.
            if (handed == null) handed = resultCode to resultIntent
            super.finish()
        }
    }

    private lateinit var screen: InviteDetailActivity
    /**
     * A getter rather than a stored view, because open replaces screen on each call.
     */
    private val button get() = screen.findViewById<TextView>(R.id.btn_qr_code)

    /** Opens invite [id] from a stale copy, as the list at row 3 would, and waits for the backend's copy. */
    private fun open(id: Int, label: String) {
        logIn()
        // The stale copy has release false and a "?" placeholder for the name. Waiting for the
        // backend's label proves the screen replaced it.
        val stale = InviteDetail(null, null, 1, null, id, null, false, "?", null, null, null, null, null, null, null, null, null, null, null)
        screen = launch(InviteDetailActivity::class.java, Intent(app, InviteDetailActivity::class.java)
            .putExtra(Config.INVITE_ID, id).putExtra(Config.EVENT_ID, 1).putExtra(Config.INVITE, stale).putExtra(Config.POSITION, 3))
        // For an id the backend does not know, the awaited label is the placeholder itself, since
        // nothing replaces it.
        waitUntil { text(R.id.name_user) == label }
    }

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Reads the solid colour of the button's GradientDrawable background. The !! throws if that
     * drawable has no single colour set.
     */
    private fun buttonColor() = (button.background as GradientDrawable).color!!.defaultColor

    /** Texts of the rows of list [id], each as the adapter draws it. */
    private fun rows(id: Int, vararg texts: Int): List<String> {
        val rv = screen.findViewById<RecyclerView>(id)
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            texts.joinToString(": ") { holder.itemView.findViewById<TextView>(it).text }
        }
    }

    private fun handedBack(): String {
        val (code, data) = Shadow.extract<ResultAtFinish>(screen).handed!!
        // Formats the captured result as "code released position". For example, RESULT_OK,
        // released and position 3 give "-1 true 3", since RESULT_OK is -1.
        return "$code ${data?.getBooleanExtra(Config.INVITE_IS_RELEASED, false)} ${data?.getIntExtra(Config.POSITION, 0)}"
    }

    @Test
    fun showsTheInviteAsTheBackendHasIt() {
        open(110, "Veronika Benešová")
        assertEquals(listOf("veronika.benesova@beskydy-security.cz", "+420 610 333 819", "Ruční úprava", "Martin Dvořák", "10.07.2024 10:03",
            "Bezlepková strava", "Pozvánka odbavena"),
            listOf(R.id.name_email, R.id.name_phone, R.id.name_state, R.id.name_release_person, R.id.name_release_date, R.id.note,
                R.id.btn_qr_code).map(::text))
        // The release date and the note are shown, while the guest note stays hidden for this
        // invite.
        assertEquals(listOf(true, true, false), listOf(R.id.name_release_date, R.id.note, R.id.guest_note).map(::shown))
        assertEquals(listOf("12.07.2024", "13.07.2024", "14.07.2024"), rows(R.id.rv_days, R.id.chip))
        assertEquals(listOf("VIP"), rows(R.id.rv_acr, R.id.chip))
        assertEquals(listOf("Parkování: Ano", "Strava: Vegetariánská"), rows(R.id.rv_forms, R.id.txt_label, R.id.name_value))
    }

    @Test
    fun buttonTogglesTheReleaseAndRecoloursItself() {
        open(102, "Petra Horáková")
        button.performClick()
        waitUntil { shown(R.id.name_release_person) }
        assertEquals(listOf("Pozvánka odbavena", "Petra Svobodová"), listOf(text(R.id.btn_qr_code), text(R.id.name_release_person)))
        assertEquals(app.getColor(R.color.colorGreen), buttonColor())
        button.performClick()
        waitUntil { !shown(R.id.name_release_person) }
        assertEquals("Odbavit pozvánku", text(R.id.btn_qr_code))
        assertEquals(app.getColor(R.color.colorOrange), buttonColor())
    }

    @Test
    fun failedLoadOrReleaseShowsTheError() {
        // Id 999 keeps the placeholder, and the failed load shows the general error toast.
        open(999, "?")
        waitUntil { lastToast() == "Nastala chyba. Na opravě problému pracujeme." }
        // A second open relaunches the screen, so screen and button now point at the new activity.
        open(102, "Petra Horáková")
        // With the server stopped, the release request fails, and the release-specific toast
        // appears rather than the load one.
        server.stop()
        button.performClick()
        waitUntil { lastToast() == "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme." }
    }

    @Test
    fun upAndBackHandTheNewReleaseStateAndPositionBack() {
        open(102, "Petra Horáková")
        button.performClick()
        waitUntil { shown(R.id.name_release_person) }
        shadowOf(screen).clickMenuItem(android.R.id.home)
        // The position 3 passed in at open comes back unchanged, next to released true.
        assertEquals("${Activity.RESULT_OK} true 3", handedBack())

        open(102, "Petra Horáková")
        button.performClick()
        waitUntil { !shown(R.id.name_release_person) }
        // Back hands the result the same way up does, here with released false after the second
        // toggle.
        screen.onBackPressed()
        assertEquals("${Activity.RESULT_OK} false 3", handedBack())
    }
}
