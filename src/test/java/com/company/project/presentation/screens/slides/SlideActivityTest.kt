/*
 * Opens the slide screen, waits for its picture, then checks that the login button starts the
 * login screen.
 */
package com.company.project.presentation.screens.slides

import android.view.View
import android.widget.ImageView
import com.company.project.AppTest
import com.company.project.R
import com.company.project.presentation.screens.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class SlideActivityTest : AppTest() {

    @Test
    fun slideShowsItsPictureAndItsButtonOpensLogin() {
        val slides = launch(SlideActivity::class.java)
        val img = slides.findViewById<ImageView>(R.id.img)
        // The drawable is not there when the screen starts, so it is polled.
        waitUntil { img.drawable != null }
        slides.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
