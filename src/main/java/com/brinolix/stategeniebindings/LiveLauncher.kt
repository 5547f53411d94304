/*
 * Starts a coroutine block each time a lifecycle reaches a chosen state and cancels it when the
 * state drops again. The owner variant passes its lifecycle to the lifecycle variant, which
 * creates the observer that does this work and registers it.
 */
package com.brinolix.stategeniebindings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One shared, already completed job returned when no observer is needed.
 */
private val CompletedLiveLauncher = Job().also { it.complete() }

fun LifecycleOwner.addLiveLauncher(
    whenAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycle.addLiveLauncher(
        whenAtLeast = whenAtLeast,
        context = context,
        block = block
    )
}

fun Lifecycle.addLiveLauncher(
    whenAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // If the lifecycle is destroyed already, then we're done here.
    if (currentState == Lifecycle.State.DESTROYED) return CompletedLiveLauncher
    // Main is added last, so it replaces any dispatcher in the caller's context.
    val observer = LiveLauncherObserver(this, whenAtLeast, context + Dispatchers.Main, block)

    // Register the observer on the main thread.
    observer.launch(Dispatchers.Main.immediate) { addObserver(observer) }
    return observer.job
}
