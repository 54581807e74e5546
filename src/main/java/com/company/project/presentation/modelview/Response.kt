/*
 * Models one request as loading, as success with data, or as failure with an error. The companion
 * builders return the base type, so callers need not name a subclass.
 */
package com.company.project.presentation.modelview

/**
 * State of one request as the screens observe it.
 */
sealed class Response<out T> {
    class Loading<out T>(val loading: Boolean) : Response<T>()
    class Success<out T>(val data: T) : Response<T>()
    class Failure<out T>(val e: Throwable) : Response<T>()

    companion object {
        fun <T> loading(loading: Boolean): Response<T> = Loading(loading)
        fun <T> success(data: T): Response<T> = Success(data)
        fun <T> failure(e: Throwable): Response<T> = Failure(e)
    }
}
