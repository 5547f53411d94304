/*
 * Builds a ViewModel of type T from the SavedStateHandle supplied at creation time.
 */
package com.brinolix.opsgenie.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface SavedStateViewModelAssistedFactory<T : ViewModel> {

    fun create(savedState: SavedStateHandle): T
}
