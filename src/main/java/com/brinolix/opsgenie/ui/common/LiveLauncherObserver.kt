package com.brinolix.opsgenie.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Custom [LifecycleEventObserver] that holds a lifecycle and a block to execute.
 * @see [addLiveLauncher]
 */
internal class LiveLauncherObserver(
    private val lifecycle: Lifecycle,
    whenAtLeast: Lifecycle.State,
    coroutineContext: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver, CoroutineScope {
    /**
     * For the default STARTED, upEvent is ON_START and downEvent is ON_STOP.
     */
    private val upEvent = Lifecycle.Event.upTo(whenAtLeast)
    private val downEvent = Lifecycle.Event.downFrom(whenAtLeast)

    /**
     * This is a child of any Job in the given context, so cancelling that parent also ends this
     * observer and its blocks.
     */
    val job = Job(coroutineContext[Job])
    override val coroutineContext: CoroutineContext = coroutineContext + job
    private var launchedJob: Job? = null

    init {
        // This runs on any completion, including cancellation by the caller, so the observer never
        // outlives its job.
        job.invokeOnCompletion { removeSelf() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // We have reached a specified state.
            // Therefore in order to run a block, we can directly invoke
            // the job launch method with an undispatcher mode.
            upEvent -> launchedJob = launch(start = CoroutineStart.UNDISPATCHED, block = block)

            // We have passed a specified state.
            // Therefore we should immediately cancel the running job.
            downEvent -> {
                // Up and down events alternate, so at most one launched block runs at a time.
                launchedJob?.cancel()
                launchedJob = null
                if (event == Lifecycle.Event.ON_DESTROY) job.complete()
            }

            // The lifecycle is being destroyed; completing the job removes this observer.
            Lifecycle.Event.ON_DESTROY -> job.complete()
            else -> Unit
        }
    }

    /**
     * Removes this observer on the main thread, dispatching there if needed.
     */
    private fun removeSelf() = when {
        // The completion handler may run on any thread, and removeObserver must run on main.
        // GlobalScope is used because this scope's job has already completed.
        Dispatchers.Main.immediate.isDispatchNeeded(EmptyCoroutineContext) -> GlobalScope.launch(Dispatchers.Main.immediate) {
            lifecycle.removeObserver(this@LiveLauncherObserver)
        }
        else -> lifecycle.removeObserver(this)
    }
}
