/*
 * Keeps the on-device map of MAM policies, keyed by account, in step with what the remote data
 * source returns and with the accounts that are still present. Network fetches run on the IO
 * dispatcher. Every step that reads the saved map and writes a new one back holds a single Mutex,
 * which covers bulk fetch merging, single-account saves and pruning. Outcomes reach callers
 * through callbacks. setAccountDataProvider must be called before pruning can happen, because it
 * also removes stored entries for accounts the provider no longer lists.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.ErrorType
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AtlassianPolicyRepository(
    private val atlassianPolicyDataSource: AtlassianPolicyDataSource,
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val clock: Clock,
    private val analytics: DevicePolicyCoreAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val buildConfigInfo: BuildConfigInfo
) {

    /**
     * Guards the saved policy map. Each path that reads the map and then saves a new one holds
     * this lock across both steps, so a concurrent prune or save cannot be lost between the read
     * and the write.
     */
    private val mutex = Mutex()

    /**
     * The data source receives the provider before pruning is launched. Pruning runs in its own
     * coroutine, and this method does not wait for it.
     */
    fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        atlassianPolicyDataSource.setAccountDataProvider(accountDataProvider)
        syncStorage(accountDataProvider = accountDataProvider)
    }

    /**
     * A thin wrapper over fetchAtlassianPolicies. A null callback means the result is dropped.
     */
    fun updateAtlassianPolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        fetchAtlassianPolicies(coreUseCaseContext = coreUseCaseContext) { result ->
            callback?.invoke(result)
        }
    }

    /**
     * Unlike fetchAtlassianPolicies, this builds headers from the given map and stores nothing.
     * Pair it with savePolicy to persist the response.
     */
    suspend fun fetchPolicy(authHeaders: Map<String, String>, environment: DevicePolicyEnvironment, coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null): AtlassianPolicyResult = atlassianPolicyDataSource.fetchAtlassianPolicies(
        headersProvider = HeadersProviderFactory.create(authHeaders),
        environment = environment,
        coreUseCaseContext = coreUseCaseContext
    )

    /**
     * Merges one account's response into the saved map and saves the whole map. Any existing entry
     * for that account is replaced. The callback runs on the main dispatcher.
     */
    fun savePolicy(accountId: String, environment: DevicePolicyEnvironment, policyResponse: AtlassianPolicyResponse, callback: (DevicePolicyDataStorageResult) -> Unit) {
        CoroutineScope(dispatcherProvider.io).launch {
            mutex.withLock {
                val data = updatePolicyForSingleAccount(accountId = accountId, environment = environment, policy = policyResponse)
                val atlassianPolicyConfig = AtlassianPolicyConfig(data)
                val savePolicyResult = devicePolicyDataApi.saveAtlassianPoliciesData(
                    atlassianPolicyConfig
                )
                withContext(dispatcherProvider.main) {
                    callback(savePolicyResult)
                }
            }
        }
    }

    fun fetchAtlassianPolicies(
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)? = null
    ) {
        // With MAM off, nothing is fetched or saved, and the callback runs synchronously on the
        // caller's thread.
        if (!devicePolicyDataApi.isMAMEnabled) {
            callback?.invoke(DevicePolicyUpdateResult.MAMDisabled)
            return
        }
        CoroutineScope(dispatcherProvider.io).launch {
            // The network call runs outside the lock, so a slow fetch does not block saves or
            // pruning. Only the merge and the save are serialized.
            val policyMap = atlassianPolicyDataSource.fetchAtlassianPolicies(coreUseCaseContext = coreUseCaseContext)
            mutex.withLock {
                val (isSuccess, data) = getUpdatedPolicyMapWithStatus(policyMap)

                Sawyer.safe.d(TAG, "Policies fetch complete")
                // When storage is bad and the fetch failed, the method returns without writing, so
                // the stored map is left untouched. When the fetch succeeded, it still saves even
                // though storage is bad.
                if (devicePolicyDataApi.isStorageBad && !isSuccess) {
                    callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.BAD_STORAGE_ERROR))
                    return@withLock
                }
                val atlassianPolicyConfig = AtlassianPolicyConfig(data)
                val savePolicyResult = devicePolicyDataApi.saveAtlassianPoliciesData(
                    atlassianPolicyConfig
                )

                // The order of these branches matters. A save error is reported before a fetch
                // failure, so a failed fetch with a failed save yields STORAGE_SAVE_ERROR. For
                // example, isSuccess false with a save result of Success yields
                // POLICY_NETWORK_ERROR. The callback runs on the IO thread while the lock is still
                // held, unlike savePolicy, which switches to main.
                when {
                    isSuccess && savePolicyResult == DevicePolicyDataStorageResult.Success -> {
                        callback?.invoke(DevicePolicyUpdateResult.Success)
                    }

                    savePolicyResult == DevicePolicyDataStorageResult.Error -> {
                        analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storePoliciesErrorEvent)
                        Sawyer.safe.recordBreadcrumb("Storage error when saving MAM policy", emptyMap())
                        callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.STORAGE_SAVE_ERROR))
                    }

                    !isSuccess -> {
                        callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.POLICY_NETWORK_ERROR))
                    }

                    else -> {
                        // This branch is reached only when the fetch succeeded but the save
                        // returned something other than Success or Error.
                        callback?.invoke(DevicePolicyUpdateResult.Error(ErrorType.UNKNOWN_ERROR))
                    }
                }
            }
        }
    }

    // Accounts without a fetched policy keep their previously saved entry; a missing
    // policy counts as a failure in debug builds or for the PROD environment.
    private fun getUpdatedPolicyMapWithStatus(policyMap: Map<String, AtlassianPolicyEntry>): Pair<Boolean, Map<String, AtlassianPolicyEntry>> {
        // The flag starts true and can only flip to false. One qualifying missing policy fails the
        // whole update.
        var isSuccess = true
        val data = mutableMapOf<String, AtlassianPolicyEntry>()

        // The saved map is read once before the loop. When it is null, accounts whose policy is
        // missing get no entry in data at all.
        val existingPolicyResponse = devicePolicyDataApi.getSavedMAMPolicyMap()
        // Only keys present in policyMap reach data. Saved entries for accounts absent from this
        // fetch are therefore dropped when data is saved.
        policyMap.forEach { (key, value) ->
            if (value.atlassianPolicyResponse != null) {
                data[key] = value
            } else {
                // A missing non-PROD policy in a release build keeps isSuccess true, while the
                // same entry in a debug build fails the update.
                if (buildConfigInfo.isDebug || value.env == DevicePolicyEnvironment.PROD) {
                    isSuccess = false
                }

                // Falling back to the previously saved entry means a failed fetch for one account
                // does not wipe that account's stored policy.
                existingPolicyResponse?.get(key)?.let {
                    data.put(key, it)
                }
            }
        }

        return Pair(isSuccess, data)
    }

    private fun updatePolicyForSingleAccount(accountId: String, environment: DevicePolicyEnvironment, policy: AtlassianPolicyResponse): Map<String, AtlassianPolicyEntry> {
        // The saved map is read again here, inside savePolicy's lock, so the merge sees the latest
        // stored state.
        val existingPolicyResponse = devicePolicyDataApi.getSavedMAMPolicyMap()
        val policyEntry = AtlassianPolicyEntry(
            atlassianPolicyResponse = policy,
            env = environment,
            lastUpdatedPolicyTimestamp = clock.getCurrentTimeInMillis()
        )
        // The saved map is copied so that other accounts' entries survive. With nothing saved, the
        // result holds only this account.
        val newPolicyMap = if (existingPolicyResponse != null) {
            val map = existingPolicyResponse.toMutableMap()
            map[accountId] = policyEntry
            map
        } else {
            mutableMapOf(accountId to policyEntry)
        }
        return newPolicyMap
    }

    private fun syncStorage(accountDataProvider: AccountDataProvider) {
        CoroutineScope(dispatcherProvider.io).launch {
            mutex.withLock {
                val existingData = devicePolicyDataApi.getSavedMAMPolicyMap()

                // Null or empty storage needs no pruning, so the account list is not even
                // requested.
                if (!existingData.isNullOrEmpty()) {
                    // Stored keys are compared against each account's remoteId. A set makes each
                    // lookup constant time.
                    val activeUserIds = accountDataProvider.getAccountData().map {
                        it.remoteId
                    }.toSet()
                    var foundMismatch = false

                    val newSavedData = mutableMapOf<String, AtlassianPolicyEntry>()
                    existingData.entries.forEach { (userId, policyResponse) ->
                        if (activeUserIds.contains(userId)) {
                            newSavedData[userId] = policyResponse
                        } else {
                            foundMismatch = true
                        }
                    }

                    // The map is written only when at least one entry was removed. When every
                    // stored account is still active, no save happens.
                    if (foundMismatch) {
                        val atlassianPolicyConfig = AtlassianPolicyConfig(newSavedData)
                        devicePolicyDataApi.saveAtlassianPoliciesData(
                            atlassianPolicyConfig
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the log tag for the debug message written when a fetch completes.
         */
        private const val TAG = "AtlassianPolicyRepository"
    }
}
