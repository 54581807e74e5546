/*
 * Lists gate names in a RecyclerView dialog and reports the tapped row to a GateSelected listener.
 * Each ViewHolder keeps its adapter so its click handler can reach the selector. The selector
 * receives only the row position, not the Gate itself.
 */
package com.company.project.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.company.project.R
import com.company.project.model.Gate

class GateDialogAdapter(var gates: List<Gate>?): RecyclerView.Adapter<GateDialogAdapter.ViewHolder>() {

    class ViewHolder(view: View, var adapter: GateDialogAdapter?) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var title: TextView = view.findViewById(R.id.title)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            adapter?.selector?.let { selector->
                selector.onItemClicked(adapterPosition)
            }
        }
    }

    var selector: GateSelected?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GateDialogAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.dialog_custom_list_item, parent, false)

       return GateDialogAdapter.ViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        val gates = this.gates
        // A null gates list counts as zero rows.
        if(gates!=null)
            return gates.size
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A gate with a null name, or a null list, shows an empty title.
        holder.title.text = gates?.get(position)?.name?:""
    }

    interface GateSelected {
        fun onItemClicked(position: Int)
    }
}
