/*
 * Keeps the stored device policy config in step with the app restrictions the data source reports.
 * Construction starts a collector on the io dispatcher that turns each emitted state into a
 * DevicePolicyConfig and saves it. Storage errors are logged and reported to analytics without
 * ending the collection. updateAppRestrictions only forwards to the data source.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AppRestrictionsRepository(
    private val appRestrictionsDataSource: AppRestrictionsDataSource,
    internal val devicePolicyDataApi: DevicePolicyDataApi,
    internal val analytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider,
) {
    private val mutex = Mutex()

    init {
        // Runs at construction, so saving begins as soon as the repository exists, before any call
        // to updateAppRestrictions.
        startAppRestrictionsObserver()
    }

    private fun startAppRestrictionsObserver() {
        // The scope is created here and kept nowhere, so this class has no handle to cancel the
        // collection.
        CoroutineScope(dispatcherProvider.io).launch {
            appRestrictionsDataSource.getAppRestrictionsState().collect { appConfig ->
                val appRestrictionsConfig = DevicePolicyConfig(
                    loginAccount = appConfig.loginAccount,
                )

                // Each save runs while holding the lock, so saves go through it one at a time.
                mutex.withLock {
                    try {
                        devicePolicyDataApi.saveAppRestrictionsConfigData(appRestrictionsConfig)
                    } catch (e: Exception) {
                        // Only the exception message is logged, and the error does not leave the
                        // loop, so the next emitted state is still collected.
                        Sawyer.unsafe.d(TAG, "Storage error when saving app config", e.message)
                        analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storeAppConfigErrorEvent)
                    }
                }
            }
        }
    }

    fun updateAppRestrictions() {
        // Nothing is saved here; any resulting change is stored by the collector started in init.
        appRestrictionsDataSource.handleAppRestrictionsUpdate()
    }

    companion object {
        private const val TAG = "AppRestrictionsRepository"
    }
}
