/*
 * Opens and closes the server session: login posts the credentials, and logout deletes the
 * session.
 */
package com.company.project.data.service

import com.company.project.data.model.UserSession
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit endpoints for the user's session. The token in the login reply is what
 * HeadersInterceptor sends on every later request.
 */
interface SessionService {

    /**
     * FormUrlEncoded is required by the Field parameters; email and password travel in the form
     * body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/sessions")
    fun login(@Field("email") email: String, @Field("password") password: String): Single<UserSession>

    @DELETE("api/sessions")
    fun logout(): Completable
}
