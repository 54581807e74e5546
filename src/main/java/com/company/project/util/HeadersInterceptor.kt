/*
 * An OkHttp interceptor that adds an authorization header to each request, using the token stored
 * in shared preferences.
 */
package com.company.project.util

import android.content.SharedPreferences
import com.company.project.presentation.Session
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor @Inject constructor(val prefs: SharedPreferences) : Interceptor {

    private var authToken: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()

        // If no token is stored, the request goes out with no header. The token is read on every
        // call, so a new login takes effect on the next request.
        prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null)?.let {
            requestBuilder.addHeader("authorization", "Token token=$it")
        }

        return chain.proceed(requestBuilder.build())
    }

}
