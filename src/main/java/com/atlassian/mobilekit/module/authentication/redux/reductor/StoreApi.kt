package com.atlassian.mobilekit.module.authentication.redux.reductor

/**
 * Subscribe returns a function that removes the listener again.
 */
interface StoreApi<State, ActionType> {
    /**
     * Add an observer of the store
     */
    fun subscribe(listener: (State) -> Unit): () -> Unit

    val state: State

    /**
     * Dispatch an action to the store
     */
    fun dispatch(action: ActionType)
}
