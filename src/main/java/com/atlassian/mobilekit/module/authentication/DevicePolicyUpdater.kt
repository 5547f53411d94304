/*
 * Debounces device policy updates. Each scheduleUpdate call cancels the previous job and starts a
 * new one on the IO dispatcher that waits one second before calling updatePolicies. Because of
 * this, a burst of calls spaced less than a second apart produces only the last update.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * API for scheduling a DevicePolicy update.
 */
class DevicePolicyUpdater(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Injection uses a default DispatcherProvider, while the primary constructor accepts any
     * provider.
     */
    @Inject
    constructor(devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi) : this(
        devicePolicyCoreModuleApi,
        DispatcherProvider(),
    )

    /**
     * Holds only the most recently scheduled job; cancelling it stops whatever that run is doing,
     * whether it is still in the delay or already inside update.
     */
    private var job: Job? = null

    private suspend fun update() {
        devicePolicyCoreModuleApi.updatePolicies(
            DevicePolicyCoreUseCaseContext("DevicePolicyUpdater"),
        )
    }

    /**
     * Schedules a new MAM Update. Any existing scheduled update is canceled.
     */
    fun scheduleUpdate() {
        Sawyer.safe.d(TAG, "scheduleMAMUpdate")
        job?.cancel()
        val newJob = Job()
        job = newJob

        // The Deferred is discarded, and the scope is tied to newJob so a later cancel reaches
        // only this run.
        getScope(newJob).async {
            delay(defaultDelay)
            update()
        }
    }

    private fun getScope(forJob: Job) =
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = dispatcherProvider.io + forJob
        }

    companion object {
        internal const val TAG = "DevicePolicyUpdater"

        /**
         * 1 second delay prior to running the update.
         */
        private const val defaultDelay = 1000L
    }
}
