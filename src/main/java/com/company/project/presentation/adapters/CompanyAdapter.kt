/*
 * Shows a searchable list of companies in a RecyclerView and reports which one the user tapped.
 * The full list stays in companies, while searchCompanies holds the rows currently shown. search
 * rebuilds searchCompanies and notifies the adapter, and every count, bind and click reads from
 * that list. Each ViewHolder keeps a reference to its adapter so its click handler can reach the
 * selector and the filtered rows.
 */
package com.company.project.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.company.project.R
import com.company.project.model.Company

import java.util.ArrayList
import java.util.Locale

class CompanyAdapter(var companies: List<Company>): RecyclerView.Adapter<CompanyAdapter.ViewHolder>() {
    /**
     * Starts as a copy of companies, so the full list shows before any search is run.
     */
    var searchCompanies = ArrayList<Company>(companies)

    fun search(name: String) {
        val query = name.toLowerCase(Locale.getDefault())
        searchCompanies.clear()
        if (name.isNullOrEmpty()) {
            searchCompanies.addAll(companies)
        } else {
            // The match is a case-insensitive substring test, so "ac" keeps "Acme" and "Pacific";
            // a company with a null name never matches.
            searchCompanies.addAll(companies.filter { it.name?.toLowerCase(Locale.getDefault())?.contains(query) == true })
        }
        this.notifyDataSetChanged()
    }

    var selector:CompanySelected?=null

    class ViewHolder(view: View, var adapter: CompanyAdapter?) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var companyName: TextView = view.findViewById(R.id.md_title)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            adapter?.selector?.let { selector->
                selector.onItemClicked(adapter!!.searchCompanies[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.dialog_list_item, parent, false)

        return ViewHolder(view, this)
    }

    override fun getItemCount(): Int {
        return searchCompanies.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.companyName.text = searchCompanies[position].name
    }

    interface CompanySelected {
        fun onItemClicked(company: Company)
    }
}
