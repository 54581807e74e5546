/*
 * Shows a searchable company picker in a dialog. The adapter is created along with the fragment,
 * so setData can fill it before or after the view exists. A TextWatcher keeps the adapter's filter
 * in step with the search field. A tap on a row goes through the adapter's selector to the host's
 * listener and then dismisses the dialog.
 */
package com.company.project.presentation.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import com.company.project.model.Company
import com.company.project.presentation.adapters.CompanyAdapter

/**
 * Lists the companies with a search field; a tap reports the company and closes the picker.
 */
class CompanyDialog : DialogFragment() {

    interface CompanyPickerSelected {
        fun onCompanySelected(name: String?, id: Int)
    }

    /**
     * This is optional; with no selector set, a tap still dismisses the dialog but reports
     * nothing.
     */
    private var companyPickerSelected: CompanyPickerSelected? = null
    private var adapter = CompanyAdapter(emptyList())

    fun setSelector(selector: CompanyPickerSelected) {
        companyPickerSelected = selector
    }

    /**
     * May come before or while the picker shows; the list follows the current search text.
     */
    fun setData(companies: List<Company>) {
        adapter.companies = companies
        // Before onCreateView has run, view is null, so the filter falls back to the empty term.
        adapter.search(view?.findViewById<EditText>(R.id.edit_search)?.text?.toString() ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_company_picker, container, false)
        // Resets the filter each time the view is created, so a reopened picker starts unfiltered.
        adapter.search("")
        adapter.selector = object : CompanyAdapter.CompanySelected {
            override fun onItemClicked(company: Company) {
                companyPickerSelected?.onCompanySelected(company.name, company.id)
                dismiss()
            }
        }
        view.findViewById<EditText>(R.id.edit_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.search(s.toString())
            }
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        return view
    }
}
