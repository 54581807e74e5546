/*
 * Builds the HTTP stack as Dagger singletons that feed one another. The preferences instance goes
 * into URLManager and both interceptors. The interceptors and the disk cache go into the
 * OkHttpClient. That client and the snake_case Gson go into Retrofit, whose base URL is the
 * module's constructor argument. Because each provider is @Singleton, the component shares one
 * cache, one client and one Retrofit.
 */
package com.company.project.presentation.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.company.project.util.HeadersInterceptor
import com.company.project.util.HostInterceptor
import com.company.project.util.RxErrorHandlingCallAdapterFactory
import com.company.project.util.URLManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides necessary elements related to the REST API Client configuration using Retrofit
 */
@Module
class NetworkModule(var url: String) {

    @Provides
    @Singleton
    fun provideOkHttpCache(application: Application): Cache =  Cache(application.cacheDir, (10 * 1024 * 1024).toLong())

    @Provides
    @Singleton
    fun providesSharedPreferences(application : Application) : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    @Singleton
    fun providesURLManager(prefs : SharedPreferences) : URLManager = URLManager(prefs)

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @Provides
    @Singleton
    fun provideHostInterceptor(prefs : SharedPreferences) : HostInterceptor = HostInterceptor(prefs)

    @Provides
    @Singleton
    fun provideHeadersInterceptor(prefs : SharedPreferences) : HeadersInterceptor = HeadersInterceptor(prefs)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache, headers : HeadersInterceptor, host : HostInterceptor): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, so no headers or bodies reach the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        // Each of the three timeouts is 100 * 1 = 100 seconds. Interceptors run in the order they
        // are added: host, then headers, then logging. As a result, the logger sees the request
        // after the first two have changed it.
        return OkHttpClient.Builder()
                .connectTimeout((100 * 1).toLong(), TimeUnit.SECONDS)
                .writeTimeout((100 * 1).toLong(), TimeUnit.SECONDS)
                .readTimeout((100 * 1).toLong(), TimeUnit.SECONDS)
                .addInterceptor(host)
                .addInterceptor(headers)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build()
    }

    @Provides
    @Singleton
    fun profideRetrofit(gson: Gson, okhttp: OkHttpClient): Retrofit {
        // Responses are parsed with the snake_case Gson provided above. Calls are adapted through
        // RxErrorHandlingCallAdapterFactory.
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .baseUrl(url)
                .client(okhttp)
                .build()
    }



}
