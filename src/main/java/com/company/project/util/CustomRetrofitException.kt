/*
 * Wraps a Retrofit HttpException and turns its error body into an ErrorWrapper.
 */
package com.company.project.util

import com.google.gson.Gson
import retrofit2.HttpException

class CustomRetrofitException(private val httpException: HttpException) : Exception() {

    fun getError(): ErrorWrapper {
        val errorBody = httpException.response()!!.errorBody()?.string()
        val responseCode = httpException.response()!!.code()
        // If the body is missing or is not valid JSON, the catch returns a wrapper holding only
        // the exception message, with no code.
        return try {
            Gson().fromJson(errorBody!!, ErrorWrapper::class.java).apply {
                code = responseCode
            }
        } catch (e: Exception) {
            ErrorWrapper(exMessage = e.localizedMessage)
        }
    }
}
