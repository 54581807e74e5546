/*
 * Checks the login screen. Choosing a backend from the settings dialog stores its list position
 * and host in prefs and shows its name. Right credentials store a non-empty token and the email,
 * then start MainActivity and finish. Wrong or empty credentials leave the screen open with the
 * login error toast and no token. A handler on the HTTP client's java.util.logging logger collects
 * its messages, so a test can check that neither the password nor the token is logged.
 */
package com.company.project.presentation.screens.login

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.presentation.Session
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.util.URLManager
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class LoginActivityTest : AppTest() {

    /** What the HTTP client writes to its log. */
    private val logged = mutableListOf<String>()

    /**
     * Runs before each test and attaches a handler to the logger named after OkHttpClient's class.
     */
    @Before
    fun readTheHttpLog() = Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
        override fun publish(record: LogRecord) { logged += record.message }
        override fun flush() {}
        override fun close() {}
    })

    private fun logInWith(activity: LoginActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.edit_email).setText(email)
        activity.findViewById<EditText>(R.id.edit_password).setText(password)
        activity.findViewById<TextView>(R.id.btn_login).performClick()
    }

    @Test
    fun choosingABackendStoresItAndShowsItsName() {
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<android.view.View>(R.id.settingIcon).performClick()
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The dialog shows one row per URLManager item.
        assertEquals(URLManager.items.size, list.adapter!!.itemCount)
        // An explicit measure and layout give row 2 a view holder to click.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("Events M West", activity.findViewById<TextView>(R.id.settingSelectedEndpoint).text.toString())
        // Picking row 2 stores position 2 and that entry's host, URL_3.
        assertEquals(2, prefs.getInt(URLManager.PREFS_POSITION, 0))
        assertEquals(URLManager.URL_3, prefs.getString(URLManager.PREFS_HOST, null))
    }

    @Test
    fun rightCredentialsStoreTheTokenAndOpenMain() {
        val activity = launch(LoginActivity::class.java)
        logInWith(activity, "staff@example.com", "heslo123")
        // The screen finishing marks a completed login, so the assertions below run only after it.
        waitUntil { activity.isFinishing }

        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null)!!.isNotEmpty())
        assertEquals("staff@example.com", prefs.getString(Session.SESSION_EMAIL_STRING, null))
        val token = prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null)!!
        // Neither the password nor the stored token may appear in any message the HTTP client
        // logged.
        assertTrue(logged.none { "heslo123" in it || token in it })
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheErrorAndStays() {
        val activity = launch(LoginActivity::class.java)
        for ((email, password) in listOf("staff@example.com" to "spatne", "staff@example.com" to "")) {
            // Clears earlier toasts so lastToast() stays null until this attempt's toast, and each
            // wait tracks its own attempt.
            org.robolectric.shadows.ShadowToast.reset()
            logInWith(activity, email, password)
            waitUntil { lastToast() != null }
            assertEquals("Nastala chyba během přihlašování. Na opravě problému pracujeme.", lastToast())
        }
        // After both failures the screen is still open, nothing was started and no token was
        // stored.
        assertTrue(!activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null))
    }
}
