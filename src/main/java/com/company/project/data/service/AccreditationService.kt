/*
 * Declares the HTTP calls for one event's accreditations: the full list, a term search, a paged
 * search, the release toggle, the statistics and a token check. Each call is scoped by the event
 * id in the path. Each returns a Retrofit Single that sends its request only when subscribed.
 */
package com.company.project.data.service

import com.company.project.data.model.AccreditationData
import com.company.project.data.model.AccreditationsStatsData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for an event's accreditations. A null search term is dropped from the URL.
 */
interface AccreditationService {

    @GET("api/events/{id}/accreditations")
    fun getAccreditationsByIdEvent(@Path("id") id: Int): Single<List<AccreditationData>>

    /**
     * The term here is non-null and always sent, so an empty string still goes out as an empty
     * filter value.
     */
    @GET("api/events/{id}/accreditations")
    fun getAccreditationsSearch(
        @Path("id") id: Int,
        @Query("q[first_name_or_last_name_or_code_token_cont]") searchTerm: String
    ): Single<List<AccreditationData>>

    /**
     * page and per_page are sent exactly as given; this call does not count or clamp them.
     */
    @GET("api/events/{id}/accreditations")
    fun getAccreditationsPaginationSearch(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("q[first_name_or_last_name_or_code_token_cont]") searchTerm: String?
    ): Single<List<AccreditationData>>

    /**
     * The new state travels as a query parameter, not in a body.
     */
    @PUT("api/events/{id}/accreditations/{accreditationId}")
    fun updateAccreditationQUERY(
        @Path("id") id: Int,
        @Path("accreditationId") accreditationId: Int,
        @Query("accreditation[is_released]") isReleased: Boolean
    ): Single<AccreditationData>

    /**
     * Returns one object of counters for the event, not a list.
     */
    @GET("api/events/{id}/accreditations/statistics")
    fun accreditationsStatistic(@Path("id") id: Int): Single<AccreditationsStatsData>

    /**
     * The token is URL-encoded as a query value, and the reply is the single accreditation it
     * matches.
     */
    @GET("api/events/{id}/accreditations/check")
    fun checkAccreditation(@Path("id") id: Int, @Query("token") token: String): Single<AccreditationData>
}
