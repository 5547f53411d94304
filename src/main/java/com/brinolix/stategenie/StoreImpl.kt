/*
 * Serializes state changes and reads for a store whose first value is restored from an optional
 * persistor, or otherwise taken from the initial state. setState and withState only enqueue
 * lambdas into unbounded shared flows. A single coroutine launched on the given scope drains both
 * queues, applies each reducer to the current value, publishes the result on the state flow and
 * saves it. Events travel on a separate shared flow that is not ordered with state changes.
 */
package com.brinolix.stategenie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.select

@OptIn(ExperimentalCoroutinesApi::class)
internal class StoreImpl<S : State, E : Event>(
    private val initialState: S,
    private val statePersistor: StatePersistor<S>?,
    coroutineScope: CoroutineScope
) : StateStore<S, E> {

    /**
     * With no subscriber yet, the replay cache of 8 holds the latest calls made before produceIn
     * subscribes, and the unbounded extra buffer keeps tryEmit from failing afterwards.
     */
    private val setStateQueue = MutableSharedFlow<(S) -> S>(replay = 8, extraBufferCapacity = Int.MAX_VALUE)
    private val getStateQueue = MutableSharedFlow<(S) -> Unit>(replay = 8, extraBufferCapacity = Int.MAX_VALUE)

    private val mutableStateFlow = MutableStateFlow<S>(firstState())
    override fun state(): StateFlow<S> = mutableStateFlow.asStateFlow()

    /**
     * A replay of 1 hands each new collector the most recently published event.
     */
    private val eventsSubject = MutableSharedFlow<E>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
    override fun events(): Flow<E> = eventsSubject.asSharedFlow()

    private val currentState: S
        get() = mutableStateFlow.value

    init {
        val setStateQueueChannel = setStateQueue.produceIn(coroutineScope)
        val getStateQueueFlow = getStateQueue.produceIn(coroutineScope)
        // Reducers and state reads are handled one at a time on a single coroutine
        coroutineScope.launch {
            while (isActive) {
                // select is biased to its first clause, so when both queues have items a pending
                // reducer runs before a pending read.
                select<Unit> {
                    setStateQueueChannel.onReceive { reducer ->
                        val state = reducer(currentState)
                        mutableStateFlow.value = state
                        statePersistor?.save(state)
                    }
                    getStateQueueFlow.onReceive { block ->
                        block(currentState)
                    }
                }
            }
        }
    }

    override fun setState(reducer: (S) -> S) {
        setStateQueue.tryEmit(reducer)
    }

    override fun withState(block: (S) -> Unit) {
        getStateQueue.tryEmit(block)
    }

    override fun publish(event: E) {
        eventsSubject.tryEmit(event)
    }

    private fun firstState() = statePersistor?.restore() ?: initialState
}
