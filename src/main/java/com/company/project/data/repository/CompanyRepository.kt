/*
 * Fetches the company list from the service and converts it to domain Company models with the
 * injected mapper, returned as a Single.
 */
package com.company.project.data.repository

import com.company.project.data.mapper.CompanyMapper
import com.company.project.data.service.CompanyService
import com.company.project.model.Company
import io.reactivex.Single
import javax.inject.Inject

class CompanyRepository @Inject  constructor(
    private val mapper: CompanyMapper,
    private val companyService: CompanyService
){
    fun getCompanies() : Single<List<Company>> = companyService.getCompanies().map { mapper.mapCompanies(it)}

}
