/*
 * Wraps a Form as a FastAdapter list item that shows its label beside its value in the
 * form_list_item layout. bindView fills both text views when the row is shown, and unbindView
 * clears them when the row is recycled.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Form
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class FormItemView(val form: Form) : AbstractItem<FormItemView.ViewHolder>() {


    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<FormItemView>(view) {
        var label: TextView = view.findViewById(R.id.txt_label)
        var value: TextView = view.findViewById(R.id.name_value)

        override fun bindView(item: FormItemView, payloads: List<Any>) {
            label.text = item.form.label
            // A null or empty value shows the no_state string instead of a blank field.
            value.text = if(item.form.value.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.form.value
        }

        override fun unbindView(item: FormItemView) {
            label.text = null
            value.text = null
        }
    }
    override val layoutRes: Int get() {
        return R.layout.form_list_item
    }

    override val type: Int get() {
        return R.id.form_item_id
    }
}
