/*
 * Contract for updating state by mapping the old state to a new one.
 */
package com.brinolix.stategenie

public interface StateReducer<StateType : State> {
    public fun setState(reducer: (StateType) -> StateType)
}
