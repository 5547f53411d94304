package com.atlassian.mobilekit.module.authentication.redux.reductor

import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Store represents current flow authentication state in a form of State. Can notify its subscribers
 * of state changes.
 *
 * State changes are affected through the dispatch function.
 */
@OpenClassDebug
class Store<State, ActionType> private constructor(
    initialState: State,
    private val reducer: Reducer<State, ActionType>,
) : StoreApi<State, ActionType> {
    /**
     * Copy-on-write lets listeners subscribe or unsubscribe while a dispatch is iterating.
     */
    private val listeners = CopyOnWriteArrayList<(State) -> Unit>()

    @Volatile
    override var state: State = initialState

    /**
     * Add an observer of the store
     */
    override fun subscribe(listener: (State) -> Unit): () -> Unit {
        listeners.add(listener)
        return { listeners.remove(listener) }
    }

    /**
     * Dispatch an action to the store
     */
    override fun dispatch(action: ActionType) {
        // Reductions are serialized so concurrent dispatches never lose an update.
        synchronized(this) {
            state = reducer.reduce(state, action)
        }
        // Listeners run outside the lock and re-read the shared state, so under concurrent
        // dispatches a listener may get a later state twice.
        listeners.forEach { it.invoke(state) }
    }

    companion object {
        fun <S, A> create(reducer: Reducer<S, A>, initialState: S) =
            Store(
                initialState,
                reducer,
            )
    }
}
