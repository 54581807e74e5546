/*
 * Gives each view model one CompositeDisposable that holds its subscriptions.
 */
package com.company.project.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Owns the requests its view model starts; they are disposed when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // clear disposes every added subscription but leaves the container open, so later adds
        // still work.
        compositeDisposable.clear()
        super.onCleared()
    }
}
