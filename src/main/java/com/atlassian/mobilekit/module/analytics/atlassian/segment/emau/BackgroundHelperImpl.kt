/*
 * Reports whether the whole process is in the foreground and forwards process start and stop
 * events to a registered AppLifeCycle. Registration runs on the main thread, which androidx
 * Lifecycle requires for adding observers. Each observer holds its listener only weakly, so it
 * never keeps the listener alive, and it removes itself at the next start or stop after the
 * listener is collected.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

class BackgroundHelperImpl(
    private val lifecycle: Lifecycle
) : BackgroundHelper {
    constructor() : this(ProcessLifecycleOwner.get().lifecycle)

    /**
     * STARTED and RESUMED count as foreground; after onStop the state falls back to CREATED, so
     * this returns false.
     */
    override fun isAppForeGround(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun register(lifeCycle: AppLifeCycle) {
        // A newly added observer is brought up to the current state, so onStart fires at once if
        // the app is already started.
        Handler(Looper.getMainLooper()).post {
            val weakAppLifeCycle = WeakReference(lifeCycle)

            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    val appLifeCycle = weakAppLifeCycle.get()
                    if (appLifeCycle != null) {
                        appLifeCycle.onEnterForeground()
                    } else {
                        // Remove this observer if the app life cycle has been garbage collected
                        lifecycle.removeObserver(this)
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    val appLifeCycle = weakAppLifeCycle.get()
                    if (appLifeCycle != null) {
                        appLifeCycle.onEnterBackground()
                    } else {
                        // Remove this observer if the app life cycle has been garbage collected
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }
}
