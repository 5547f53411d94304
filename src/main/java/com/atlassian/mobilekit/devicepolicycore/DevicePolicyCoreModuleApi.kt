/*
 * Defines the public contract for the device policy core module, along with a factory for it.
 * Hosts create the module through createModule and supply account data through
 * setAccountDataProvider. They then trigger updates, fetch or save policies, and route push
 * payloads to handleRemoteNotification. Defaults let callers leave out the use-case context and
 * the callback.
 */
package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

interface DevicePolicyCoreModuleApi {

    /**
     * Updates app restrictions and remote policies.
     * @param callback receives the update result
     */
    suspend fun updatePolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)? = null
    )

    /**
     * Returns the fetched result to the caller; DevicePolicyCoreModule passes the given headers
     * and environment straight to its policy repository.
     */
    suspend fun fetchPolicy(
        authHeaders: Map<String, String>,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null
    ): AtlassianPolicyResult

    /**
     * The implementation also wraps the provider for the data API and schedules the update policy
     * job.
     */
    fun setAccountDataProvider(accountDataProvider: AccountDataProvider)

    /**
     * Saves policy for given accountId in supplied environment
     */
    fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    )

    /**
     * Handles remote notification.
     * @return true, if notification was handled by this module, false - otherwise
     */
    fun handleRemoteNotification(notificationData: Map<String, String>): Boolean


    companion object {
        /**
         * Each call builds a new DevicePolicyCoreModule, which rebuilds and replaces the shared DI
         * component. If no provider is given, DefaultUserContextProvider supplies a context that
         * stays None.
         */
        fun createModule(
            application: Application,
            configuration: DevicePolicyConfiguration,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            experimentsClient: ExperimentsClient,
            userContextProvider: UserContextProvider = DefaultUserContextProvider()
        ): DevicePolicyCoreModuleApi {
            return DevicePolicyCoreModule(
                application,
                configuration,
                atlassianAnonymousTracking,
                experimentsClient,
                userContextProvider
            )
        }
    }
}
