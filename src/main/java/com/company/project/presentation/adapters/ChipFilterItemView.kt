/*
 * Shows one active filter as a chip in a FastAdapter list, labelled as prefix, a colon and the
 * value.
 */
package com.company.project.presentation.adapters

import android.view.View
import com.company.project.R
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class ChipFilterItemView(
    var prefix: String,
    var value: String?,
    val filterType: FilterType
) : AbstractItem<ChipFilterItemView.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.chip_filter_list_item
    }

    override val type: Int get() {
        return R.id.chip_item_id
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ChipFilterItemView>(view) {
        var name: Chip = view.findViewById(R.id.chip)
        override fun bindView(item: ChipFilterItemView, payloads: List<Any>) {
            // For example prefix "Type" and value "Guest" give "Type: Guest"; a null value is
            // printed as the text "null".
            name.text = "${item.prefix}: ${item.value}"
        }

        /**
         * Clears the label before the holder is reused for another item.
         */
        override fun unbindView(item: ChipFilterItemView) {
            name.text = null
        }

    }
}
