/*
 * Combines the state flow, events, reducing, publishing and state reading into one store contract.
 * A companion invoke builds a StoreImpl from these parts.
 */
package com.brinolix.stategenie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public interface StateStore<StateType : State, EventType : Event> :
    Store<StateType, EventType>, StateReducer<StateType>, EventPublisher<EventType>, StateAccessor<StateType> {

    public companion object {
        /**
         * If no scope is given, a new one is made on Dispatchers.Main.immediate with a
         * SupervisorJob, so a failing child does not cancel its siblings.
         */
        public operator fun <StateType : State, EventType : Event> invoke(
            initialState: StateType,
            statePersistor: StatePersistor<StateType>? = null,
            coroutineScope: CoroutineScope? = null,
        ): StateStore<StateType, EventType> = StoreImpl(
            initialState = initialState,
            statePersistor = statePersistor,
            coroutineScope = coroutineScope ?: CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        )
    }
}
