/*
 * Shows one invite's details and lets the user toggle whether it is released. The screen is first
 * filled from the InviteDetail parcel in the launching Intent, and later from the view model's
 * responses. onCreate injects dependencies, builds the three lists and reads the Intent, and only
 * then subscribes to the two LiveData streams. A button tap sends the current isReleased to
 * updateInvite. A successful update restyles the button and asks for the invite again, and that
 * result flows back through handleResponse to refresh the fields and isReleased. Leaving by back
 * or the toolbar home returns RESULT_OK with isReleased and the list position.
 */
package com.company.project.presentation.screens.invite

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.company.project.App
import com.company.project.R
import com.company.project.model.Form
import com.company.project.model.InviteDetail
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.ChipItemView
import com.company.project.presentation.adapters.FormItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.Response
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_invite_detail.*

class InviteDetailActivity : BaseActivity() {

    // Created on first use, which in onCreate is handleIntent, after AndroidInjection.inject has
    // filled modelViewFactory; any earlier access would read an uninitialized lateinit.
    val mViewModel: InviteDetailViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(InviteDetailViewModel::class.java)
    }

    // Set by AndroidInjection.inject in onCreate and read only by the lazy mViewModel.
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    // Each FastAdapter is bound to a RecyclerView in initRecyclerView, while its matching
    // ItemAdapter holds the items. setupChips and setupForms replace items through the ItemAdapter
    // and then notify the FastAdapter.
    var fastAdapter: FastAdapter<ChipItemView>? = null
    var fastAdapterAcr: FastAdapter<ChipItemView>? = null
    var fastAdapterForm: FastAdapter<FormItemView>? = null
    var fastItemAdapter: ItemAdapter<ChipItemView> = ItemAdapter()
    var fastItemAdapterAcr: ItemAdapter<ChipItemView> = ItemAdapter()
    var fastItemAdapterForm: ItemAdapter<FormItemView> = ItemAdapter()

    // Copy of the last shown invite's release flag; it is sent to updateInvite on a tap and
    // returned to the caller in back.
    var isReleased: Boolean = false
    // Row index passed in by the caller and echoed back unchanged; it stays -1 when the extra is
    // absent.
    var position: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that modelViewFactory exists before anything
        // can touch mViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_detail)
        setupViews()

        initRecyclerView()

        // Draws the screen from the Intent and sets the ids the view model needs before the
        // observers below are attached.
        handleIntent(intent)

        mViewModel.responseInviteDetail.observe(this, Observer { observerInviteDetail(it) })
        mViewModel.responseUpdate.observe(this, Observer { observerUpdate(it) })
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = "Detail pozvánky"
        }

        // Sends the current state, not the target one; the view model's reply arrives through
        // observerUpdate.
        btn_qr_code.setOnClickListener {
            mViewModel.updateInvite(isReleased)
        }
    }

    private fun initRecyclerView() {
        fastAdapter = FastAdapter.with(fastItemAdapter)

        // Flexbox rows let the chips wrap onto new lines, starting from the left edge.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        rv_days.adapter = fastAdapter
        rv_days.layoutManager = layoutManager
        rv_days.itemAnimator = DefaultItemAnimator()

        fastAdapterAcr = FastAdapter.with(fastItemAdapterAcr)

        val layoutManagerAcr = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        rv_acr.adapter = fastAdapterAcr
        rv_acr.layoutManager = layoutManagerAcr
        rv_acr.itemAnimator = DefaultItemAnimator()


        // Forms are stacked one per row in a plain vertical list.
        fastAdapterForm = FastAdapter.with(fastItemAdapterForm)

        rv_forms.adapter = fastAdapterForm
        rv_forms.layoutManager = LinearLayoutManager(this)
        rv_forms.itemAnimator = DefaultItemAnimator()
    }

    private fun handleIntent(intent: Intent) {
        // Missing ids default to 0.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
        mViewModel.inviteId = intent.getIntExtra(Config.INVITE_ID, 0)
        position = intent.getIntExtra(Config.POSITION, -1)
        // The screen is drawn from this parcel right away, without waiting for any response from
        // the view model.
        handleResponse(intent.getParcelableExtra<Parcelable>(Config.INVITE) as InviteDetail)

    }

    private fun handleResponse(invite: InviteDetail) {
        if (!invite.logo.isNullOrBlank()) {
            // logo holds a path appended to the app's image base URL; a blank or null logo leaves
            // avatar untouched.
            val url: String = App.Config.IMAGE_URL + invite.logo
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(avatar)
        }

        name_user.text = invite.label

        name_email.text =
            if (invite.email.isNullOrEmpty()) resources.getString(R.string.no_state) else invite.email
        name_phone.text =
            if (invite.phone.isNullOrEmpty()) resources.getString(R.string.no_state) else invite.phone
        // Any status outside these four, including null, shows an empty label.
        name_state.text = when (invite.status) {
            "manual_updated" -> resources.getString(R.string.state_manual_update)
            "confirmed" -> resources.getString(R.string.state_confirmed)
            "rejected" -> resources.getString(R.string.state_rejected)
            "invited" -> resources.getString(R.string.state_invited)
            else -> ""
        }

        // Stored so that the next tap and back() use this invite's value.
        isReleased = invite.isReleased
        if (invite.isReleased) {
            txt_release_person.makeVisible()
            txt_release_date.makeVisible()
            name_release_person.makeVisible()
            name_release_date.makeVisible()
            name_release_person.text = invite.publisher
            name_release_date.text = invite.releasedDate
            btn_qr_code.setText("Pozvánka odbavena")
            btn_qr_code.setBackgroundColor(resources.getColor(R.color.colorGreen))
            btn_qr_code.setBorderColor(resources.getColor(R.color.colorGreenDark))
        } else {
            txt_release_person.makeGone()
            txt_release_date.makeGone()
            name_release_person.makeGone()
            name_release_date.makeGone()
            btn_qr_code.setText("Odbavit pozvánku")
            btn_qr_code.setBackgroundColor(resources.getColor(R.color.colorOrange))
            btn_qr_code.setBorderColor(resources.getColor(R.color.colorOrangeDark))
        }
        // Each of the sections below is made visible only when its data is non-empty.
        if (!invite.validDays.isNullOrEmpty()) {
            setupChips(invite.validDays, ChipsType.DATES)
            rv_days.makeVisible()
            txt_days.makeVisible()
        }
        if (!invite.accreditationTypes.isNullOrEmpty()) {
            setupChips(invite.accreditationTypes, ChipsType.ACCREDITATION)
            rv_acr.makeVisible()
            txt_type_acreditation.makeVisible()
        }

        if (!invite.dynamicFormData.isNullOrEmpty()) {
            setupForms(invite.dynamicFormData)
            rv_forms.makeVisible()
            txt_forms.makeVisible()
        }

        if (!invite.note.isNullOrEmpty()) {

            txt_note.makeVisible()
            note.makeVisible()
            note.text = invite.note

        }

        if (!invite.guestNote.isNullOrEmpty()) {

            txt_guest_note.makeVisible()
            guest_note.makeVisible()
            guest_note.text = invite.guestNote
        }
    }

    // Packs isReleased and position into the result so the caller can update the matching row;
    // RESULT_OK is set even when nothing changed.
    fun back() {
        val data = Intent().apply {
            putExtra(Config.INVITE_IS_RELEASED, isReleased)
            putExtra(Config.POSITION, position)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    // The system back action takes the same path as the toolbar home button, so a result is always
    // delivered.
    override fun onBackPressed() {
        back()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                back()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    // Builds one ChipItemView per non-null string, so ["a", null, "b"] yields two chips. DATES
    // refills rv_days and any other type refills the accreditation list. Old items are cleared
    // first, so repeated refreshes do not duplicate chips, and a null list simply empties the
    // target.
    private fun setupChips(items: List<String?>?, type: ChipsType) {

        val viewItems = mutableListOf<ChipItemView>()
        items?.filterNotNull()?.forEach { viewItems.add(ChipItemView(it)) }

        if (type == ChipsType.DATES) {
            fastItemAdapter.clear()
            fastItemAdapter.add(viewItems)
            fastAdapter?.notifyDataSetChanged()
        } else {
            fastItemAdapterAcr.clear()
            fastItemAdapterAcr.add(viewItems)
            fastAdapterAcr?.notifyDataSetChanged()
        }


    }

    // Uses the same clear-then-add refill for forms, making one FormItemView per Form.
    private fun setupForms(items: List<Form>?) {

        val viewItems = mutableListOf<FormItemView>()
        items?.forEach { viewItems.add(FormItemView(it)) }
        fastItemAdapterForm.clear()
        fastItemAdapterForm.add(viewItems)
        fastAdapterForm?.notifyDataSetChanged()
    }

    // Success redraws the whole screen, including isReleased; Loading is ignored and Failure only
    // shows a toast.
    private fun observerInviteDetail(response: Response<InviteDetail>?) {
        when (response) {
            is Response.Loading -> {
                // do nothing
            }
            is Response.Success -> {
                handleResponse(response.data)
            }
            is Response.Failure -> {
                Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    // On success the button is restyled at once from the returned flag, then getInviteById reloads
    // the invite. observerInviteDetail then updates isReleased and the release fields, since
    // isReleased is not changed here.
    private fun observerUpdate(response: Response<InviteDetail>?){
        when (response) {
            is Response.Loading -> {
                // do nothing
            }
            is Response.Success -> {
                if (response.data.isReleased) {
                    btn_qr_code.setText("Pozvánka odbavena")
                    btn_qr_code.setBackgroundColor(resources.getColor(R.color.colorGreen))
                    btn_qr_code.setBorderColor(resources.getColor(R.color.colorGreenDark))
                    mViewModel.getInviteById()
                } else {
                    btn_qr_code.setText("Odbavit pozvánku")
                    btn_qr_code.setBackgroundColor(resources.getColor(R.color.colorOrange))
                    btn_qr_code.setBorderColor(resources.getColor(R.color.colorOrangeDark))
                    mViewModel.getInviteById()
                }
            }
            is Response.Failure -> {
                // On failure nothing is reloaded, so isReleased and the button keep their previous
                // state.
                Toast.makeText(
                    this, "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
