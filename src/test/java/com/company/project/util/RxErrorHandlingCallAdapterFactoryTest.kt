/*
 * Checks the Rx call adapter against the local events server. HTTP error replies reach subscribers
 * as CustomRetrofitException carrying the server's errors list and status, while connection
 * failures arrive as plain IOExceptions.
 */
package com.company.project.util

import com.company.project.AppTest
import com.company.project.data.service.SessionService
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RxErrorHandlingCallAdapterFactoryTest : AppTest() {

    private fun service(url: String) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .baseUrl(url)
        .build()
        .create(SessionService::class.java)

    @Test
    fun httpErrorsArriveAsCustomRetrofitExceptionWithTheServerErrors() {
        // A wrong password makes the server's login throw a 401 Failure, which its handler sends
        // as an errors list holding this one message.
        val login = service(server.url()).login("staff@example.com", "spatne").test().awaitDone(10, TimeUnit.SECONDS)
        val error = (login.errors().single() as CustomRetrofitException).getError()
        assertEquals(listOf("Neplatný e-mail nebo heslo."), error.errors)
        assertEquals(401, error.code)

        // Logout also ends with an HTTP error status, and it arrives wrapped the same way.
        val logout = service(server.url()).logout().test().awaitDone(10, TimeUnit.SECONDS)
        assertTrue(logout.errors().single() is CustomRetrofitException)
    }

    @Test
    fun networkErrorsPassUnchanged() {
        val url = server.url()
        // With the server stopped nothing listens on the port, so the call fails to connect.
        server.stop()
        val login = service(url).login("staff@example.com", "heslo123").test().awaitDone(10, TimeUnit.SECONDS)
        val error = login.errors().single()
        assertTrue(error is IOException && error !is CustomRetrofitException)
    }
}
