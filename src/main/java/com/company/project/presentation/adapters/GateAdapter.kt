package com.company.project.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Gate
import com.company.project.util.makeGone
import com.company.project.util.makeVisible

/**
 * A null gates list behaves like an empty one, giving a count of 0.
 */
class GateAdapter(var context: Context, var gates: List<Gate>? = null) : BaseAdapter() {

    override fun getItem(position: Int): Any = gates?.get(position) as Any

    /**
     * Ids are positions, so they are not stable across list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int {
        if (!gates.isNullOrEmpty()) {
            return gates!!.size
        }
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createView(position, convertView, parent)
    }

    /**
     * A new view is inflated only when no convertView is passed; text and the type label are set
     * on every call, so a recycled view shows its new position's gate.
     */
    fun createView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView
        if (view == null) {
            val layoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(R.layout.gates_spinner_item, parent, false)
        }

        val gatesItem = view!!.findViewById<TextView>(R.id.gates_item)
        val gatesType = view.findViewById<TextView>(R.id.gates_type)

        gatesItem.text = gates?.get(position)?.name
        // The gates_type label is visible only for switching gates.
        if (gates?.get(position)?.is_switching_gate!!) {
            gatesType.makeVisible()
        } else {
            gatesType.makeGone()
        }
        return view
    }
}
