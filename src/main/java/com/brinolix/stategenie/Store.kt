/*
 * Read side of a store: a flow of events, plus a StateFlow that always holds a current state.
 */
package com.brinolix.stategenie

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface Store<StateType : State, EventType : Event> {
    public fun events(): Flow<EventType>
    public fun state(): StateFlow<StateType>
}
