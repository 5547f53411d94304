package com.atlassian.mobilekit.module.authentication.localauth.ext

import android.app.Activity
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The LocalAuthAppEntryGate class is the main class of the LocalAuth flow,
 * it makes a decision to either start the LocalAuth flow, proceed with the user app entry flow,
 * or terminate the app and delegate the finishing activity fragment terminate process to the consumer .
 */
class LocalAuthAppEntryGate constructor(
    private val appEntry: LocalAuthExtAppEntry,
    private val appLockProvider: AppLockProvider,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val checkLocalAuthDispatcher: CoroutineContext = dispatcherProvider.main
) {

    // Add a small delay before the next monitor.
    private val restartDelay = 1000L

    /**
     * Initiates the AppEntryGate local authentication flow.
     *
     * This function should be invoked from the main app entry activity
     */
    fun checkLocalAuth() {

        // This branch never stopped the monitor, so it is not restarted here.
        if (appLockProvider.isLocalAuthInProgress()) {
            // If the AppLockProvider indicates Local Authentication is currently in progress
            // then we need to terminate the flow to prevent triggering nested Local Auth challenges
            terminate()
        } else {

            // Otherwise, we stop the foreground monitor and start the verification process
            appLockProvider.stopMonitor()

            // A new scope is created on every call and never cancelled. The decision and the
            // appEntry callbacks run on checkLocalAuthDispatcher, which is main by default.
            CoroutineScope(checkLocalAuthDispatcher).launch {
                var needsLocalAuth = false

                withContext(dispatcherProvider.io) {
                    // The policy check runs off the main thread, and withContext suspends until it
                    // returns, so the branch below always sees the final value.
                    needsLocalAuth = appLockProvider.shouldLocalAuthNow()
                }

                if (needsLocalAuth) {
                    // Checked and starts the Local Auth API flow
                    appEntry.startLocalAuth(appLockProvider.localAuthApi)
                } else {
                    // Proceed as Local auth successful,
                    // the reason the Local Auth check returns No Local Auth needed
                    localAuthSucceeded()
                }
            }
        }
    }

    /**
     * Processes the result of the AppEntryGate local authentication flow after the flow completes or fails.
     *
     * This function should be invoked by the consumer when the Local Authentication flow UI finishes,
     * oftentimes by calling this function from the  onActivityResult() method, to process the UI result.
     *
     * @param resultCode The result code returned by the Local Authentication flow UI.
     *                   A resultCode of Activity.RESULT_OK indicates a successful authentication,
     *                   while any other value indicates a failure or cancellation.
     */
    fun processLocalAuthResult(resultCode: Int) {
        // Only RESULT_OK counts as success. A cancel or any other code finishes the flow.
        if (resultCode == Activity.RESULT_OK) {
            localAuthSucceeded()
        } else {
            terminate()
            // checkLocalAuth stopped the monitor, so both outcomes must restart it. Otherwise a
            // failed attempt would leave the app unprotected on the next return to foreground.
            restartMonitoring()
        }
    }

    /**
     * Call back to the API consumer to help them finish the flow
     * and fall back to their main app entry
     */
    private fun terminate() {
        appEntry.finishFlow()
    }

    private fun localAuthSucceeded() {
        // This only schedules the restart. startMonitor runs about 1000 ms later, after
        // proceedFlow has already been called.
        restartMonitoring()
        // Call back to the API consumer
        appEntry.proceedFlow()
    }

    /**
     * Restarts the AppLockProvider's background monitoring process that checks when to perform a Local Authentication
     *
     * The monitor is restarted with a small delay controlled by the `restartDelay` property
     * `main` thread is the appropriate scheduler to trigger the initial foreground monitor
     */
    private fun restartMonitoring() {
        // The scope is tied to no lifecycle, so two quick calls schedule two startMonitor calls.
        CoroutineScope(dispatcherProvider.main).launch {
            delay(restartDelay)
            appLockProvider.startMonitor()
        }
    }
}
