/*
 * Keeps a per-account map of policy entries read from a file store and answers restriction queries
 * from it. A coroutine started at construction observes the stored config and, through
 * PolicyConfigCollector, replaces the cached map and marks it loaded. getMAMPolicyMap reads the
 * store directly whenever nothing is loaded yet, and saving clears the loaded flag so the next
 * read goes back to the store. Each restriction getter walks that same map, leaves out accounts
 * with no policy response, and returns an empty map when no map can be read. Read, observe and
 * save failures set isStorageBad, and the listener hears only changes of that status.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Building an instance launches the observation coroutine in init. The secondary constructor
 * creates the file store and then delegates here.
 */
class AtlassianPolicyDataStore(
    private val fileStore: FileStore,
    dispatcherProvider: DispatcherProvider,
    private var storageStatusListener: StorageStatusListener?,
    private val buildConfigInfo: BuildConfigInfo = DefaultBuildConfig(),
    private val orgSpecificDevicePolicyProvider: OrgSpecificDevicePolicyProvider
) {

    /**
     * Set to true by any failed read, observation or save, and to false after a successful one. It
     * changes only through setStorageBad.
     */
    var isStorageBad = false
            private set

    /**
     * Cached policy map, keyed by account id.
     */
    @VisibleForTesting
    internal var mPolicyMap: Map<String, AtlassianPolicyEntry>? = null

    /**
     * While false, getMAMPolicyMap reads the file store synchronously. Collector emissions and
     * successful reads set it to true, and each save sets it back to false.
     */
    @VisibleForTesting
    internal var dataLoaded = AtomicBoolean(false) // starts off as false

    /**
     * Parent job of the coroutines launched in coroutineScope, so cancelling it stops the
     * observation.
     */
    internal val job = Job()
    /**
     * The scope reads job from this store, and init launches into the scope. Properties and init
     * run in textual order, so job and this scope must stay declared above init.
     */
    private val coroutineScope = PolicyStoreScope(dispatcherProvider, this)

    init {
        /* Observe the stored policy config and keep the cached map in sync */
        coroutineScope.launch {
            try {
                // collect suspends while the flow is active. Normal completion marks storage good,
                // and a thrown exception marks it bad and is logged.
                fileStore.observe(KEY_MAM_POLICY).collect(PolicyConfigCollector(this@AtlassianPolicyDataStore))

                // collection finished without an error, so storage is fine
                setStorageBad(false)
            } catch (e: Exception) {
                setStorageBad(true)
                Sawyer.unsafe.d(TAG, "Error retrieving policy map", e)
            }
        }
    }

    constructor(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        storageStatusListener: StorageStatusListener?,
        fileStoreFactory: FileStoreFactory,
        orgSpecificDevicePolicyProvider: OrgSpecificDevicePolicyProvider
    ) : this(
        fileStore = fileStoreFactory.createFileStore(
            context,
            "mam-policy-store",
            "mobile-security",
            MemoryCacheType.LRU(1.MiB.toBytes.toInt()),
            DiskCacheType.Persistent(Storage.INTERNAL)
        ),
        dispatcherProvider = dispatcherProvider,
        storageStatusListener = storageStatusListener,
        orgSpecificDevicePolicyProvider = orgSpecificDevicePolicyProvider
    )

    /**
     * Calls the listener only when the flag actually changes, so two failures in a row notify
     * once.
     */
    private fun setStorageBad(value: Boolean) {
        val isChangeInStatus = isStorageBad != value
        isStorageBad = value
        if (isChangeInStatus) {
            storageStatusListener?.onStorageStatusChanged()
        }
    }

    /**
     * Function exposed to the app to save the Policy Map
     *
     * @param config
     */
    suspend fun saveMAMPolicyMap(config: AtlassianPolicyConfig): Result<Unit> {
        // Cleared before the write so that getMAMPolicyMap reads the store instead of returning
        // the cached map.
        dataLoaded.set(false)
        val result = fileStore.putAsync(KEY_MAM_POLICY, config)
        // A Result.Error marks storage bad and any other result marks it good. The result is
        // returned unchanged.
        setStorageBad(result is Result.Error)
        return result
    }

    fun setStorageStatusListener(listener: StorageStatusListener) {
        this.storageStatusListener = listener
    }

    /**
     * Returns the cached map once loaded. Otherwise it reads synchronously and caches the value,
     * which is null when no config is stored. On an exception it returns null and leaves
     * dataLoaded false, so the next call tries again.
     */
    fun getMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? {
        if (!dataLoaded.get()) {
            try {
                val newPolicyWrapper = fileStore.get(KEY_MAM_POLICY)
                // here we will handle if is null. it's ok if it's null. it means we have to set our map to null
                mPolicyMap = newPolicyWrapper?.mamPolicyMap
                // policy retrieval succeeded, set as not bad
                dataLoaded.set(true)
                setStorageBad(false)
            } catch (e: Exception) {
                setStorageBad(true)
                return null
            }
        }
        return mPolicyMap
    }

    /**
     * Returns a new set copied from the map's keys, or null when no map is available.
     */
    val accountIds: Set<String>?
        get() {
            val policyMap = getMAMPolicyMap()
            policyMap?.let {
                val accountIdList = mutableSetOf<String>()
                accountIdList.addAll(it.keys)
                return accountIdList
            }
            return null
        }

    /**
     * Data export restriction per account id.
     *
     * @return DataExportRestriction
     */
    fun getDataExportRestriction(): Map<String, Boolean> {
        // Accounts whose atlassianPolicyResponse is null get no entry.
        // orgSpecificDevicePolicyProvider decides which filters count toward the restriction.
        val policyMap: Map<String, AtlassianPolicyEntry> = getMAMPolicyMap() ?: return emptyMap()
        val dataExportMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                dataExportMap[key] = it.isDataExportRestricted { filter -> orgSpecificDevicePolicyProvider.shouldIncludePolicyInFilter(filter) }
            }
        }

        return dataExportMap
    }

    /**
     * Clipboard restriction per account id.
     */
    fun getClipboardRestriction(): Map<String, Int?> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val clipboardMap = mutableMapOf<String, Int?>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                clipboardMap[key] = it.getClipBoardRestriction { filter -> orgSpecificDevicePolicyProvider.shouldIncludePolicyInFilter(filter) }
            }
        }

        return clipboardMap
    }

    /**
     * Unlike the data export, clipboard and screenshot getters, this one passes no filter from the
     * org-specific provider.
     */
    fun getLocalAuthRestriction(): Map<String, Boolean> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val localAuthMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                localAuthMap[key] = it.isLocalAuthRequired()
            }
        }

        return localAuthMap
    }

    /**
     * Screenshot restriction per account id.
     */
    fun getScreenshotRestriction(): Map<String, Boolean> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val screenshotMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                screenshotMap[key] = it.isScreenshotRestricted { filter -> orgSpecificDevicePolicyProvider.shouldIncludePolicyInFilter(filter) }
            }
        }

        return screenshotMap
    }

    /**
     * Local auth timeout per account id; accounts without a timeout are left out.
     *
     * @return LocalAuthTimeoutValues
     */
    fun getLocalAuthTimeout(): Map<String, Long> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val localAuthTimeoutMap = mutableMapOf<String, Long>()

        for ((key, value) in policyMap) {
            // Accounts whose timeout value is null are left out, as are accounts with no response.
            value.atlassianPolicyResponse?.getLocalAuthTimeoutValue()?.let {
                localAuthTimeoutMap[key] = it
            }
        }

        return localAuthTimeoutMap
    }

    /**
     * Compromised device restriction per account id.
     *
     * @return CompromisedDeviceRestriction
     */
    fun getCompromisedRestriction(): Map<String, Boolean> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val compromisedMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                compromisedMap[key] = it.isCompromisedDeviceRestricted()
            }
        }

        return compromisedMap
    }

    /**
     * Device encryption requirement per account id.
     *
     * @return DeviceEncryptRestriction
     */
    fun getDeviceEncryptionRestriction(): Map<String, Boolean> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val deviceEncryptedMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                deviceEncryptedMap[key] = it.isDeviceEncryptionRequired()
            }
        }

        return deviceEncryptedMap
    }

    /**
     * Minimum OS restriction per account id.
     *
     * @return MinOSRestriction
     */
    fun getMinOSRestriction(): Map<String, Int?> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val minOSMap = mutableMapOf<String, Int?>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                minOSMap[key] = it.getMinOSRestriction()
            }
        }

        return minOSMap
    }

    /**
     * Returns the smallest timestamp among entries allowed by the environment rule, or 0 when
     * there are none. For example, {a=300, b=100} gives 100.
     */
    fun getOldestPolicyTimestamp(): Long {
        val timestamps = lastUpdatedTimestampMap
        return if (timestamps.values.isNotEmpty()) {
            timestamps.values.sortedBy { it }[0]
        } else {
            0
        }
    }

    /**
     * Entries outside PROD are skipped unless this is a debug build. NULL_POLICY matches an
     * eligible entry with no response, and NON_DEFAULT_POLICY matches one with a non-default
     * response. Any other filter, or a null map, gives false.
     */
    fun hasPolicy(filter: PolicyFilter): Boolean {
        getMAMPolicyMap()?.forEach { (_, value) ->
            // check the environment of the policy so it's not used outside of debug builds
            if (!(buildConfigInfo.isDebug || value.env == DevicePolicyEnvironment.PROD)) {
                // This only skips to the next entry; it does not leave hasPolicy.
                return@forEach
            }

            if (filter == PolicyFilter.NULL_POLICY && value.atlassianPolicyResponse == null) {
                return true
            }

            if (filter == PolicyFilter.NON_DEFAULT_POLICY) {
                if (value.atlassianPolicyResponse == null) {
                    return@forEach
                }

                if (!value.atlassianPolicyResponse.isDefault()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Account "a" holding policy "p1" yields lastUpdate_a, policy_p1 with its association, and
     * account_a={p1}. If two accounts share a policy id, the later one overwrites policy_ for that
     * id. No environment filtering applies here. When there is no map, the result is empty and
     * orgId is left out too.
     */
    fun buildReport(): Map<String, Any> {

        val policyMap = getMAMPolicyMap() ?: return emptyMap()

        val report = mutableMapOf<String, Any>()

        policyMap.forEach { (accountId, data) ->
            report["${PREFIX_LAST_UPDATE}$accountId"] = data.lastUpdatedPolicyTimestamp
            data.atlassianPolicyResponse?.let {
                val associations = mutableSetOf<String>()
                for (policy in it.policies) {
                    associations.add(policy.policyId)
                    report["$PREFIX_POLICY${policy.policyId}"] = policy.policyAssociation
                }
                report["$PREFIX_ACCOUNT$accountId"] = associations
            }
        }

        val orgId = orgSpecificDevicePolicyProvider.getCurrentOrgId()
        // orgId is added only when it is neither null nor empty.
        if (!orgId.isNullOrEmpty()) {
            report[KEY_ORG_ID] = orgId
        }

        return report
    }

    /**
     * Keeps the entries whose env is PROD, or every entry in a debug build. The result is empty
     * when no map is available.
     */
    private val lastUpdatedTimestampMap: Map<String, Long>
        get() {
            return getMAMPolicyMap()?.mapNotNull { (accountId, value) ->
                if (buildConfigInfo.isDebug || value.env == DevicePolicyEnvironment.PROD) {
                    accountId to value.lastUpdatedPolicyTimestamp
                } else {
                    null
                }
            }?.toMap() ?: emptyMap()
        }
    /**
     * Same rule as getOldestPolicyTimestamp, limited to entries with a non-default response, and 0
     * when none qualify.
     */
    fun getOldestTimestampOfNonDefaultPolicy(): Long {
        val timestamps = getLastUpdatedTimestampOfNonDefaultPolicy()
        return if (timestamps.values.isNotEmpty()) {
            timestamps.values.sortedBy { it }[0]
        } else {
            0
        }
    }

    private fun getLastUpdatedTimestampOfNonDefaultPolicy(): Map<String, Long> {
        // Keys are the cached map's keys. An entry is kept only if its response is non-null,
        // non-default and passes the environment rule.
        return getMAMPolicyMap()?.mapNotNull { (policyId, value) ->
            if (value.atlassianPolicyResponse != null &&
                !value.atlassianPolicyResponse.isDefault() &&
                (buildConfigInfo.isDebug || value.env == DevicePolicyEnvironment.PROD)
            ) {
                policyId to value.lastUpdatedPolicyTimestamp
            } else {
                null
            }
        }?.toMap() ?: emptyMap()
    }

    /**
     * Accounts with a null response get no entry.
     */
    fun getAppTrustRestriction(): Map<String, Boolean> {
        val policyMap = getMAMPolicyMap() ?: return emptyMap()
        val appTrustMap = mutableMapOf<String, Boolean>()

        for ((key, value) in policyMap) {
            value.atlassianPolicyResponse?.let {
                appTrustMap[key] = it.isAppTrustEnabled()
            }
        }
        return appTrustMap
    }

    companion object {
        const val TAG = "AtlassianPolicyDataStore"
        const val PREFIX_ACCOUNT = "account_"
        const val PREFIX_LAST_UPDATE = "lastUpdate_"
        const val PREFIX_POLICY = "policy_"
        const val KEY_ORG_ID = "orgId"
        /**
         * The single key used for the synchronous read, the observation and the save.
         */
        val KEY_MAM_POLICY = Key("key_mam_policy_identifier", AtlassianPolicyConfig::class.java)
    }
}
