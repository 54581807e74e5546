/*
 * Shows a paged list of invites for one event, with removable filter chips, a QR-scan entry and a
 * count of released invites. The view model's LiveData streams drive the screen: invite lists
 * arrive through responseDataEvents and are appended by handleResponse and fillAdapter, while
 * responseUpdate and responseInviteStats patch single rows and the counter. Filters come back from
 * the filter and scan screens through onActivityResult, become chips in initFilterList and clear
 * the list through restartInvites. The endless scroll listener's onLoadMore is the only place in
 * this activity that asks the view model for invites.
 */
package com.company.project.presentation.screens.invites

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.company.project.R
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.ChipFilterItemView
import com.company.project.presentation.adapters.FilterType
import com.company.project.presentation.adapters.InviteItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import dagger.android.AndroidInjection
import javax.inject.Inject

class InvitesActivity : BaseActivity() {
    var fastAdapter: FastAdapter<InviteItemView>? = null
    var fastItemAdapter: ItemAdapter<InviteItemView> = ItemAdapter()
    var filter: Filter? = null
    /**
     * Holds the filter chips; fastAdapterFilter, built in initAdapter, wraps it and is shown in
     * recycler_view_filter.
     */
    var fastItemAdapterFilter: ItemAdapter<ChipFilterItemView> = ItemAdapter()
    var fastAdapterFilter: FastAdapter<ChipFilterItemView>? = null
    /**
     * Main list adapter: the invite rows, plus footerAdapter added after them in initAdapter.
     */
    private lateinit var adapter: FastItemAdapter<IItem<*>>
    private lateinit var footerAdapter: ItemAdapter<IItem<*>>
    /**
     * Assigned in initRecyclerView, so restartInvites must not run before setupViews has finished.
     */
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    /**
     * Lazy because modelViewFactory is only set by AndroidInjection.inject; the first access, in
     * handleIntent, must come after injection.
     */
    val mViewModel: InvitesViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(InvitesViewModel::class.java)
    }
    private var isRefreshing: Boolean = false

    companion object {
        /**
         * Request codes that let onActivityResult tell the filter, scan and detail results apart.
         */
        val FILTER_REQUEST: Int = 1234
        val SCAN_REQUEST = 4548
        val DETAIL_REQUEST = 4544
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before anything touches mViewModel, which
        // needs modelViewFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invites)
        setupViews()
        // Sets the event id on the view model before any page is requested.
        handleIntent(intent!!)
        // Observers are bound to this activity's lifecycle, so callbacks stop when it is
        // destroyed.
        mViewModel.responseDataEvents.observe(this, Observer { observerDataResponse(it) })
        mViewModel.responseEvents.observe(this, Observer { observerResponse(it) })
        mViewModel.responseUpdate.observe(this, Observer { observerUpdate(it) })
        mViewModel.responseInviteStats.observe(this, Observer { observerStats(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invite_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter -> {
                startFilterActivityForResult()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun startFilterActivityForResult() {
        val intent = Intent(this, FilterIntentActivity::class.java)
        startActivityForResult(intent, FILTER_REQUEST)
    }

    private fun handleIntent(intent: Intent) {
        // A missing EVENT_ID extra gives event id 0.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
    }

    private fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Přehled pozvánek"
        initAdapter()
        initRecyclerView()

        findViewById<ExtendedFloatingActionButton>(R.id.btn_qr_code).setOnClickListener {
            // The scan screen opens only if the camera permission is granted; a denial does
            // nothing.
            rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(this, ScanActivity::class.java)
                        startActivityForResult(intent, SCAN_REQUEST)
                    }
                }
        }

        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Because && binds tighter than ||, any downward scroll shrinks the button, and an
                // upward scroll shrinks it only while it is extended.
                if (dy > 0 || dy < 0 && findViewById<ExtendedFloatingActionButton>(R.id.btn_qr_code).isExtended)
                    findViewById<ExtendedFloatingActionButton>(R.id.btn_qr_code).shrink()
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The button grows back once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findViewById<ExtendedFloatingActionButton>(R.id.btn_qr_code).extend()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(resources.getColor(R.color.colorAccent))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener {
                // restartInvites empties the list and resets paging, so the listener can load from
                // the first page again.
                isRefreshing = true
                restartInvites()
                // The spinner is hidden after 1500 ms whether or not the reload has finished;
                // fillAdapter and errors can hide it sooner.
                Handler().postDelayed({
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                }, 1500)
            }
    }

    private fun initAdapter() {
        adapter = FastItemAdapter()
        // Selection is enabled on the main adapter so rows can report clicks with their adapter
        // position.
        adapter.getSelectExtension().isSelectable = true
        footerAdapter = ItemAdapter.items()
        // footerAdapter sits after the invite rows and is also handed to the endless scroll
        // listener.
        adapter.addAdapter(1, footerAdapter)
        // A row click opens the detail screen with the invite and its position; the position comes
        // back in DETAIL_REQUEST so the same row can be updated. Returning false leaves the click
        // unconsumed.
        adapter.onClickListener = { view, adapter, item, position ->
            Log.d("OnClick", "onClickListener $position")
            if (view != null) {
                if (item is InviteItemView) {
                    val inv = item.inviteItem
                    val intent = Intent(this, InviteDetailActivity::class.java)
                    intent.putExtra(Config.INVITE_ID, inv.id)
                    intent.putExtra(Config.EVENT_ID, inv.event_Id)
                    intent.putExtra(Config.INVITE, inv)
                    intent.putExtra(Config.POSITION, position)
                    startActivityForResult(intent, DETAIL_REQUEST)
                }
            }
            false
        }
        // A click on a row's icon wrapper asks the view model to change the invite's released
        // state, passing the row position so observerUpdate can patch that row.
        adapter.addEventHook(object : ClickEventHook<InviteItemView>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is InviteItemView.ViewHolder) {
                    viewHolder.inviteIconWrapper
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<InviteItemView>,
                item: InviteItemView
            ) {
                item.inviteItem.let {
                    mViewModel.updateInvite(it.id!!, it.isReleased, position)
                }
            }
        })
        fastAdapterFilter = FastAdapter.with(fastItemAdapterFilter)
        // Removing a chip clears the matching field of filter and restarts the list, so the next
        // load uses the reduced filter.
        fastAdapterFilter?.onClickListener = { view, adapter, item, position ->
            fastItemAdapterFilter.remove(position)
            fastAdapterFilter?.notifyDataSetChanged()
            cleanFilter(item.filterType)
            restartInvites()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == FILTER_REQUEST -> {  //  handle response when closing filter page
                if (resultCode == RESULT_OK) {
                    // This throws if the result carries no extras. An empty filter also replaces
                    // the stored one, clears the chips and reloads the list unfiltered.
                    filter = data!!.extras!!.getParcelable<Filter>("FILTER_DATA") as Filter
                    // filterIsEmpty is false for null, so a null filter goes to initFilterList,
                    // which returns at once.
                    if (filterIsEmpty(filter)) {
                        Toast.makeText(this, "Bez zvoleného filtrování.", Toast.LENGTH_SHORT).show()
                        fastItemAdapterFilter.clear()
                        restartInvites()
                    }
                    else initFilterList(filter)
                }
            }
            requestCode == SCAN_REQUEST -> {  //  handle response when closing scan page
                if (resultCode == RESULT_OK) {
                    // A scanned code replaces the whole filter with one holding only qr, leaving a
                    // single QR chip.
                    val qrCode = data!!.extras!!.getString("QR_CODE")
                    filter = Filter(qr = qrCode)
                    initFilterList(filter)
                }
            }
            requestCode == DETAIL_REQUEST -> {  //  handle response when closing detail page
                // The detail screen returns the released state and the position it was started
                // with; the row at that position is updated in place.
                if (resultCode == RESULT_OK) {
                    val bundle = data!!.extras
                    val isReleased = bundle!!.getBoolean(Config.INVITE_IS_RELEASED)
                    val position = bundle.getInt(Config.POSITION)
                    (adapter.adapterItems[position] as InviteItemView).inviteItem.isReleased = isReleased
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun initFilterList(filter: Filter?) {
        // A null filter leaves the chips and the list untouched.
        if(filter == null) return
        val list = ArrayList<ChipFilterItemView>()
        // One chip per filled field, always in this order; blank but non-empty strings still make
        // chips, since this check uses isNullOrEmpty.
        if(!filter.content.isNullOrEmpty()) list.add(ChipFilterItemView("Pozvánka", filter.content, FilterType.CONTENT))
        if(!filter.firstName.isNullOrEmpty()) list.add(ChipFilterItemView("Jméno", filter.firstName, FilterType.FIRSTNAME))
        if(!filter.lastName.isNullOrEmpty()) list.add(ChipFilterItemView("Příjmení", filter.lastName, FilterType.LASTNAME))
        if(!filter.email.isNullOrEmpty()) list.add(ChipFilterItemView("Email", filter.email, FilterType.EMAIL))
        if(!filter.qr.isNullOrEmpty()) list.add(ChipFilterItemView("QR", filter.qr, FilterType.OR))
        if(!filter.state.isNullOrEmpty()) list.add(ChipFilterItemView("Stav", filter.state, FilterType.STATE))
        if(!filter.dateFrom.isNullOrEmpty()) list.add(ChipFilterItemView("Datum od", filter.dateFrom, FilterType.DATE_FROM))
        if(!filter.dateTo.isNullOrEmpty()) list.add(ChipFilterItemView("Datum do", filter.dateTo, FilterType.DATE_TO))
        // The company chip shows company.name, which may itself be null.
        if(filter.company != null) {
            list.add(ChipFilterItemView("Společnost", filter.company!!.name, FilterType.COMPANYNAME))
        }
        // The old chips are replaced, not merged, and the list is restarted so it reloads under
        // the new filter.
        fastItemAdapterFilter.clear()
        fastItemAdapterFilter.add(list)
        fastAdapterFilter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recycler_view_filter).makeVisible()
        restartInvites()
    }

    private fun filterIsEmpty(filter: Filter?): Boolean {
        // A filter counts as empty only if every field, including the company name, is null or
        // blank.
        if(filter == null) return false
        return(
            filter.content.isNullOrBlank() &&
            filter.firstName.isNullOrBlank() &&
            filter.lastName.isNullOrBlank() &&
            filter.email.isNullOrBlank() &&
            filter.state.isNullOrBlank() &&
            filter.qr.isNullOrBlank() &&
            filter.dateFrom.isNullOrBlank() &&
            filter.dateTo.isNullOrBlank() &&
            filter.company?.name.isNullOrBlank()
        )
    }

    /**
     * Each chip's FilterType maps to exactly one filter field; the QR chip uses FilterType.OR.
     */
    private fun cleanFilter(type: FilterType) {
        when (type) {
            FilterType.CONTENT -> filter?.content = null
            FilterType.FIRSTNAME -> filter?.firstName = null
            FilterType.LASTNAME -> filter?.lastName = null
            FilterType.EMAIL -> filter?.email = null
            FilterType.STATE -> filter?.state = null
            FilterType.OR -> filter?.qr = null
            FilterType.DATE_FROM -> filter?.dateFrom = null
            FilterType.DATE_TO -> filter?.dateTo = null
            FilterType.COMPANYNAME -> filter?.company = null
        }
    }

    internal fun restartInvites() {
        // Only clears state; new invites are then fetched by onLoadMore.
        endlessRecyclerOnScrollListener.resetPageCount()
        adapter.clear()
        footerAdapter.clear()
    }

    private fun reCalculateInvites(totalCount: Int? = null, totalReleased: Int? = null) {
        // Null counts are printed as the text "null".
        findViewById<TextView>(R.id.invites_count).text = "Počet odbavených pozvánek $totalReleased z $totalCount"
    }

    private fun initRecyclerView() {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.recycler_view_filter).adapter = fastAdapterFilter
        findViewById<RecyclerView>(R.id.recycler_view_filter).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view_filter).itemAnimator = DefaultItemAnimator()

        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Passes a threshold of 2 and footerAdapter to the library listener, which calls
        // onLoadMore with its page counter.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(linearLayoutManager, 2, footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                footerAdapter.clear()
                // The view model's page is one above the listener's currentPage.
                mViewModel.page =  currentPage + 1
                isRefreshing = false
                mViewModel.getInvites(filter)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(endlessRecyclerOnScrollListener)

    }

    private fun observerDataResponse(response: DataResponse<ArrayList<InviteDetail>>?) {
        response?.apply {
            when (state) {
                ResponseState.LOADING -> {

                }
                ResponseState.SUCCESS -> {
                    Log.d("page res", data?.size.toString())
                    // A null data list is treated as empty, which shows the empty card.
                    handleResponse(data ?: arrayListOf())
                }
                ResponseState.ERROR -> {
                    // Errors stop the pull-to-refresh spinner and the loading bar.
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    findViewById<ProgressBar>(R.id.loading).makeGone()
                    Toast.makeText(this@InvitesActivity, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    private fun observerResponse(response: Response<List<InviteDetail>>?) {
        response?.apply {
            when (this) {
                is Response.Loading -> {

                }
                is Response.Success -> {

                }
                is Response.Failure -> {
                    findViewById<ProgressBar>(R.id.loading).makeGone()
                    Toast.makeText(this@InvitesActivity, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    private fun observerStats(response: Response<InvitedPersonStats>?) {
        response?.apply {
            when (this) {
                is Response.Loading -> {

                }
                is Response.Success -> {
                    reCalculateInvites(data.totalInvite, data.totalReleasedInvite)
                }
                is Response.Failure -> {
                    findViewById<ProgressBar>(R.id.loading).makeGone()
                    Toast.makeText(this@InvitesActivity, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()

                }
            }
        }
    }

    private fun observerUpdate(response: Response<Pair<InviteDetail, Int?>>?) {
        when (response) {
            is Response.Loading -> {
            }
            is Response.Success -> {
                // The position passed to updateInvite comes back here as the pair's second value
                // and picks the row to patch.
                val position = response.data.second!!
                (adapter.adapterItems[position] as InviteItemView).inviteItem.isReleased = response.data.first.isReleased
                // The notify is posted to the main thread before the row is redrawn.
                this.runOnUiThread {
                    adapter.notifyAdapterItemChanged(position)
                }
            }
            is Response.Failure -> {
                Toast.makeText(this, "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
            null -> {
            }
        }
    }

    private fun fillAdapter(data: ArrayList<InviteDetail>) {
        val newItems = ArrayList<InviteItemView>()
        Log.d("page fa", data.size.toString())
        // Treats data as the whole list loaded so far and appends only the tail past what is
        // shown. Example: 20 rows shown and 30 received gives subList(20, 30), adding 10 rows;
        // equal sizes add nothing.
        if(data.size != adapter.adapterItemCount) {
            val result = if (adapter.adapterItems.isNotEmpty()) data.subList(
                adapter.adapterItems.lastIndex + 1,
                data.size
            ) else data
            result.map { newItems.add(InviteItemView(it)) }
            Log.d("page fa items", newItems.size.toString())
            adapter.add(newItems)
            adapter.notifyDataSetChanged()
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
        // The footer is cleared even when nothing new was added.
        footerAdapter.clear()
    }

    private fun handleResponse(data: ArrayList<InviteDetail>) {
        findViewById<ProgressBar>(R.id.loading).makeGone()
        // An empty result hides the list and shows the empty card, even if rows were shown before.
        if (data.isEmpty()) {
            findViewById<RecyclerView>(R.id.recycler_view).makeGone()
            findViewById<MaterialCardView>(R.id.empty_card_view).makeVisible()
        } else {
            findViewById<RecyclerView>(R.id.recycler_view).makeVisible()
            findViewById<MaterialCardView>(R.id.empty_card_view).makeGone()
            fillAdapter(data)
        }
    }

}
