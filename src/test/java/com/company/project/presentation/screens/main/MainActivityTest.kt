/*
 * Tests the main screen's buttons. Events starts the events list. Logout finishes the screen,
 * starts login and leaves an empty token. A splash screen launched after that also routes to
 * login.
 */
package com.company.project.presentation.screens.main

import android.widget.TextView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.presentation.Session
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class MainActivityTest : AppTest() {

    @Test
    fun eventsOpensTheEventsList() {
        logIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<TextView>(R.id.btn_events).performClick()
        assertEquals(EventsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun logoutClearsTheTokenAndOpensLogin() {
        logIn()
        val main = launch(MainActivity::class.java)
        main.findViewById<TextView>(R.id.btn_logout).performClick()

        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // Logout stores an empty token rather than removing the key, so the read gives "" and not
        // the null default.
        assertEquals("", prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null))
        launch(SplashActivity::class.java)
        // Advances the main looper by 200 ms so the splash screen's pending navigation runs. With
        // the empty token it must lead to login.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
