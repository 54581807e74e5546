/*
 * Builds view models on request by looking the requested class up in an injected map of providers.
 */
package com.company.project.presentation.modelview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Creates every view model from the providers that DaggerAppComponent maps by class.
 */
@Singleton
class AppModelViewFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup is by exact class, so a subclass that is missing from the map throws instead
        // of falling back to its parent's provider.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("Unknown view model class $modelClass")
        return creator.get() as T
    }
}
