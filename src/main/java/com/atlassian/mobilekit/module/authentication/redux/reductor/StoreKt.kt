@file:JvmName("StoreKt")

package com.atlassian.mobilekit.module.authentication.redux.reductor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Transforms this [CoroutineScope] into a StoreApi
 * It does this by launching a coroutine to initialise the store for us
 * If the store is not yet initialised when a caller tries to access it
 * we wait until it is and then execute the command.
 */
fun <State, Action> CoroutineScope.Store(initStore: suspend () -> StoreApi<State, Action>) =
    object : StoreApi<State, Action> {
        @Volatile
        var store: StoreApi<State, Action>? = null

        // Starts initializing at once in this scope. If the scope is cancelled first, the store
        // stays null and the requireNotNull calls below throw.
        val initJob = launch {
            store = initStore()
        }

        override val state: State
            get() {
                // Read the volatile field once so the check and the use see the same value.
                val local = store
                val localState = local?.state
                if (localState != null) {
                    return localState
                } else {
                    // If this store is not yet initialised then just block the thread
                    // until it is.
                    return runBlocking {
                        initJob.join()
                        requireNotNull(store?.state)
                    }
                }
            }

        override fun subscribe(listener: (State) -> Unit): () -> Unit {
            val local = store
            if (local != null) {
                return local.subscribe(listener)
            } else {
                // Subscribe once the store is initialised; the subscription lasts
                // until the returned function cancels the job.
                val job = launch {
                    initJob.join()
                    val innerUnSub = requireNotNull(store).subscribe(listener)
                    // Never resumes; it keeps the job alive to hold the subscription until
                    // cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        continuation.invokeOnCancellation { innerUnSub() }
                    }
                }
                return { job.cancel() }
            }
        }

        override fun dispatch(action: Action) {
            val local = store
            if (local != null) {
                local.dispatch(action)
            } else {
                // If this store is not yet initialised then just block the thread
                // until it is.
                runBlocking {
                    initJob.join()
                    requireNotNull(store).dispatch(action)
                }
            }
        }
    }
