package com.brinolix.opsgenie.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This shared job is already completed, so cancelling or joining it has no effect.
 */
private val CompletedLiveLauncher = kotlinx.coroutines.Job().apply { complete() }

/**
 * Runs [block] each time the lifecycle reaches [whenAtLeast] and cancels it when the lifecycle
 * drops below that state. Returns an already completed job if the lifecycle is destroyed.
 */
fun LifecycleOwner.addLiveLauncher(
    whenAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) = lifecycle.addLiveLauncher(whenAtLeast, context, block)

fun Lifecycle.addLiveLauncher(
    whenAtLeast: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): kotlinx.coroutines.Job =
    when {
        // A destroyed lifecycle never emits an up event again, so no observer is registered.
        currentState == Lifecycle.State.DESTROYED -> CompletedLiveLauncher

        else -> LiveLauncherObserver(
            this,
            whenAtLeast,
            context + Dispatchers.Main,
            block
        ).also { observer ->
            observer.launch(Dispatchers.Main.immediate) {
                // addObserver must run on the main thread. Immediate dispatch registers
                // synchronously when already there.
                this@addLiveLauncher.addObserver(observer)
            }
        }.job
    }
