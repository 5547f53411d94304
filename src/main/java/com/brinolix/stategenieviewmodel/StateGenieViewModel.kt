package com.brinolix.stategenieviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinolix.stategenie.Event
import com.brinolix.stategenie.SingleTimeEvent
import com.brinolix.stategenie.State
import com.brinolix.stategenie.StatePersistor
import com.brinolix.stategenie.StateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Holds a StateStore running in viewModelScope, so the store stops when the view model is
 * cleared. A persistor, when given, restores the first state and saves every later one.
 */
abstract class StateGenieViewModel<S : State, E : Event>(
    initialState: S,
    savedStatePersistor: StatePersistor<S>? = null,
) : ViewModel() {

    private val store = StateStore<S, E>(initialState, savedStatePersistor, viewModelScope)

    /**
     * Each event is wrapped once and shared, so a collector that subscribes again receives the
     * replayed event already handled instead of a fresh copy of it.
     */
    private val singleTimeEvents = store.events()
        .map { SingleTimeEvent(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    fun state(): StateFlow<S> = store.state()

    fun singleTimeEvents(): Flow<SingleTimeEvent<E>> = singleTimeEvents

    /**
     * The reducer gets the current state as receiver, e.g. `setState { copy(isLoading = true) }`.
     */
    fun setState(reducer: S.() -> S) = store.setState(reducer)

    fun withState(block: (state: S) -> Unit) = store.withState(block)

    fun publish(event: E) = store.publish(event)
}
