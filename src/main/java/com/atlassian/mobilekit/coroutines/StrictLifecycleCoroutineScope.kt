package com.atlassian.mobilekit.coroutines

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class StrictLifecycleCoroutineScope(val lifecycleOwner: LifecycleOwner) : CoroutineScope, DefaultLifecycleObserver {

    // Coroutines launched before the first resume belong to this first Job, so a pause cancels them too.
    private var job: Job = SupervisorJob()

    init {
        val lifecycle = lifecycleOwner.lifecycle
        // Lifecycle observers must be added on the main thread, so registration is posted there.
        launch(Dispatchers.Main) {
            lifecycle.addObserver(this@StrictLifecycleCoroutineScope)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onResume(owner: LifecycleOwner) {
        // A cancelled Job cannot be reused, so a resume after a pause starts a new one.
        if (!job.isActive) job = SupervisorJob()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cancels only the current Job: the first one, or the one made by the latest resume.
        coroutineContext.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends what was launched when no pause came first, e.g. a screen destroyed before it resumed.
        coroutineContext.cancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
