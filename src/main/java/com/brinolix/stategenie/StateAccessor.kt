/*
 * Contract for running a block with the current state.
 */
package com.brinolix.stategenie

public interface StateAccessor<StateType : State> {
    public fun withState(block: (state: StateType) -> Unit)
}
