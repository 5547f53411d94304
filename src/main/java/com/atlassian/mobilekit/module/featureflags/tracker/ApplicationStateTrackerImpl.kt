/*
 * Tracks whether the whole process is in the foreground by observing the lifecycle of
 * ProcessLifecycleOwner. The initial state is taken from that lifecycle's current state when the
 * object is built. After subscribe, ON_START and ON_STOP events update the state and invoke the
 * optional callback, but only when the state really changes. Before subscribe, or after
 * unsubscribe, getApplicationState keeps returning the last known value.
 */
package com.atlassian.mobilekit.module.featureflags.tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.featureflags.utils.APP_IN_BACKGROUND
import com.atlassian.mobilekit.module.featureflags.utils.APP_IN_FOREGROUND
import com.atlassian.mobilekit.module.featureflags.utils.TAG

internal class ApplicationStateTrackerImpl(
    val callback: ((ApplicationState) -> Unit)? = null
) : ApplicationStateTracker, LifecycleObserver {

    private val lifecycle = ProcessLifecycleOwner.get().lifecycle
    private var state =
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ApplicationState.FOREGROUND
        } else {
            ApplicationState.BACKGROUND
        }

    override fun getApplicationState() = state

    override fun subscribe() {
        lifecycle.addObserver(this)
    }

    override fun unsubscribe() {
        lifecycle.removeObserver(this)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationInBackground() {
        // Example: if the tracker starts in background, a later ON_STOP invokes no callback and
        // logs nothing.
        if (state != ApplicationState.BACKGROUND) {
            state = ApplicationState.BACKGROUND
            callback?.invoke(state)
            Sawyer.safe.d(TAG, APP_IN_BACKGROUND)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationInForeground() {
        if (state != ApplicationState.FOREGROUND) {
            state = ApplicationState.FOREGROUND
            callback?.invoke(state)
            Sawyer.safe.d(TAG, APP_IN_FOREGROUND)
        }
    }
}
