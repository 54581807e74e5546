/*
 * Shows one event's details, lets the user pick a gate and checks tokens or accreditations against
 * it, all through one shared EventDetailViewModel. onCreate injects dependencies, wires the views
 * and gate dialog, and copies the event id from the intent into the view model. It then subscribes
 * to four LiveData streams: event detail, accreditation check, token check and clear-state. A
 * token comes either from the text field or from a ScanActivity result, and it is always sent with
 * the current selectedGate. That field is written by the event-detail observer, by the gate dialog
 * callback and, for its passageway flag, by the checkbox. Injection must run before the lazy view
 * model is first read, because the view model's factory comes from injection.
 */
package com.company.project.presentation.screens.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.company.project.R
import com.company.project.data.model.CheckTokenEvent
import com.company.project.data.model.CheckedTokenData
import com.company.project.model.Accreditation
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.presentation.Config
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.dialog.GateDialog
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.accreditations.AccreditationsActivity
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.CustomRetrofitException
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.company.project.util.setupClearButtonWithAction
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_service_order.*
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class EventDetailActivity : BaseActivity() {

    companion object {
        /**
         * Request codes that onActivityResult uses to route a scan result: 4548 sends the scanned
         * code to the accreditation check, and 4549 sends it to the gate token check.
         */
        val SCAN_REQUEST_ACCR = 4548
        val SCAN_REQUEST_QR = 4549
    }

    /**
     * Set by AndroidInjection.inject in onCreate; reading mViewModel before that throws, because
     * this lateinit property is still uninitialized.
     */
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    /**
     * Holds the gate list from the latest successful event detail, cast from the model's list
     * type.
     */
    private var gates: ArrayList<Gate>? = null
    /**
     * Created once in setupDialogs; the gate list is pushed into it each time event detail
     * succeeds.
     */
    var gateDialog: GateDialog? = null
    /**
     * The gate sent with every token check. It stays null until event detail brings at least one
     * gate or the user picks one. While it is null, the OK button shows a toast and a scanned QR
     * code is dropped.
     */
    var selectedGate: Gate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and before any access to mViewModel, so that
        // modelViewFactory is set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order)
        // Stays up until observerEventDetail hides it, either one second after a success or at
        // once on a failure.
        showLoadingDialog()
        setupViews()
        // Sets eventId before the observers are registered and before any button can read it.
        handleIntent(intent)
        // Each observer is tied to this activity's lifecycle, so it only receives values while the
        // activity is started and is removed when it is destroyed.
        mViewModel.responseServiceDetail.observe(this, Observer { observerEventDetail(it) })
        mViewModel.responseAccreditationToken.observe(this, Observer { observerAccreditationToken(it) })
        mViewModel.responseCheckedToken.observe(this, Observer { observerCheckedToken(it) })
        mViewModel.responseClearState.observe(this, Observer { observerClearState(it) })
    }

    /**
     * Lazy, so the factory is read on first use, after injection. ViewModelProviders returns the
     * same instance for this activity across configuration changes.
     */
    val mViewModel: EventDetailViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(EventDetailViewModel::class.java)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun setupViews() {
        // Runs first so that gateDialog already exists when the edit_gate click listener below can
        // fire.
        setupDialogs()

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = "Vybraná událost"
        }
        edit_token.setupClearButtonWithAction()
        edit_token.setText("")
        // Sends the field's text as typed, together with the selected gate; the result arrives
        // through observerCheckedToken.
        btn_ok.setOnClickListener {
            val token = edit_token.text.toString()
            // Copying the mutable property into a local value allows the smart cast to a non-null
            // Gate.
            val gate = selectedGate
            if (gate != null) {
                mViewModel.checkedToken(token,gate)
            }else {
                Toast.makeText(this, "Prosím vyberte bránu.",Toast.LENGTH_SHORT).show()
            }
        }

        btn_qr_code.setOnClickListener {
            // Asks for camera permission on every tap and starts the scanner only when it is
            // granted; a denial does nothing.
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            startActivityForResult(
                                    Intent(this, ScanActivity::class.java),
                                    SCAN_REQUEST_QR
                            )
                        }
                    }
        }

        btnAccreditationCheckedToken.setOnClickListener {
            // Same flow as the QR button, but the request code sends the result to
            // checkedTokenAccreditation instead of a gate check.
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            startActivityForResult(
                                    Intent(this, ScanActivity::class.java),
                                    SCAN_REQUEST_ACCR
                            )
                        }
                    }
        }

        btn_invites.setOnClickListener {
            Timber.d("EVENT_ID ${mViewModel.eventId}")
            val invitesIntent = Intent(this, InvitesActivity::class.java)
            // Passes the event id on, which is 0 if the launching intent had none.
            invitesIntent.putExtra(Config.EVENT_ID, mViewModel.eventId)
            startActivity(invitesIntent)
        }

       btn_accreditation_cr.setOnClickListener{
            val accreditationIntent = Intent(this, AccreditationsActivity::class.java)
            accreditationIntent.putExtra(Config.EVENT_ID, mViewModel.eventId)
            startActivity(accreditationIntent)

        }

        edit_gate.setOnClickListener {

            if(gateDialog != null) {
                // Shows the dialog only while it is not already added; showing the same fragment
                // instance twice would throw.
                if (!gateDialog!!.isAdded) {
                    gateDialog?.show(supportFragmentManager,"GATE_PICKER")
                }
            }
        }

        // Changes the passageway flag on the selected gate object itself, so later checks send the
        // changed flag. It does nothing when no gate is selected. The listener also fires when the
        // code sets isChecked and the value changes.
        checkbox_entry2.setOnCheckedChangeListener{ buttonView, isChecked ->
            Log.i("SelectedGate",selectedGate.toString())
            System.out.print("checked: $isChecked")
                selectedGate?.is_passageway = isChecked
            Log.i("SelectedGate",selectedGate.toString())
        }


    }

    /**
     * The callback makes the chosen gate current, writes its name into the field, and shows the
     * passageway checkbox and its label only for a switching gate.
     */
    private fun setupDialogs() {
        gateDialog = GateDialog()

        gateDialog?.setSelector(object: GateDialog.GatePickerSelected {
            override fun onGateSelected(gate: Gate) {
                selectedGate = gate
                edit_gate.setText(gate.name)
                if(selectedGate?.is_switching_gate == true) {
                    checkbox_entry2.makeVisible()
                    tag_entry2.makeVisible()
                } else {
                    checkbox_entry2.makeGone()
                    tag_entry2.makeGone()
                }
                // A null flag counts as false, so the box is cleared.
                checkbox_entry2.isChecked = gate.is_passageway == true

            }
        })
    }

    private fun handleIntent(intent: Intent) {
       // Falls back to 0 when the intent carries no event id.
       mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
        Timber.d("EVENT_ID ${mViewModel.eventId}")
    }

    /**
     * Called together with clearSuccessBlock whenever the view model emits on responseClearState.
     */
    private fun clearErrorBlock() {
        errorView.makeGone()
        errorTitle.text = ""
    }
    private fun clearSuccessBlock() {
        checkView.makeGone()
        successName.text = ""
        successTypeAccreditation.text = ""
    }
    /**
     * Formats each counter as checked/total; for example, 12 of 40 cards gives "12/40". It writes
     * the same four views as the event detail, so a token check refreshes the counters.
     */
    private fun handleEventsStats(eventData: CheckTokenEvent) {
        val card = "${eventData.cards_checked}/${eventData.cards_total}"
        val qrTickets = "${eventData.qr_tickets_checked}/${eventData.qr_tickets_total}"
        val rfIdTickets = "${eventData.rfid_cards_checked}/${eventData.rfid_cards_total}"
        val tickets = "${eventData.tickets_checked}/${eventData.tickets_total}"


        qr_title_count.text = qrTickets
        cardTicketCount.text = card
        rfid_count.text= rfIdTickets
        ticket_count.text = tickets
        Log.d("card",card)
        Log.d("qrTickets",qrTickets)
        Log.d("rfIdTickets",rfIdTickets)
        Log.d("tickets",tickets)
    }

    /**
     * Dispatches on the request code. A result that is not RESULT_OK, or comes from an unknown
     * code, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SCAN_REQUEST_ACCR ->
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the scanned text from the "QR_CODE" extra and shows it in a toast
                    // before it is checked.
                    val qrCode = data!!.extras!!.getString("QR_CODE")
                    Toast.makeText(this, qrCode, Toast.LENGTH_LONG).show()
                    if (qrCode != null) {
                        mViewModel.checkedTokenAccreditation(qrCode)
                    }
                }
            SCAN_REQUEST_QR -> if (resultCode == Activity.RESULT_OK) {
                val qrCode = data!!.extras!!.getString("QR_CODE")
                Toast.makeText(this, qrCode, Toast.LENGTH_LONG).show()
                if (qrCode != null) {
                    // Unlike the OK button, a scan made while no gate is selected is dropped
                    // without any message.
                    val gate = selectedGate
                    if (gate != null) {
                        mViewModel.checkedToken(qrCode, gate)
                    }
                }
            }
        }
    }

    /**
     * Loading and null are ignored. Success fills the header texts, the counters and the gate
     * state. Failure hides the loader and shows a generic error toast.
     */
    private fun observerEventDetail(response: Response<EventDetail>?) {
        when (response) {
            is Response.Loading -> return
            is Response.Success -> {
                val eventDetail = response.data
                name_event.text = eventDetail.name
                name_organizator.text = eventDetail.organizer
                name_date.text = eventDetail.from
                name_to.text = eventDetail.to

                val card = "${eventDetail.cards_checked}/${eventDetail.cards_total}"
                val qrTickets = "${eventDetail.qr_tickets_checked}/${eventDetail.qr_tickets_total}"
                val rfIdTickets =
                    "${eventDetail.rfid_cards_checked}/${eventDetail.rfid_cards_total}"
                val tickets = "${eventDetail.tickets_checked}/${eventDetail.tickets_total}"

                Log.d("card",card)
                Log.d("qrTickets",qrTickets)
                Log.d("rfIdTickets",rfIdTickets)
                Log.d("tickets",tickets)
                qr_title_count.text = qrTickets
                cardTicketCount.text = card
                rfid_count.text= rfIdTickets
                ticket_count.text = tickets

                // The first gate is preselected each time event detail arrives, which replaces any
                // earlier choice. An empty or missing list leaves selectedGate null and the gate
                // field empty.
                gates = eventDetail.gates as ArrayList<Gate>?
                gateDialog?.setGates(eventDetail.gates?: emptyList())
                selectedGate = gates?.firstOrNull()

                edit_gate.setText(selectedGate?.name)
                // Repeats the gate dialog's visibility rule for the preselected gate, so the
                // checkbox matches the gate shown.
                if(selectedGate?.is_switching_gate == true) {
                    checkbox_entry2.makeVisible()
                    tag_entry2.makeVisible()
                } else {
                    checkbox_entry2.makeGone()
                    tag_entry2.makeGone()
                }
                checkbox_entry2.isChecked= selectedGate?.is_passageway == true
                // Hides the loader one second later on the main thread's looper, not at once.
                Handler().postDelayed({
                    hideLoadingDialog()
                }, 1000)
            }
            is Response.Failure -> {
                hideLoadingDialog()
                Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
                return
            }
            null -> {
            }
        }
    }

    /**
     * A success with a null or zero-length alert opens AccreditationActivity with the
     * accreditation and the event id. Any other alert is shown in the error block instead. A
     * failure only hides the loader.
     */
    private fun observerAccreditationToken(response: Response<Accreditation>?) {
        when (response) {
            is Response.Loading -> return
            is Response.Success -> {
                val result = response.data
                if (result.alert.isNullOrEmpty()) {
                    val gotoAccreditation = Intent(this, AccreditationActivity::class.java)
                    gotoAccreditation.putExtra(Config.ACCREDITATION, result)
                    gotoAccreditation.putExtra(Config.EVENT_ID, mViewModel.eventId)
                    startActivity(gotoAccreditation)
                } else {
                    Log.d("EventDetail", result.alert)
                    errorView.makeVisible()
                    errorTitle.text = result.alert
                }
            }
            is Response.Failure -> {
                hideLoadingDialog()
                return
            }
            null -> {
            }
        }
    }

    /**
     * Errors take priority: only the first error message is shown. Otherwise each kind that is
     * present writes the success block in this order: card, ticket, QR ticket, invited card,
     * accreditation. When several are present, the last one wins; with both a card and an
     * accreditation, the accreditation's name is shown.
     */
    private fun observerCheckedToken(response: Response<CheckedTokenData>?) {
        when (response) {
            is Response.Loading -> return
            is Response.Success -> {
                val responseCheckedToken = response.data
                if (!responseCheckedToken.errors.isNullOrEmpty()) {
                    errorView.makeVisible()
                    errorTitle.text = responseCheckedToken.errors?.get(0)
                }
                else {
                    val checkedData = responseCheckedToken.event
                    // The counters update only when the response includes event stats; otherwise
                    // they keep their earlier values.
                    if (checkedData != null) {
                        handleEventsStats(checkedData)
                    }
                    val checkedTokenCard = responseCheckedToken.card
                    if (checkedTokenCard != null) {
                        Log.d("Card", "-------------------------------------")
                        Log.d("Card", checkedTokenCard.id.toString())
                        Log.d("Card", checkedTokenCard.name.toString())
                        Log.d("Card", checkedTokenCard.accreditation_type.toString())
                        Log.d("Card", "-------------------------------------")

                        checkView.makeVisible()
                        successName.text = checkedTokenCard.name
                        successTypeAccreditation.text = checkedTokenCard.accreditation_type
                    }
                    val checkedTokenTicket = responseCheckedToken.ticket
                    if (checkedTokenTicket != null) {
                        Log.d("Ticket", "-------------------------------------")
                        Log.d("Ticket", checkedTokenTicket.id.toString())
                        Log.d("Ticket", checkedTokenTicket.code_token.toString())
                        Log.d("Ticket", checkedTokenTicket.accreditation_type.toString())
                        Log.d("Ticket", "-------------------------------------")
                        checkView.makeVisible()
                        successName.text = checkedTokenTicket.code_token
                        successTypeAccreditation.text = checkedTokenTicket.accreditation_type
                    }
                    val checkedTokenQrTicket = responseCheckedToken.qr_ticket
                    if (checkedTokenQrTicket != null) {
                        Log.d("QR Ticket", "-------------------------------------")
                        Log.d("QR Ticket", checkedTokenQrTicket.id.toString())
                        Log.d("QR Ticket", checkedTokenQrTicket.code_token.toString())
                        Log.d("QR Ticket", checkedTokenQrTicket.accreditation_type.toString())
                        Log.d("QR Ticket", "-------------------------------------")

                        checkView.makeVisible()
                        successName.text = checkedTokenQrTicket.code_token
                        successTypeAccreditation.text = checkedTokenQrTicket.accreditation_type
                    }

                    val checkedInvitedCard = responseCheckedToken.invited_person_card
                    if(checkedInvitedCard != null){
                        Log.d("QR invited card",checkedInvitedCard.id.toString())
                        Log.d("QR invited card",checkedInvitedCard.first_name)
                        Log.d("QR invited card",checkedInvitedCard.last_name)
                        Log.d("QR invited card",checkedInvitedCard.accreditation_type)
                        checkView.makeVisible()
                        // The name shown is the first and last name joined by one space.
                        successName.text = checkedInvitedCard.first_name + " " + checkedInvitedCard.last_name
                        successTypeAccreditation.text = checkedInvitedCard.accreditation_type
                    }

                    val checkedTokenAccreditation = responseCheckedToken.accreditation
                    if(checkedTokenAccreditation != null){
                        Log.d("Accreditation","-------------------------------------")
                        Log.d("Accreditation",checkedTokenAccreditation.id.toString())
                        Log.d("Accreditation",checkedTokenAccreditation.first_name + " " + checkedTokenAccreditation.last_name)
                        Log.d("Accreditation",checkedTokenAccreditation.accreditation_type.toString())
                        Log.d("Accreditation","-------------------------------------")
                        checkView.makeVisible()
                        successName.text = checkedTokenAccreditation.first_name + " " + checkedTokenAccreditation.last_name
                        successTypeAccreditation.text = checkedTokenAccreditation.accreditation_type
                    }
                }
            }
            is Response.Failure -> {
                hideLoadingDialog()

                // SocketTimeoutException is a subclass of IOException, so its branch has to come
                // first, or it could never be reached.
                when(response.e) {
                    is CustomRetrofitException -> {
                        // Takes the first message from the parsed error body and shows it both as
                        // a toast and in the error block.
                        val error = response.e.getError().errors?.get(0)
                        Toast.makeText(this, error,Toast.LENGTH_LONG).show()
                        errorView.makeVisible()
                        errorTitle.text = error

                    }
                    is SocketTimeoutException -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }

                    is IOException -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }

                    else -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }
                }
                return
            }
            null -> {
            }
        }
    }

    /**
     * The Unit value carries nothing. Each emission hides both result blocks and empties their
     * texts.
     */
    private fun observerClearState(unit: Unit) {
        clearErrorBlock()
        clearSuccessBlock()
    }
}
