/*
 * Checks the app's two OkHttp interceptors by passing a request through them into a final
 * interceptor that records it and answers 200 itself, so nothing reaches the network. One test
 * covers the stored backend address replacing scheme, host and port. The other covers the stored
 * session token becoming the authorization header.
 */
package com.company.project.util

import com.company.project.AppTest
import com.company.project.presentation.Session
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InterceptorsTest : AppTest() {

    /** Sends a request through both interceptors and returns it as it would leave the app. */
    private fun sent(url: String): Request {
        var seen: Request? = null
        OkHttpClient.Builder()
            .addInterceptor(HostInterceptor(prefs))
            .addInterceptor(HeadersInterceptor(prefs))
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build()
            }
            .build().newCall(Request.Builder().url(url).build()).execute()
        return seen!!
    }

    @Test
    fun storedBackendGivesSchemeHostAndPortAndKeepsPathAndQuery() {
        prefs.edit().putString(URLManager.PREFS_HOST, "http://127.0.0.1:8123/").commit()
        // Scheme, host and port come from the stored value while path and query stay. With the
        // setting removed, the URL passes through unchanged.
        assertEquals("http://127.0.0.1:8123/api/events/1?page=2", sent("https://events.example/api/events/1?page=2").url().toString())

        prefs.edit().remove(URLManager.PREFS_HOST).commit()
        assertEquals("https://events.example/api/events", sent("https://events.example/api/events").url().toString())
    }

    @Test
    fun storedTokenIsSentAsAuthorizationHeader() {
        assertNull(sent("https://events.example/api/events").header("authorization"))

        prefs.edit().putString(Session.SESSION_AUTH_TOKEN_STRING, "abc").commit()
        assertEquals("Token token=abc", sent("https://events.example/api/events").header("authorization"))
    }
}
