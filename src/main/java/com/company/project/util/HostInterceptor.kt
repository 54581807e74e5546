/*
 * An OkHttp interceptor that sends each request to a host stored in shared preferences, which it
 * reads again on every call. The scheme, host and port are taken from that stored URL. If no host
 * is stored, or if rebuilding the URL fails, the original request goes on unchanged.
 */
package com.company.project.util

import android.content.SharedPreferences
import android.util.Log
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor @Inject constructor(val prefs: SharedPreferences) : Interceptor {

    private var host: String? = null
    private var hostHttpUrl: HttpUrl? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        host = prefs.getString(URLManager.PREFS_HOST, null)
        // HttpUrl.parse returns null for a string that is not a valid http or https URL.
        host?.let { hostHttpUrl = HttpUrl.parse(it) }

        // An empty stored string counts as no host, so the request keeps its original URL.
        val request = if (!host.isNullOrEmpty()) {
            Log.d("HostInterceptor", "edwewf")

            Log.d("HostInterceptor",original.url().toString())

            try {
                // Scheme, host and port come from the stored URL; path and query stay as in the
                // original URL.
                var url= original.url().newBuilder(original.url().toString())?.scheme(hostHttpUrl!!.scheme())?.host(hostHttpUrl!!.host())?.port(hostHttpUrl!!.port())?.build()

                Log.d("HostInterceptor New",url?.url().toString())

                Log.d("HostInterceptor", "Test ")

                requestBuilder.url(url!!).build()
            }
                catch (e:Exception)
            {
                Log.d("HostInterceptor E",e.localizedMessage.toString())
                // Any exception while rebuilding the URL sends the original request, so the call
                // does not fail. One example is dereferencing a null parsed URL.
                original
            }



        } else {
            original
        }

        return chain.proceed(request)
    }

}
