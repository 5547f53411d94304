/*
 * Watches the given owner's lifecycle and, on every resume while the session timeout feature is
 * enabled, launches a coroutine that calls showSessionTimeoutScreenFromLifecycle. The object
 * registers itself as an observer when constructed, so creating it is enough to wire it up.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SessionTimeoutLifecycleListenerImpl @Inject constructor(
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val sessionTimeoutFeature: SessionTimeoutFeature,
    private val showSessionTimeoutScreenFromLifecycle: ShowSessionTimeoutScreenFromLifecycle,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver, SessionTimeoutLifecycleListener {

    init {
        // Registration runs in a coroutine on the main dispatcher because Lifecycle.addObserver
        // must be called on the main thread, so construction itself need not be.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            lifecycleOwner.lifecycle.addObserver(this@SessionTimeoutLifecycleListenerImpl)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (sessionTimeoutFeature.isEnabled) {
            // The feature flag is checked again on each resume, so turning it off stops later
            // screens without removing the observer.
            lifecycleOwner.lifecycleScope.launch {
                showSessionTimeoutScreenFromLifecycle()
            }
        }
    }
}
