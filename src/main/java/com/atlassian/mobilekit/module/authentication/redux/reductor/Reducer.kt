package com.atlassian.mobilekit.module.authentication.redux.reductor

/**
 * Reduces a state and an action into the next state
 */
interface Reducer<State, ActionType> {
    fun reduce(state: State, action: ActionType): State
}
