/*
 * Shows one event's accreditations as a paged, searchable list, lets the user toggle an item's
 * released state from its invite icon, and checks accreditations by scanning a QR code. onCreate
 * wires the views, stores the event id in AccreditationsViewModel and observes four of its
 * LiveData streams, whose observers turn results into list, row, counter or toast changes. Pages
 * arrive cumulatively through observerResponse, handleResponse and fillAdapter, which append only
 * rows not yet shown. restartAccreditations clears the adapters and the endless-scroll page
 * counter; searching, clearing the search chip, swipe refresh and a released scan result all go
 * through it.
 */
package com.company.project.presentation.screens.accreditations

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.AccreditationItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.CustomRetrofitException
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.ui.items.ProgressItem
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_accreditations.*
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class AccreditationsActivity : BaseActivity() {

    companion object {
        /**
         * Request code that onActivityResult uses to recognise the scanner's result.
         */
        val SCAN_REQUEST = 4548
    }

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which needs modelViewFactory to be injected already;
     * handleIntent in onCreate is the first access.
     */
    val mViewModel: AccreditationsViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory)[AccreditationsViewModel::class.java]
    }

    /**
     * Main list adapter; footerAdapter is attached to it after the items and is cleared whenever a
     * load finishes or restarts.
     */
    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Current filter text, or null when no filter is active; passed to every pagination request.
     */
    var search: String? = null
    private var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so modelViewFactory is set before anything can
        // reach mViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accreditations)
        setupViews()
        handleIntent(intent)
        // Observers are registered only after setupViews has created adapter and the endless
        // listener, since their callbacks write to both.
        mViewModel.responseAccreditations.observe(this, Observer { observerResponse(it) })
        mViewModel.responseUpdate.observe(this, Observer { observerUpdate(it) })
        mViewModel.responseAccreditationStats.observe(this, Observer { observerStats(it) })
        mViewModel.responseCheckedToken.observe(this, Observer { observerCheckedToken(it) })
    }

    private fun handleIntent(intent: Intent) {
        // Falls back to event id 0 when the starting intent carries no EVENT_ID extra.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
    }

    private fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Přehled akreditací")
        initAdapter()
        initRecyclerView()
        swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        // Sets the refresh flag, resets the list, and hides the spinner after 1200 ms whether or
        // not new data has arrived by then.
        swipeRefresh.setOnRefreshListener {
            isRefreshing = true
            restartAccreditations()
            Handler().postDelayed({
                swipeRefresh.isRefreshing = false
            }, 1200)
        }
        // Tapping the chip removes the active filter, hides the chip and resets the list.
        search_chip.setOnClickListener {
            it.makeGone()
            cleanFilter()
            restartAccreditations()
        }
        btn_qr_code.setOnClickListener {
            // The scanner opens only once the camera permission is granted; a refusal does
            // nothing.
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        val i = Intent(this, ScanActivity::class.java)
                        startActivityForResult(i, SCAN_REQUEST)
                    }
                }
        }
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shrink the scan button while the list scrolls
                if (dy > 0 || dy < 0
                    && btn_qr_code.isExtended
                )
                    btn_qr_code.shrink()
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Extend the scan button again once scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    btn_qr_code.extend()
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Blank input is ignored; otherwise focus moves to the list so the keyboard can be hidden,
        // and the text becomes the filter shown on the chip.
        iconSearch.setOnClickListener {
            if (editSearch.text.toString().isNotBlank()) {
                recycler_view.requestFocus()
                this.currentFocus?.let { view ->
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                search = editSearch.text.toString()
                search_chip.text = search
                search_chip.makeVisible()
                restartAccreditations()
            }
        }
    }

    private fun initAdapter() {
        adapter = FastItemAdapter()
        // Order 1 puts the footer adapter after the main item adapter at order 0, so footer items
        // always follow the accreditations.
        adapter.getSelectExtension().isSelectable = true
        footerAdapter = ItemAdapter.items()
        adapter.addAdapter(1, footerAdapter)
        // A row click opens the detail screen with the row's accreditation and the event id;
        // returning false leaves the click unconsumed.
        adapter.onClickListener = { v, _, item, _ ->
            if (v != null && item is AccreditationItemView) {
                val intent = Intent(
                    this,
                    AccreditationActivity::class.java
                )
                intent.putExtra(
                    Config.ACCREDITATION,
                    item.accreditationItem
                )
                intent.putExtra(Config.EVENT_ID, mViewModel.eventId)
                startActivity(intent)
            }
            false
        }
        adapter.addEventHook(object : ClickEventHook<AccreditationItemView>() {
            // Binding only to inviteIconWrapper limits this hook to taps on the invite icon; other
            // views get no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AccreditationItemView.ViewHolder) viewHolder.inviteIconWrapper else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AccreditationItemView>,
                item: AccreditationItemView
            ) {
                val accreditation = item.accreditationItem
                val deadlineText = accreditation.deadlineText
                // A non-null deadline text on an accreditation whose isReleased is exactly false
                // needs confirmation in a dialog first; every other case updates at once. Both
                // paths require id and isReleased to be non-null, and pass the adapter position so
                // observerUpdate can redraw that row.
                if (deadlineText != null && accreditation.isReleased == false)
                    MaterialDialog(this@AccreditationsActivity).show {
                        title(text = "Upozornění")
                        message(text = deadlineText)
                        positiveButton {
                            mViewModel.updateAccreditation(
                                accreditation.id!!,
                                accreditation.isReleased!!,
                                position
                            )
                        }
                    }
                else
                    mViewModel.updateAccreditation(
                        accreditation.id!!,
                        accreditation.isReleased!!,
                        position
                    )
            }
        })
    }

    private fun cleanFilter() {
        // Clearing both the field and search makes the next pagination request unfiltered.
        editSearch.setText("")
        search = null
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        recycler_view.layoutManager = linearLayoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()
        recycler_view.adapter = adapter
        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(linearLayoutManager, 2, footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    footerAdapter.clear()
                    Log.d("page onml bf", currentPage.toString())
                    // The view model's page runs one ahead of the listener's counter: currentPage
                    // 1 asks for page 2.
                    mViewModel.page = (currentPage) + 1
                    Log.d("page onml af", mViewModel.page.toString())
                    ProgressItem().isEnabled = false
                    isRefreshing = false
                    // Loads the next page with the current filter; results come back through
                    // responseAccreditations.
                    mViewModel.searchPaginationAccreditation(search)
                }
            }
        recycler_view.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan under SCAN_REQUEST is handled; a success is expected to carry
        // extras, and the "QR_CODE" string, when present, is sent to the view model for checking.
        if (requestCode == SCAN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                data?.extras!!.getString("QR_CODE")?.let {
                    mViewModel.tokenCheckedAccreditation(it)
                }
            }
        }
    }

    private fun observerResponse(response: DataResponse<ArrayList<Accreditation>>?) {
        // Null responses are ignored; states other than SUCCESS and ERROR leave the screen
        // unchanged.
        response?.let {
            when (it.state) {
                ResponseState.SUCCESS -> {
                    Log.d("page res", it.data?.size.toString())
                    // Null data on success is treated as an empty list, which shows the empty
                    // card.
                    handleResponse(it.data ?: ArrayList())
                }
                ResponseState.ERROR -> {
                    // On error the refresh spinner and loading view are hidden so the screen does
                    // not stay stuck loading.
                    swipeRefresh.isRefreshing = false
                    loading.makeGone()
                    Toast.makeText(
                        this,
                        "Nastala chyba. Na opravě problému pracujeme.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {
                }
            }
        }
    }

    private fun observerUpdate(response: Response<Pair<Accreditation, Int?>>?) {
        response?.let {
            when (it) {
                is Response.Loading -> return
                is Response.Success -> {
                    // The pair carries the updated accreditation and the adapter position sent by
                    // the icon hook; the position must be non-null and still point to an
                    // AccreditationItemView.
                    val position = it.data.second
                    val accreditation = it.data.first
                    (adapter.adapterItems[position!!] as AccreditationItemView).accreditationItem =
                        accreditation
                    // Redraws only the changed row instead of the whole list.
                    adapter.notifyItemChanged(position)
                }
                is Response.Failure -> Toast.makeText(
                    this,
                    "Odbavení akreditace se nepodařilo.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun observerCheckedToken(response: Response<Accreditation>?) {
        response?.let {
            when (it) {
                is Response.Loading -> return
                is Response.Success -> {
                    loading.makeGone()
                    // A released accreditation resets the list and opens its detail screen; the
                    // alert toast below is shown independently, so both can happen for one scan.
                    if (it.data.isReleased == true) {
                        restartAccreditations()
                        val intent = Intent(
                            this,
                            AccreditationActivity::class.java
                        )
                        intent.putExtra(
                            Config.ACCREDITATION,
                            it.data
                        )
                        intent.putExtra(Config.EVENT_ID, mViewModel.eventId)
                        startActivity(intent)
                    }
                    if (it.data.alert != null) {
                        Toast.makeText(
                            this,
                            it.data.alert,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is Response.Failure -> {
                    loading.makeGone()
                    // Branch order matters: SocketTimeoutException is a subclass of IOException,
                    // so it has to be matched first to get its own message instead of the offline
                    // one.
                    when (it.e) {
                        is CustomRetrofitException -> Toast.makeText(
                            this,
                            "Kód nenalezen",
                            Toast.LENGTH_LONG
                        ).show()
                        is SocketTimeoutException -> Toast.makeText(
                            this,
                            "Server neodpovídá, prosím zkuste to znovu.",
                            Toast.LENGTH_LONG
                        ).show()
                        is IOException -> Toast.makeText(
                            this,
                            "Nejste připojen k internetu.",
                            Toast.LENGTH_LONG
                        ).show()
                        else -> Toast.makeText(
                            this,
                            "Nastala chyba. Na opravě problému pracujeme.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    private fun observerStats(response: Response<AccreditationsStats>?) {
        response?.let {
            when (it) {
                is Response.Loading -> return
                is Response.Success -> {
                    val countAllAccreditations =
                        it.data.totalAccreditations
                    val countReleasedAccreditations =
                        it.data.totalReleasedAccreditations
                    // Shows the released count followed by the total count from the same stats
                    // response.
                    accreditation_count.text =
                        "Počet odbavených akreditací $countReleasedAccreditations z $countAllAccreditations"
                }
                is Response.Failure -> {
                    loading.makeGone()
                    Toast.makeText(
                        this,
                        "Nastala chyba. Na opravě problému pracujeme.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Starts paging over: the endless listener's page count goes back to its start and both
     * adapters are emptied. It requests no data itself.
     */
    fun restartAccreditations() {
        endlessRecyclerOnScrollListener.resetPageCount()
        adapter.clear()
        footerAdapter.clear()
    }

    private fun fillAdapter(data: List<Accreditation>) {
        val responseList =
            ArrayList<IItem<out RecyclerView.ViewHolder>>()
        // Rows are only added when the incoming list size differs from the rows already shown; an
        // equal size adds nothing and leaves the spinner to the refresh handler's timer.
        if (data.size != adapter.adapterItemCount) {
            val newData = if (adapter.adapterItems.isEmpty()) {
                data
            } else {
                // The incoming list is expected to repeat the rows already shown followed by new
                // ones; with 20 rows shown and 30 received, indices 20 to 29 are appended.
                data.subList(adapter.adapterItems.lastIndex + 1, data.size)
            }
            newData.map {
                responseList.add(
                    AccreditationItemView(
                        it
                    )
                )
            }
            adapter.add(responseList)
            adapter.notifyDataSetChanged()
            swipeRefresh.isRefreshing = false
        }
        // The footer is cleared after every response, including one that added no rows.
        footerAdapter.clear()
    }

    private fun handleResponse(data: List<Accreditation>) {
        loading.makeGone()
        // An empty result hides the list and shows the empty card; otherwise the list is shown and
        // filled.
        if (data.isEmpty()) {
            recycler_view.makeGone()
            empty_card_view.makeVisible()
        } else {
            recycler_view.makeVisible()
            empty_card_view.makeGone()
            fillAdapter(data)
        }
    }
}
