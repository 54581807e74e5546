/*
 * Lets the user build a search filter from text fields, pickers and a company chooser, then hands
 * the resulting Filter back to the calling screen as the activity result. Picked values are
 * written into the fields, and the filter is read back from those fields when the user confirms.
 * The company comes from a dialog whose list is filled by FilterViewModel's response LiveData. The
 * injected factory must be set before mViewModel is first read, and it is first read at the end of
 * onCreate.
 */
package com.company.project.presentation.screens.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.company.project.R
import com.company.project.model.Company
import com.company.project.model.Filter
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.dialog.CompanyDialog
import com.company.project.presentation.modelview.Response
import com.google.android.material.textfield.TextInputEditText
import dagger.android.AndroidInjection
import mehdi.sakout.fancybuttons.FancyButton
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class FilterIntentActivity : BaseActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    /**
     * Created at the end of setupViews and fed company data later by observerResponse.
     */
    var companyDialog: CompanyDialog? = null

    /**
     * Set only by the company dialog's callback and stays null if no company is picked, so the
     * filter then carries a null company.
     */
    var company: Company? = null

    /**
     * The ViewModel is lazy, so modelViewFactory is not read until the observe call in onCreate,
     * after injection has filled it.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory)
            .get(FilterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject field is set before anything in the
        // activity can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_filter)
        setupViews()
        setTheme(R.style.MaterialDialogTheme)

        // The ViewModel's company list goes from here to the company dialog through
        // observerResponse.
        mViewModel.response.observe(this, Observer(::observerResponse))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invite_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both the toolbar filter action and btn_qr lead to search, so either one ends the screen with
     * a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter -> {
                search()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun search() {
        val filterData = setupFilterData()
        Timber.i("Result filter")
        Timber.i(filterData.toString())
        val intent = Intent()
        // The caller reads the Filter back under the key FILTER_DATA.
        intent.putExtra("FILTER_DATA", filterData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    private fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = "Filtrování"
        }

        findViewById<FancyButton>(R.id.btn_qr).setOnClickListener { search() }

        findViewById<TextInputEditText>(R.id.edit_state).setOnClickListener {
            val states = listOf("Zamítnuto", "Potvrzeno", "Pozváno", "Ruční úprava")

            MaterialDialog(this).show {
                title(text = "Volba stavu")
                cornerRadius(4.0f)
                // initialSelection = 1 always preselects the second state, whatever the field
                // already holds, and a pick replaces the field text.
                listItemsSingleChoice(items = states, initialSelection = 1) { _, _, text ->
                    this@FilterIntentActivity.findViewById<TextInputEditText>(R.id.edit_state).setText(text)
                }
                show()
            }
        }

        findViewById<TextInputEditText>(R.id.edit_change_from).setOnClickListener {
            MaterialDialog(this).show {
                cornerRadius(4.0f)
                cancelOnTouchOutside(false)
                // The picked Calendar is formatted by dateToString, so the field holds text such
                // as 05.03. followed by a four-digit year, not a Date.
                datePicker { _: MaterialDialog, date: Calendar ->
                    this@FilterIntentActivity.findViewById<TextInputEditText>(R.id.edit_change_from).setText(date.time.dateToString())
                }
                show()
            }
        }

        findViewById<TextInputEditText>(R.id.edit_change_to).setOnClickListener {
            MaterialDialog(this).show {
                cornerRadius(4.0f)
                cancelOnTouchOutside(false)
                datePicker { _: MaterialDialog, date: Calendar ->
                    this@FilterIntentActivity.findViewById<TextInputEditText>(R.id.edit_change_to).setText(date.time.dateToString())
                }
                show()
            }
        }

        // Clicks before companyDialog exists are ignored, and the isAdded check keeps an already
        // shown dialog from being added again.
        findViewById<TextInputEditText>(R.id.edit_company).setOnClickListener {
            companyDialog?.let {
                if (!it.isAdded) {
                    companyDialog?.show(supportFragmentManager, "COMPANY_PICKER")
                }
            }
        }

        companyDialog = CompanyDialog()
        companyDialog?.setSelector(object : CompanyDialog.CompanyPickerSelected {
            override fun onCompanySelected(name: String?, id: Int) {
                findViewById<TextInputEditText>(R.id.edit_company).setText(name)
                company = Company(id, name)
            }
        })
    }

    /**
     * Each value is the field's current text, so an untouched field gives an empty string rather
     * than null, and the dates stay as formatted strings.
     */
    private fun setupFilterData(): Filter {
        val text = findViewById<TextInputEditText>(R.id.edit_text).text.toString()
        val name = findViewById<TextInputEditText>(R.id.edit_name).text.toString()
        val lastname = findViewById<TextInputEditText>(R.id.edit_lastname).text.toString()
        val qr = findViewById<TextInputEditText>(R.id.edit_qr).text.toString()
        val state = findViewById<TextInputEditText>(R.id.edit_state).text.toString()
        val email = findViewById<TextInputEditText>(R.id.edit_email).text.toString()
        val changeFrom = findViewById<TextInputEditText>(R.id.edit_change_from).text.toString()
        val changeTo = findViewById<TextInputEditText>(R.id.edit_change_to).text.toString()

        return Filter(text, name, lastname, qr, state, email, changeFrom, changeTo, company)
    }

    /**
     * Loading is ignored, Success replaces the dialog's company list, and Failure only shows a
     * long toast. A null response does nothing.
     */
    private fun observerResponse(response: Response<List<Company>>?) {
        response?.let {
            when (it) {
                is Response.Loading -> {
                }
                is Response.Success -> {
                    companyDialog?.let { dialog ->
                        dialog.setData(it.data)
                    }
                }
                is Response.Failure -> {
                    Toast.makeText(
                        this,
                        "Nastala chyba při stahování přehledu firem. Na opravě problému pracujeme.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}

/**
 * Uses the pattern dd.MM.yyyy. format receives the epoch milliseconds as a Long, which
 * SimpleDateFormat treats as a time value.
 */
fun Date.dateToString(): String {
    val pattern = "dd.MM.yyyy"
    // A new formatter is built on each call, so no formatter state is shared between calls. It
    // takes the default locale and time zone.
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(this.time)
}
