/*
 * Base class for screen tests that run the real App against a local HTTP backend. Before each test
 * it starts the server and points the app's host preference at it, and after each test it stops
 * the server. The helpers log in through the real endpoint, drive the main looper while requests
 * finish on other threads, and fake scanner results and pull gestures.
 */
package com.company.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.company.project.presentation.Session
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.server.EventsServer
import com.company.project.util.URLManager
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Runs the real App with the backend stand-in on a free loopback port, set as the app's backend.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: EventsServer
    val app: App get() = ApplicationProvider.getApplicationContext()
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startBackend() {
        server = EventsServer.start(0)
        // commit rather than apply, so the host is written before the test launches anything that
        // reads it.
        prefs.edit().putString(URLManager.PREFS_HOST, server.url()).commit()
    }

    @After
    fun stopBackend() = server.stop()

    /** The backend's live data, for a test to change. */
    val seed: JsonObject get() = EventsServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject

    /** Stores a token the backend issued, as a login would. */
    fun logIn(email: String = "staff@example.com") {
        // Logs in over a raw connection, so no login screen is needed; the body is form-encoded in
        // the same way as the app's login call.
        val connection = URL(server.url() + "api/sessions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=$email&password=heslo123".toByteArray()) }
        // If the reply lacks the token field, find returns null and the !! throws, which fails the
        // test at this point.
        val token = Regex("\"authentication_token\":\"([^\"]+)\"").find(connection.inputStream.reader().readText())!!.groupValues[1]
        prefs.edit().putString(Session.SESSION_AUTH_TOKEN_STRING, token).putString(Session.SESSION_EMAIL_STRING, email).commit()
    }

    /** Runs the main looper until the condition holds, while requests run on their own threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Idling runs posted main-thread work, such as results handed back from request
            // threads, before the condition is checked.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in 10 s")
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Pops the started intent, so each call returns the next one, and null once none are left.
     */
    fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Fires what a pull gesture fires; SwipeRefreshLayout offers no public trigger. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Taps a scan button with the camera allowed and hands the scanner's code back to the screen. */
    fun scan(screen: Activity, button: Int, code: String) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(button).performClick()
        val started = nextStarted()
        // Fails here if the button started anything other than the scanner.
        assertEquals(ScanActivity::class.java.name, started.component!!.className)
        // Delivers the code under the QR_CODE extra with RESULT_OK, so the screen receives it as
        // its activity result.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("QR_CODE", code))
    }
}
