/*
 * Decides when to show the local-auth lock after the app returns from the background, using
 * process lifecycle callbacks once startMonitor registers it. onStopped marks the app as
 * backgrounded and, unless a prompt is showing, restarts the module's timeout with the time the
 * app came to the foreground. onResume records that time. 300 ms later, on the io dispatcher, it
 * calls authenticateAndLockDown if the app was backgrounded, local auth is enabled and available,
 * and the user is not authenticated. An observer on the module's in-progress status, set up at
 * construction, clears the background flag once a prompt ends with the user authenticated.
 */
package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLockProvider(
    application: Application,
    val localAuthApi: LocalAuthModuleApi,
    private val extProvider: LocalAuthExtProvider,
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : LifecycleObserver {

    /**
     * Wall-clock milliseconds of the last resume that followed a background period. It is reset to
     * 0 on every stop, so it only keeps a value while the app is in the foreground.
     */
    private var inForegroundSince = 0L

    init {
        setupObserver()
    }

    /**
     * Starts true, so the first resume after construction is treated as a return from the
     * background.
     */
    private var wasInBackground = true

    // Clears the background flag once local auth is no longer in progress and the user is authenticated.
    private val wasInBackgroundResetter = Observer<Boolean> {
        if (wasInBackground && !it && localAuthApi.isAuthenticated()) {
            wasInBackground = false
            Sawyer.safe.d(TAG, "observer: wasInBackground = $wasInBackground")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Sawyer.safe.d(TAG, "onResume")
        // A resume without a preceding stop, or after the flag was cleared, keeps the earlier
        // start time.
        if (wasInBackground) {
            inForegroundSince = System.currentTimeMillis()
        }
        // The check runs in a fresh scope, independent of later lifecycle events, so a stop inside
        // the 300 ms window does not cancel it.
        CoroutineScope(dispatcherProvider.io).launch {
            delay(CHECK_DELAY)
            startLocalAuthIfRequired()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopped() {
        Sawyer.safe.d(TAG, "onStopped")
        wasInBackground = true
        // While a prompt is showing, the timeout is left alone and only the flag and the start
        // time change.
        if (!isLocalAuthInProgress()) {
            Sawyer.safe.d(TAG, "Restart the timeout $inForegroundSince")
            // The current start time is passed by value before being zeroed on the next line. For
            // example, resuming at 1000 and stopping later sends 1000, not 0.
            restartTimeout(localAuthApi, inForegroundSince)
        }
        inForegroundSince = 0
    }

    fun startMonitor() {
        Sawyer.safe.d(TAG, "startMonitor")
        lifecycle.addObserver(this)
    }

    fun stopMonitor() {
        Sawyer.safe.d(TAG, "stopMonitor")
        lifecycle.removeObserver(this)
    }

    fun shouldLocalAuthNow(): Boolean {
        // For example, after a stop this stays true until the observer sees the prompt finish with
        // isAuthenticated true.
        return wasInBackground && isLocalAuthRequired()
    }

    internal fun isLocalAuthInProgress(): Boolean {
        // A status that has no value yet counts as not in progress.
        return localAuthApi.getInProgressStatus().value ?: false
    }

    private fun isLocalAuthRequired(): Boolean {
        return extProvider.localAuthEnabled() &&
                localAuthApi.isAvailable() &&
                !localAuthApi.isAuthenticated()
    }

    private fun startLocalAuthIfRequired() {
        if (shouldLocalAuthNow()) {
            Sawyer.safe.d(TAG, "authenticateAndLockDown")
            localAuthApi.authenticateAndLockDown(extProvider.localAuthPromptInfo())
        }
    }

    private fun setupObserver() {
        // The observer is added on the main dispatcher, since LiveData.observeForever must be
        // called on the main thread. A failure is only logged, which leaves the background flag
        // never being cleared by the observer.
        CoroutineScope(dispatcherProvider.main).launch {
            try {
                localAuthApi.getInProgressStatus()
                    .observeForever(wasInBackgroundResetter)
            } catch (e: Throwable) {
                Sawyer.safe.wtf(
                    TAG,
                    e,
                    "Failed to observe LocalAuth InProgress status"
                )
            }
        }
    }

    private fun restartTimeout(
        localAuthApi: LocalAuthModuleApi,
        inForegroundSince: Long
    ) {
        // Runs asynchronously on the io dispatcher, so onStopped returns before the module has
        // restarted its timeout.
        CoroutineScope(dispatcherProvider.io).launch {
            localAuthApi.restartTimeout(inForegroundSince)
        }
    }

    private companion object {
        const val TAG = "AppLockProvider"
        /**
         * Delay in milliseconds between onResume and the lock check.
         */
        const val CHECK_DELAY = 300L
    }
}
