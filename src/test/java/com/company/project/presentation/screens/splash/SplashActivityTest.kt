/*
 * Checks where the splash screen routes: to login with no stored token, and after logIn() to the
 * main screen, which shows the signed-in email.
 */
package com.company.project.presentation.screens.splash

import android.widget.TextView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class SplashActivityTest : AppTest() {

    private fun routedTo(): String {
        launch(SplashActivity::class.java)
        // Routing is expected within 200 ms of main-looper time, so the looper is advanced before
        // the started activity is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return nextStarted().component!!.className
    }

    @Test
    fun opensLoginWithoutStoredToken() {
        assertEquals(LoginActivity::class.java.name, routedTo())
    }

    @Test
    fun opensMainShowingTheEmailWithStoredToken() {
        logIn()
        val next = routedTo()
        assertEquals(MainActivity::class.java.name, next)
        val main = launch(MainActivity::class.java)
        assertEquals("staff@example.com", main.findViewById<TextView>(R.id.email).text.toString())
    }
}
