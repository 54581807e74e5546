/*
 * Signs the user in and lets them choose the backend host first. The login button passes the typed
 * email and password to a LoginViewModel built by the injected factory. The activity observes that
 * view model's response: on success it opens MainActivity and finishes, and on failure it shows a
 * long toast. The host picker reads and writes the injected URLManager's selected position and
 * host.
 */
package com.company.project.presentation.screens.login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.company.project.R
import com.company.project.data.model.UserSession
import com.company.project.presentation.Session
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.util.URLManager
import dagger.android.AndroidInjection
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    @Inject
    lateinit var urlManager: URLManager

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var session: Session

    // Lazy creation means the factory is read only on first use, after injection in onCreate;
    // ViewModelProviders hands back the same view model for this activity across configuration
    // changes.
    val loginViewModel by lazy {
        ViewModelProviders
            .of(this, modelViewFactory)
            .get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and before anything touches loginViewModel,
        // because modelViewFactory and the other lateinit fields are unset until this call.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        initView()

        // Tying the observer to this activity's lifecycle means responses are only delivered while
        // it is active and the observer is removed on destroy.
        loginViewModel.response.observe(this, Observer {
            observerResponse(it)
        })
    }

    private fun initView() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        findViewById<View>(R.id.toolbar).elevation = 0f
        supportActionBar?.title = ""

        btn_login.setOnClickListener {
            loginViewModel.login(edit_email.text.toString(), edit_password.text.toString())
        }

        setupURLManager()
    }

    // Shows the selected backend host and lets the user switch it from a single-choice dialog.
    private fun setupURLManager() {
        // The stored position is used directly as an index into items, so it must lie within that
        // list's bounds.
        settingSelectedEndpoint.text = URLManager.items[urlManager.currentSelectedHostPosition]

        settingIcon.setOnClickListener {
            MaterialDialog(this).show {
                title(text = "Volba domény")
                cornerRadius(literalDp = 4f)
                // The chosen index is applied to both items and urls, so the two lists must stay
                // in the same order and length.
                listItemsSingleChoice(items = URLManager.items, initialSelection = urlManager.currentSelectedHostPosition) { dialog, index, text ->
                    this@LoginActivity.settingSelectedEndpoint.text = URLManager.items[index]
                    urlManager.currentSelectedHostPosition = index
                    urlManager.currentSelectedHost = URLManager.urls[index]
                }.show()
            }
        }
    }

    private fun observerResponse(response: Response<UserSession>?) {
        when (response) {
            is Response.Loading -> {
            }
            is Response.Success -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the login screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish()
            }
            is Response.Failure -> {
                Toast.makeText(this, "Nastala chyba během přihlašování. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
