// Start glue, not part of the app: starts the backend stand-in on a loopback port, points the app's
// backend setting at it, and launches the app's launcher activity under Robolectric (the Android
// host here), as a device would. Prints the screen that opens: its activity and visible texts.
// Run: mvn -q test -Dtest=AppLauncher (see README).
package com.company.project

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.company.project.server.EventsServer
import com.company.project.util.URLManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val server = EventsServer.start(0)
        val app = ApplicationProvider.getApplicationContext<App>()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(URLManager.PREFS_HOST, server.url()).commit()
        println("Backend stand-in: ${server.url()}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent = launch
        var activity: Activity? = null
        while (intent.component != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            intent = shadowOf(app).nextStartedActivity ?: break
        }
        println("Screen: ${activity!!.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        server.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView) (view.text.ifBlank { view.hint ?: "" }).let { if (it.isNotBlank()) println("  $it") }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
