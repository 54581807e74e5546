/*
 * Sits in front of the stock RxJava2 adapter. For each endpoint it asks that adapter for a call
 * adapter and wraps the result. The wrapper passes the response type through unchanged. On Single
 * and Completable results, it swaps an HttpException for CustomRetrofitException before the
 * subscriber sees it. Other reactive types are returned just as the stock adapter built them.
 */
package com.company.project.util

import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Wraps the RxJava2 call adapter so that an HTTP error reaches the subscriber as
 * CustomRetrofitException, carrying the server's error body. Network errors pass unchanged.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.create()

    companion object {
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(wrapped)
    }

    private class RxCallAdapterWrapper(private val wrapped: CallAdapter<Any, Any>) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any =
            when (val result = wrapped.adapt(call)) {
                is Single<*> -> result.onErrorResumeNext { e: Throwable -> Single.error(convert(e)) }
                is Completable -> result.onErrorResumeNext { e -> Completable.error(convert(e)) }
                else -> result
            }

        private fun convert(e: Throwable): Throwable =
            if (e is HttpException) CustomRetrofitException(e) else e
    }
}
