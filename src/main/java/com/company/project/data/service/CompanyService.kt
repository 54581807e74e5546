/*
 * Fetches the full company list in one request that takes no parameters.
 */
package com.company.project.data.service

import com.company.project.data.model.CompanyData
import io.reactivex.Single
import retrofit2.http.GET

interface CompanyService {

    @GET("api/companies")
    fun getCompanies(): Single<List<CompanyData>>
}
