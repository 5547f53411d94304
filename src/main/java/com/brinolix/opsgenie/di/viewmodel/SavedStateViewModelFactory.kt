/*
 * Creates ViewModels that need a SavedStateHandle by looking up an assisted factory for the
 * requested class, then runs the Initializer hook before returning the instance.
 */
package com.brinolix.opsgenie.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.testing.OpenForTesting
import javax.inject.Inject

@OpenForTesting
class SavedStateViewModelFactory @Inject constructor(
    private val viewModelMap: @JvmSuppressWildcards Map<Class<out ViewModel>, SavedStateViewModelAssistedFactory<out ViewModel>>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Lookup is by exact class, so a key registered for a supertype never matches; an
        // unregistered class throws IllegalStateException.
        val viewModelAssistedFactory: SavedStateViewModelAssistedFactory<out ViewModel> = viewModelMap[modelClass]
            ?: error("Unknown ViewModel class")

        @Suppress("UNCHECKED_CAST")
        val t = viewModelAssistedFactory.create(handle)
        // onCreate runs here once, right after construction and before the caller receives the
        // instance.
        if (t is Initializer) t.onCreate()
        return t as T
    }
}
