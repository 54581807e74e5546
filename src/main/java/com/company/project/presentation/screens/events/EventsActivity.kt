/*
 * Lists events from EventsViewModel in a pull-to-refresh RecyclerView and opens
 * EventDetailActivity for a tapped event. onCreate injects dependencies, builds the adapters and
 * the list, then observes the view model's response LiveData before requesting the first load, and
 * each refresh swipe requests again. Every posted response goes through observerResponse. On
 * success it hands the list to handleResponse, which shows either the empty card or the filled
 * adapter. On error it hides the spinners and shows a toast.
 */
package com.company.project.presentation.screens.events

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import com.company.project.model.Event
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.EventItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_favorite_services.*
import javax.inject.Inject

class EventsActivity : BaseActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    /**
     * The view model is lazy so that the factory is read only on first use, after onCreate has
     * injected it.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(EventsViewModel::class.java)
    }

    private var isRefreshing = false

    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything
        // below touches them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_services)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            resources.getString(R.string.toolbar_title_events)

        initAdapter()
        initRecyclerView()

        swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        swipeRefresh.setOnRefreshListener {
            isRefreshing = true
            mViewModel.getEvents()
        }

        // Observation starts before the first getEvents call, so the first result reaches
        // observerResponse.
        mViewModel.response.observe(this@EventsActivity) { observerResponse(it) }
        mViewModel.getEvents()
    }

    private fun initAdapter() {
        adapter = FastItemAdapter()
        footerAdapter = ItemAdapter.items()

        // The footer adapter sits at order 1, after the main items, and is cleared after each
        // success or error.
        adapter.addAdapter(1, footerAdapter)
        // Only EventItemView rows open the detail screen, passing the event id under
        // Config.EVENT_ID; returning false reports the click as not consumed.
        adapter.onClickListener = { view, adapter, item, position ->

            view?.let {
                if (item is EventItemView) {
                    Intent(this, EventDetailActivity::class.java).run {
                        this.putExtra(Config.EVENT_ID, item.eventItem.id)
                        startActivity(this)
                    }
                }
            }
            false
        }
    }

    private fun initRecyclerView() {
        recycler_view.run {
            adapter = this@EventsActivity.adapter
            layoutManager = LinearLayoutManager(this@EventsActivity)
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun observerResponse(response: DataResponse<ArrayList<Event>>?) {
        response?.let {
            when (response.state) {
                ResponseState.SUCCESS -> {
                    swipeRefresh.isRefreshing = false
                    Log.d("observerResponse", response.toString())
                    // A SUCCESS response from the view model wraps the list it built, so data is
                    // non-null here.
                    handleResponse(response.data!!)
                }
                ResponseState.ERROR -> {
                    swipeRefresh.isRefreshing = false
                    loading.makeGone()
                    Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
                    footerAdapter.clear()
                }
                ResponseState.LOADING -> {
                    // TODO: handle loader in view
                }
            }
        }
    }

    private fun fillAdapter(data: List<Event>) {
        val list = arrayListOf<IItem<out RecyclerView.ViewHolder>>()
        // Clearing first makes each success replace the shown items instead of appending to them.
        adapter.clear()
        data.map { list.add(EventItemView(it)) }
        adapter.add(list)
        adapter.notifyDataSetChanged()
        footerAdapter.clear()
    }

    private fun handleResponse(data: List<Event>) {
        loading.makeGone()
        // An empty list clears the rows and shows the empty card instead of leaving stale items on
        // screen.
        if (data.isEmpty()) {
            adapter.clear()
            empty_card_view.makeVisible()
        } else {
            empty_card_view.makeGone()
            fillAdapter(data)
        }
    }
}
