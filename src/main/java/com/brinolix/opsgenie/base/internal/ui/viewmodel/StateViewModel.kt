/*
 * Keeps one screen state in LiveData, seeds it from saved state or a default, and mirrors every
 * setState result into the SavedStateHandle.
 */
package com.brinolix.opsgenie.base.internal.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

abstract class StateViewModel<T : BaseState>(
    private val savedStateHandle: SavedStateHandle? = null
) : RxViewModel(), Initializer {

    companion object {
        private const val SAVED_STATE_HANDLE_TAG = "SAVED_STATE_HANDLE_TAG"
    }

    private val _state = MutableLiveData<T>()
    val state: LiveData<T> = _state

    abstract val initialState: T

    protected val currentState: T
        get() {
            return _state.value ?: initialState
        }

    val restoredState: T?
        get() = savedStateHandle?.get(SAVED_STATE_HANDLE_TAG)

    override fun onCreate() {
        // Seeds only once, so a repeated onCreate keeps the current state.
        if (_state.value == null) {
            _state.value = restoredState ?: initialState
        }
    }

    fun setState(func: T.() -> T) {
        val newState = func(currentState)
        _state.value = newState
        // Mirrored here so restoredState can return it when the view model is rebuilt.
        savedStateHandle?.set(SAVED_STATE_HANDLE_TAG, newState)
    }
}
