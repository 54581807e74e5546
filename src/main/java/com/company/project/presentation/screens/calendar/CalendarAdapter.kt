/*
 * Supplies 42 cells to a seven-column grid: the first seven positions are day-of-week header cells
 * and the other 35 are day cells. getItemViewType picks the view type by position,
 * onCreateViewHolder inflates a different layout for each type, and onBindViewHolder fills the
 * header text from the headers list.
 */
package com.company.project.presentation.screens.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R

class CalendarAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view-type codes returned by getItemViewType and compared in
     * onCreateViewHolder; they only need to differ from each other.
     */
    val CALENDAR_DAY_HEADER = 0
    val CALENDAR_DAY = 1

    val headers = headerDays()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == CALENDAR_DAY_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_day_item, parent,
                    false)
            CalendarHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_item, parent,
                    false)
            CalendarViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only header holders get text here, and the position indexes headers directly; that stays
        // within its seven entries because the header type is chosen only for positions 0..6.
        when(holder) {
            is CalendarHeaderViewHolder -> holder.txtHeader.text = headers[position]

        }
    }

    // The first row (positions 0..6) holds the day-of-week headers
    override fun getItemViewType(position: Int) = when(position) {
        in 0..6 -> CALENDAR_DAY_HEADER
        else -> CALENDAR_DAY
    }

    class CalendarViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var txtItem: TextView = itemView.findViewById(R.id.info_text)
    }

    class CalendarHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var txtHeader: TextView = itemView.findViewById(R.id.info_header)

    }

    private fun headerDays(): MutableList<String> = mutableListOf(
            "Po",
            "Ut",
            "St",
            "Ct",
            "Pa",
            "So",
            "Ne"
    )

    /**
     * 42 cells make one header row plus five rows of seven days, e.g. 7 + 35.
     */
    override fun getItemCount(): Int = 42
}
