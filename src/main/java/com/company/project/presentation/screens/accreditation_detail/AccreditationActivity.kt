/*
 * Shows the detail screen for one accreditation handed over in the launching intent. onCreate
 * injects dependencies and copies the intent's accreditation and event id into the lazily created
 * view model. It then binds the layout to that view model and sets up the toolbar and the back
 * button. handleIntent runs before the binding is made, so the accreditation is already set when
 * the layout reads it.
 */
package com.company.project.presentation.screens.accreditation_detail

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.company.project.R
import com.company.project.databinding.ActivityAccreditationBinding
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.base.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import mehdi.sakout.fancybuttons.FancyButton

class AccreditationActivity : BaseActivity() {


    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    /**
     * Created on first access through the injected factory; ViewModelProviders hands back the same
     * instance after configuration changes.
     */
    val mViewModel: AccreditationViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory)
                .get(AccreditationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection must come first: handleIntent touches mViewModel, whose lazy creation reads
        // the lateinit factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        handleIntent(intent)

        val binding = DataBindingUtil.setContentView<ActivityAccreditationBinding>(this, R.layout.activity_accreditation)
        binding.viewModel = mViewModel
        setupViews()

    }

    private fun handleIntent(intent: Intent) {
        // If the extra is missing, the cast to a non-null Accreditation throws, so launchers must
        // pass Config.ACCREDITATION.
        mViewModel.accreditation = intent.getParcelableExtra(Config.ACCREDITATION) as Accreditation
        // Falls back to event id 0 when the extra is absent.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Detail akreditace"


        findViewById<FancyButton>(R.id.btnBack).setOnClickListener { finish() }
    }




}
