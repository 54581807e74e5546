/*
 * A splash screen that waits 100 ms and then routes the user. If the injected session reports a
 * login, it opens the main screen; otherwise it opens the login screen. It then finishes itself,
 * so Back does not return to it.
 */
package com.company.project.presentation.screens.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.company.project.R
import com.company.project.presentation.Session
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the session field is set before any lifecycle
        // code reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        intentStart()
    }

    private fun intentStart() {
        // The no-argument Handler uses the looper of the main thread, where onCreate runs, so the
        // callback runs on the UI thread.
        Handler().postDelayed({
            if (session.isLoginProps) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            finish()
        }, 100L)
    }
}
