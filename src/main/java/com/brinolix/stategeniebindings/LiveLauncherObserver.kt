/*
 * Lifecycle observer that launches the block on the up event for a state and cancels it on the
 * matching down event. Its job is the handle callers hold, and once that job finishes, such as on
 * destroy, the observer removes itself from the lifecycle.
 */
package com.brinolix.stategeniebindings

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

internal class LiveLauncherObserver(
    private val lifecycle: Lifecycle,
    whenAtLeast: Lifecycle.State,
    coroutineContext: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver, CoroutineScope {
    /**
     * For STARTED these are ON_START and ON_STOP, while for CREATED the down event is ON_DESTROY
     * itself.
     */
    private val upEvent = Lifecycle.Event.upTo(whenAtLeast)
    private val downEvent = Lifecycle.Event.downFrom(whenAtLeast)

    private var launchedJob: Job? = null

    /**
     * Child of any job in the given context, so cancelling that parent also ends this observer.
     */
    val job = Job(coroutineContext[Job]).also { job ->
        job.invokeOnCompletion { removeSelf() }
    }

    // Scope of this observer; completing the job removes the observer from the lifecycle.
    override val coroutineContext: CoroutineContext = coroutineContext + job

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == upEvent) {
            launchedJob = launch(block = block, start = CoroutineStart.UNDISPATCHED)
        } else if (event == downEvent) {
            launchedJob?.cancel()
            launchedJob = null
            // Needed when the down event is ON_DESTROY, as with CREATED.
            if (event == Lifecycle.Event.ON_DESTROY) job.complete()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            job.complete()
        }
    }

    private fun removeSelf() {
        if (Dispatchers.Main.immediate.isDispatchNeeded(EmptyCoroutineContext)) {
            // The observer's own scope has already completed here, so it cannot host this launch.
            GlobalScope.launch(Dispatchers.Main.immediate) { lifecycle.removeObserver(this@LiveLauncherObserver) }
        } else {
            lifecycle.removeObserver(this)
        }
    }
}
