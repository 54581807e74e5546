/*
 * A view model with no state for the main screen; it only logs when the framework clears it.
 */
package com.company.project.presentation.screens.main

import android.util.Log

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel() {

    override fun onCleared() {
        Log.d("onCleared", "onCleared")
    }
}
