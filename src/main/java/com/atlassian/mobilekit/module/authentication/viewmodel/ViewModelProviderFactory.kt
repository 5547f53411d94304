/*
 * A ViewModelProvider.Factory that builds view models from the Dagger map of class to provider. It
 * looks up the requested class and returns a fresh value from that entry's provider.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelProviderFactory
@Inject constructor(
    private val providers: Map<Class<out Any>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    // The lookup matches the exact Class object. Asking for a subclass or superclass of a bound
    // view model finds no entry and throws. Both failure paths throw the same
    // IllegalArgumentException message.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = providers[modelClass]?.get()
            ?: throw IllegalArgumentException("cannot find view model for type: $modelClass")
        @Suppress("UNCHECKED_CAST")
        return (viewModel as? T)
            ?: throw IllegalArgumentException("cannot find view model for type: $modelClass")
    }
}
