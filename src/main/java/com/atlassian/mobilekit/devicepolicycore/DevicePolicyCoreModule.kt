/*
 * Wires up the device policy core at construction. It builds the Dagger component, injects the
 * repositories, scheduler, notification handler and analytics, initializes the data API, and then
 * listens for MAM flag changes. After that, public calls delegate to those injected collaborators.
 * The component is held in a shared static container, so constructing another module replaces it.
 * Supplying an account data provider, or turning MAM on, schedules the polling job; turning MAM
 * off cancels it.
 */
package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.di.DaggerDevicePolicyCoreComponent
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreContainer
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject

/**
 * Main entry point to all device policy related functionality.
 * You should only interact with the *Api interfaces to access data from features we expose for/expect to use within the module
 *
 * @property devicePolicyDataApi central data contract
 */
class DevicePolicyCoreModule(
    application: Application,
    configuration: DevicePolicyConfiguration,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    experimentsClient: ExperimentsClient,
    userContextProvider: UserContextProvider
) : DevicePolicyCoreModuleApi, DevicePolicyFeatureFlagChangeListener {

    init {
        // Must run first: the inject call below reads this component, and the lateinit fields stay
        // unset until that call completes.
        DevicePolicyCoreContainer.component = DaggerDevicePolicyCoreComponent.factory()
            .create(application, configuration, atlassianAnonymousTracking, experimentsClient, userContextProvider)

        DevicePolicyCoreContainer.component.inject(this)
        // Initialized before the listener is added, and given the application context rather than
        // the Application itself.
        devicePolicyDataApi.initialize(application.applicationContext, experimentsClient, userContextProvider)
        // From here on, flag changes reach onFeatureFlagChanged, which schedules or cancels the
        // polling job.
        devicePolicyDataApi.addPolicyFeatureFlagChangeListener(this)
    }

    /**
     * Init blocks and initializers run in declaration order, but lateinit fields have no
     * initializer, so the values injected in the init block above are not overwritten.
     */
    @Inject
    internal lateinit var devicePolicyDataApi: DevicePolicyDataApi

    @Inject
    internal lateinit var atlassianPolicyRepository: AtlassianPolicyRepository

    @Inject
    internal lateinit var appRestrictionsRepository: AppRestrictionsRepository

    @Inject
    internal lateinit var devicePolicyScheduler: DevicePolicyScheduler

    @Inject
    internal lateinit var remoteNotificationsHandler: RemoteNotificationsHandlerApi

    @Inject
    internal lateinit var analytics: DevicePolicyCoreAnalytics

    /**
     * Updates app restrictions and remote policies.
     * @param callback receives the update result
     */
    override suspend fun updatePolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        // Suspend only at the API level; the internal call itself does not suspend.
        updatePoliciesInternal(coreUseCaseContext, callback)
    }

    override suspend fun fetchPolicy(
        authHeaders: Map<String, String>,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        return atlassianPolicyRepository.fetchPolicy(authHeaders, environment, coreUseCaseContext)
    }

    override fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        // The same provider feeds both the repository and, wrapped, the data API, so both read the
        // same accounts.
        atlassianPolicyRepository.setAccountDataProvider(accountDataProvider)
        devicePolicyDataApi.setAccountsInfoProvider(
            AccountsInfoProviderImpl(
                accountDataProvider
            )
        )
        // Runs on every call, so setting a provider again schedules the job again.
        devicePolicyScheduler.scheduleUpdatePolicyJob()
    }

    /**
     * Saves policy for given accountId in supplied environment
     */
    override fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    ) {
        // The callback goes to the repository unchanged and receives its storage result.
        atlassianPolicyRepository.savePolicy(accountId, environment, policy, callback)
    }

    /**
     * Handles remote notification.
     * @return true, if notification was handled by this module, false - otherwise
     */
    override fun handleRemoteNotification(notificationData: Map<String, String>): Boolean {
        return remoteNotificationsHandler.handleRemoteNotification(notificationData)
    }

    override fun onFeatureFlagChanged(mamEnabled: Boolean) {
        // True schedules the update policy job and false cancels it; no other state is kept here.
        if (mamEnabled) {
            Sawyer.safe.d(TAG, "MAM feature enable, rescheduling polling job")
            devicePolicyScheduler.scheduleUpdatePolicyJob()
        } else {
            Sawyer.safe.d(TAG, "MAM feature disable, canceling polling job")
            devicePolicyScheduler.cancelUpdatePolicyJob()
        }
    }

    private fun updatePoliciesInternal(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        // App restrictions are refreshed first. The callback is passed only to the Atlassian
        // policy update, so the app restriction refresh does not report through it.
        appRestrictionsRepository.updateAppRestrictions()
        atlassianPolicyRepository.updateAtlassianPolicies(coreUseCaseContext, callback)
    }

    private companion object {
        /**
         * Log tag for the Sawyer debug lines in onFeatureFlagChanged.
         */
        private const val TAG = "DevicePolicyCoreModule"
    }
}
