/*
 * Watches app restrictions and stores each non-null config as device policy data. On construction
 * it injects its own dependencies and then registers itself as a permanent observer on the main
 * dispatcher. Each change is reduced to its login account and written on the io dispatcher, with
 * the writes serialized by a mutex.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import androidx.lifecycle.Observer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsConfig
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreContainer
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DevicePolicyCoreRepository : Observer<AppRestrictionsConfig> {

    /**
     * Lets only one save to DevicePolicyData run at a time, since every change starts its own io
     * coroutine.
     */
    private val mutex = Mutex()

    @Inject
    lateinit var appRestrictionsDataSource: AppRestrictionsDataSource

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    init {
        // Injection has to come before the observer starts, because that step reads the lateinit
        // fields and would throw if they were still unset.
        DevicePolicyCoreContainer.component.inject(target = this)
        startAppRestrictionsObserver(this)
    }

    private fun startAppRestrictionsObserver(observer: Observer<AppRestrictionsConfig>) {
        // LiveData accepts observeForever only on the main thread, so registration is moved to the
        // main dispatcher.
        CoroutineScope(dispatcherProvider.main).launch {
            appRestrictionsDataSource.appRestrictionsState.observeForever(observer)
        }
    }

    override fun onChanged(appRestrictionsConfig: AppRestrictionsConfig?) {
        // A null config is ignored, so the stored policy keeps its last value.
        appRestrictionsConfig?.let {
            val config = DevicePolicyConfig(loginAccount = appRestrictionsConfig.loginAccount)
            CoroutineScope(dispatcherProvider.io).launch {
                mutex.withLock {
                    DevicePolicyData.saveDevicePolicyConfigData(devicePolicyConfig = config)
                }
            }
        }
    }
}
