/*
 * Declares the event calls: the event list, one event's detail, its gates, and posting a scanned
 * token at a gate. Each returns a Single that sends its request only when subscribed.
 */
package com.company.project.data.service

import com.company.project.data.model.CheckedTokenBody
import com.company.project.data.model.CheckedTokenData
import com.company.project.data.model.EventData
import com.company.project.data.model.EventDetailData
import com.company.project.data.model.GateData
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for events, their gates and the gate check of a token.
 */
interface EventService {

    /**
     * Retrofit leaves a null query value out of the URL, so with the default the request carries
     * no page parameter at all.
     */
    @GET("api/events")
    fun getEvents(@Query("page") page: Int? = null): Single<List<EventData>>

    @GET("api/events/{id}/gates")
    fun getGates(@Path("id") id: Int): Single<List<GateData>>

    @GET("api/events/{id}")
    fun getEventById(@Path("id") id: Int): Single<EventDetailData>

    /**
     * The body carries the token, the gate and the direction; the reply holds what the token
     * belongs to and the event's updated counters.
     */
    @POST("api/events/{id}/checked_tokens")
    fun checked_tokens(@Path("id") id: Int, @Body body: CheckedTokenBody): Single<CheckedTokenData>
}
