/*
 * Shows a calendar grid by inflating the layout and giving its RecyclerView a seven-column grid
 * backed by CalendarAdapter.
 */
package com.company.project.presentation.screens.calendar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.company.project.R
import kotlinx.android.synthetic.main.activity_calendar.*

class CalendarActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // Seven columns put one week on each row, so the adapter's first seven positions form the
        // header row.
        recycler_view.layoutManager = GridLayoutManager(this, 7)
        recycler_view.adapter = CalendarAdapter()
    }
}
