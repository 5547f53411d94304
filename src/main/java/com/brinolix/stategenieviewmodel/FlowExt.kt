/*
 * Collects a Flow in the owner's lifecycleScope, passing each value to block only while the
 * lifecycle is at or above a given state; the three named variants just fix that state.
 */
package com.brinolix.stategenieviewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWhenCreated(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit): Job {
    return collectWhenStateAtLeast(lifecycleOwner, Lifecycle.State.CREATED, block)
}

fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit): Job {
    return collectWhenStateAtLeast(lifecycleOwner, Lifecycle.State.STARTED, block)
}

fun <T> Flow<T>.collectWhenResumed(lifecycleOwner: LifecycleOwner, block: suspend (T) -> Unit): Job {
    return collectWhenStateAtLeast(lifecycleOwner, Lifecycle.State.RESUMED, block)
}

/**
 * Cancelling the returned Job stops collection early; otherwise the scope cancels it when the
 * owner is destroyed.
 */
fun <T> Flow<T>.collectWhenStateAtLeast(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    block: suspend (T) -> Unit,
): Job {
    return lifecycleOwner.lifecycleScope.launch {
        // Below the state, collection is paused rather than restarted, so the flow is collected
        // once.
        lifecycleOwner.lifecycle.whenStateAtLeast(lifecycleState) {
            collect {
                block(it)
            }
        }
    }
}
