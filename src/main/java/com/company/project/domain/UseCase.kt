/*
 * Provides three abstract base classes for use cases, one each for Observable, Single and
 * Completable results. Subclasses only build the stream in buildUseCaseObservable. Callers use
 * execute, which subscribes upstream on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.company.project.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UseCase {
    abstract class RxObservable<T, in P> {
        /**
         * buildUseCaseObservable is called on the caller's thread as soon as execute runs. Only
         * the subscription and its upstream work move to the io scheduler.
         */
        fun execute(params: P): Observable<T> = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        /**
         * This is internal, so code outside the module has to go through execute and gets the
         * scheduler setup.
         */
        internal abstract fun buildUseCaseObservable(params: P): Observable<T>
    }

    abstract class RxSingle<T, in P> {
        fun execute(params: P): Single<T> = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        internal abstract fun buildUseCaseObservable(params: P): Single<T>
    }

    abstract class RxCompletable<in P> {
        fun execute(params: P): Completable = buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        internal abstract fun buildUseCaseObservable(params: P): Completable
    }
}
