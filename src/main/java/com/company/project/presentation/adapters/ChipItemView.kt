/*
 * Shows a single string as a chip in a FastAdapter list, with the text set on bind and cleared on
 * unbind.
 */
package com.company.project.presentation.adapters

import android.view.View
import com.company.project.R
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class ChipItemView(
    val name: String
) : AbstractItem<ChipItemView.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.chip_list_item
    }

    override val type: Int get() {
        return R.id.chip_item_id
    }

    /**
     * Inside the holder, name is the Chip view, while item.name is the string the chip displays.
     */
    class ViewHolder(view: View) : FastAdapter.ViewHolder<ChipItemView>(view) {
        var name: Chip = view.findViewById(R.id.chip)
        override fun bindView(item: ChipItemView, payloads: List<Any>) {
            name.text = item.name
        }

        override fun unbindView(item: ChipItemView) {
            name.text = null
        }

    }
}
