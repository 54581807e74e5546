/*
 * Wraps an Event as a FastAdapter list item that shows the event's name in the service_list_item
 * layout. FastAdapter inflates layoutRes and wraps the view through getViewHolder. It then calls
 * bindView to fill the row and unbindView to clear it when the row is recycled.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Event
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class EventItemView(val eventItem: Event) : AbstractItem<EventItemView.ViewHolder>() {


    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<EventItemView>(view) {
        var name: TextView = view.findViewById(R.id.service_title)

        override fun bindView(item: EventItemView, payloads: List<Any>) {
            name.text = item.eventItem.name
        }

        override fun unbindView(item: EventItemView) {
            name.text = null
        }
    }
    override val layoutRes: Int get() {
        return R.layout.service_list_item
    }

    override val type: Int get() {
        return R.id.service_item_id
    }
}
