/*
 * Runs the main screen once the user is logged in. Dagger first injects the view-model factory,
 * login manager and session. onCreate then sets the toolbar, wires the buttons and shows the
 * session's email. One button opens the events screen. The other logs out through the session,
 * opens the login screen and finishes this activity. The locale is applied in attachBaseContext,
 * before any resources are loaded.
 */
package com.company.project.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.company.project.R
import com.company.project.presentation.LoginManager
import com.company.project.presentation.Session
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.util.LocaleManager

import dagger.android.AndroidInjection

import javax.inject.Inject

import mehdi.sakout.fancybuttons.FancyButton

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var session: Session

    lateinit var mainViewModel: MainViewModel

    /**
     * Wraps the base context with the context LocaleManager returns, so strings and layouts load
     * in that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before anything
        // reads them. Reading them earlier would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // ViewModelProviders returns the same MainViewModel across configuration changes of this
        // activity. It uses the injected factory only when no instance exists yet.
        mainViewModel = ViewModelProviders.of(this, modelViewFactory).get(MainViewModel::class.java)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Přehled"
        setupMainButtons()

        val email = findViewById<TextView>(R.id.email)
        email.text = session.email
    }

    private fun setupMainButtons() {
        val btnEvents = findViewById<FancyButton>(R.id.btn_events)
        btnEvents.setOnClickListener {
            startActivity(Intent(this, EventsActivity::class.java))
        }

        val btnLogout: FancyButton = findViewById(R.id.btn_logout)
        btnLogout.setOnClickListener {
            // The session is cleared before the login screen starts. finish then removes this
            // screen, so Back cannot return to it.
            session.logout()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
