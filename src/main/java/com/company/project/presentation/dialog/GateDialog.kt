/*
 * Shows the event's gates in a dialog and reports the gate that was tapped. setGates only stores
 * the list. Each onCreateView builds a new adapter from that list, and the click handler resolves
 * a tapped position against that same snapshot.
 */
package com.company.project.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import com.company.project.model.Gate
import com.company.project.presentation.adapters.GateDialogAdapter

/**
 * Lists the event's gates; a tap reports the gate and closes the picker.
 */
class GateDialog : DialogFragment() {

    interface GatePickerSelected {
        fun onGateSelected(gate: Gate)
    }

    /**
     * This is null until setSelector is called; a tap then only dismisses the dialog.
     */
    private var gatePickerSelected: GatePickerSelected? = null
    private var gates: List<Gate> = emptyList()

    fun setSelector(selector: GatePickerSelected) {
        gatePickerSelected = selector
    }

    /**
     * May come before the picker was ever shown, so it only keeps the list for the next showing.
     */
    fun setGates(gates: List<Gate>) {
        this.gates = gates
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_gate_picker, container, false)
        // Keeping a local snapshot means a later setGates cannot shift the indexes the click
        // handler reads; position 1 always maps to the second gate shown in this view.
        val shownGates = gates
        val adapter = GateDialogAdapter(shownGates)
        adapter.selector = object : GateDialogAdapter.GateSelected {
            override fun onItemClicked(position: Int) {
                gatePickerSelected?.onGateSelected(shownGates[position])
                dismiss()
            }
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        return view
    }
}
