/*
 * Converts lists of company data into domain companies, keeping only the id and name.
 */
package com.company.project.data.mapper

import com.company.project.data.model.CompanyData
import com.company.project.model.Company
import javax.inject.Inject

class CompanyMapper @Inject constructor() {

    /**
     * A null input returns null; an empty list returns an empty list.
     */
    fun mapCompanies(companies: List<CompanyData>?): List<Company>? {
        return companies?.map { mapCompany(it) }
    }

    private fun mapCompany(company: CompanyData): Company {
        return Company(
            company.id,
            company.name
        )
    }
}
