/*
 * Each test moves a lifecycle to created, builds the scope on it, runs the main looper's queued
 * work and launches a coroutine that ends only when cancelled. It then drives the lifecycle onward
 * and checks that the job was cancelled.
 */
package com.atlassian.mobilekit.coroutines

import android.os.Looper.getMainLooper
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.brinolix.opsgenie.testing.AppTestRunner
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A coroutine launched on the scope while its owner is only created ends with the owner's first pause or its destroy. */
@RunWith(AppTestRunner::class)
class StrictLifecycleCoroutineScopeTest {

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private fun launchedWhileCreated() = owner.lifecycle.let { lifecycle ->
        lifecycle.handleLifecycleEvent(Event.ON_CREATE)
        val scope = StrictLifecycleCoroutineScope(owner)
        // Drains the Robolectric main looper before the launch, so anything queued while the scope
        // was built has already run.
        shadowOf(getMainLooper()).idle()
        // awaitCancellation never completes by itself, so isCancelled being true can only come
        // from the scope cancelling it.
        scope.launch { awaitCancellation() }
    }

    @Test
    fun firstPauseCancelsWhatWasLaunchedBeforeTheFirstResume() {
        val work = launchedWhileCreated()
        owner.lifecycle.handleLifecycleEvent(Event.ON_RESUME)
        owner.lifecycle.handleLifecycleEvent(Event.ON_PAUSE)
        assertTrue("launched before the first resume, still active after the pause", work.isCancelled)
    }

    @Test
    fun destroyWithoutResumeCancelsWhatWasLaunched() {
        val work = launchedWhileCreated()
        owner.lifecycle.handleLifecycleEvent(Event.ON_DESTROY)
        assertTrue("launched while created, still active after the destroy", work.isCancelled)
    }
}
