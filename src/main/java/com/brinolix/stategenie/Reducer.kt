/*
 * Combines reducers into a single reducer that runs them from left to right, each one receiving
 * the state returned by the one before.
 */
package com.brinolix.stategenie

public fun <StateType : State, ActionType : Action>
        compose(
    vararg reducers: (StateType, ActionType) -> StateType,
): (StateType, ActionType) -> StateType {
    // An empty list fails when compose is called, not later when the reducer runs.
    if (reducers.isEmpty()) {
        throw IllegalArgumentException("no reducers passed")
    }

    val result: (StateType, ActionType) -> StateType = { state, action ->
        reducers.fold(initial = state) { internalState, reducer ->
            reducer(internalState, action)
        }
    }

    return result
}
