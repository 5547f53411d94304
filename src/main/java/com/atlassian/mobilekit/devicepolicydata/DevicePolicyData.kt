/*
 * Keeps device policy state for the app in one process-wide singleton and answers policy queries
 * from two backing stores: a private SharedPreferences file for app restrictions such as the
 * enforced login account, and a lazily built AtlassianPolicyDataStore for per-account MAM
 * policies. initialize must run first, because every store is created from the saved context;
 * until then each getter falls back to null, an empty map, false or 0. Saves, storage status
 * changes and app-restriction preference edits all become notifications through one shared change
 * handler, which also relays the MAM feature flag. A third, deferred preference store holds the
 * scheduled poll time.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import android.content.SharedPreferences
import com.atlassian.mobilekit.coroutines.CoroutineScopeImpl
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandler
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandlerImpl
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.user.UserContextProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
object DevicePolicyData : DevicePolicyDataApi {
    private const val TAG = "DevicePolicyData"

    // 48 Hours (in milliseconds)
    private const val POLICY_STALE_PERIOD = 172_800_000L

    /**
     * The scope below receives the instance held when the object is initialised, while later
     * launches read io and main from whatever this field holds at call time.
     */
    internal var dispatcherProvider = DispatcherProvider()
    private val coroutineScope = CoroutineScopeImpl(dispatcherProvider)
    private val devicePolicyDataChangeHandler: DevicePolicyDataChangeHandler = DevicePolicyDataChangeHandlerImpl()

    /**
     * These three stay null until initialize runs, and a null context makes every lazy store
     * getter return null.
     */
    private var context: Context? = null
    private var experimentsClient: ExperimentsClient? = null
    private var userContextProvider: UserContextProvider? = null

    /**
     * Volatile so the double-checked getters see a store published by another thread without
     * entering the lock.
     */
    @Volatile
    private var appRestrictionsStore: SharedPreferences? = null

    @Volatile
    internal var atlassianPolicyDataStore: AtlassianPolicyDataStore? = null
    /**
     * Starts as true and is read and written atomically; only the isMAMEnabled setter changes it
     * and notifies listeners.
     */
    private val mamEnabled = AtomicBoolean(true)

    /**
     * The wrapper builds the SharedPreferenceStore on the IO dispatcher; callers reach the store
     * through getValue.
     */
    internal var miscStore: DeferredInitializer<SharedPreferenceStore>? = null

    private var accountsInfoProvider: AccountsInfoProvider? = null

    /**
     * Key under which the scheduled poll time is kept in the misc store.
     */
    internal val KEY_DEVICE_POLICY_POLL_TIMESTAMP = Key("KEY_DEVICE_POLICY_POLL_TIMESTAMP", Long::class)

    /**
     * Only records dependencies; stores are built on first access. A store built earlier keeps the
     * context and clients it was created with, even if this is called again.
     */
    override fun initialize(
        applicationContext: Context,
        experimentsClient: ExperimentsClient,
        userContextProvider: UserContextProvider
    ) {
        this.context = applicationContext
        this.experimentsClient = experimentsClient
        this.userContextProvider = userContextProvider
    }

    /**
     * Returns the value written by saveAppRestrictionsConfigData, or null when there is no context
     * or the key was never written.
     */
    override fun getEnforceLoginAccount(): String? {
        return getAppRestrictionsDataStore()
            ?.getString("enforceLoginAccountKey", null)
            ?: run {
                null
            }
    }

    /**
     * Each restriction getter delegates to the policy store and yields an empty map while no store
     * can be built.
     */
    override fun getDataExportRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getDataExportRestriction() ?: run { emptyMap() }

    override fun getClipboardRestriction(): Map<String, Int?> =
        getAtlassianPolicyDataStore()?.getClipboardRestriction() ?: run { emptyMap() }

    override fun getLocalAuthRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getLocalAuthRestriction() ?: run { emptyMap() }

    override fun getScreenShotRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getScreenshotRestriction() ?: run { emptyMap() }

    override fun getMinOSRestriction(): Map<String, Int?> =
        getAtlassianPolicyDataStore()?.getMinOSRestriction() ?: run { emptyMap() }

    override fun getCompromisedDeviceRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getCompromisedRestriction() ?: run { emptyMap() }

    override fun getDeviceEncryptionRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getDeviceEncryptionRestriction() ?: run { emptyMap() }

    override fun getAppTrustRestriction(): Map<String, Boolean> =
        getAtlassianPolicyDataStore()?.getAppTrustRestriction() ?: run { emptyMap() }

    override fun getLocalAuthTimeout(): Map<String, Long> =
        getAtlassianPolicyDataStore()?.getLocalAuthTimeout() ?: run { emptyMap() }

    /**
     * apply() commits asynchronously, after which sharedPrefsChangeListener, if registered,
     * reports the "enforceLoginAccountKey" change to data listeners.
     */
    override fun saveAppRestrictionsConfigData(devicePolicyConfig: DevicePolicyConfig) {
        val appRestrictionsStore = getAppRestrictionsDataStore()
        appRestrictionsStore?.edit()
            ?.putString("enforceLoginAccountKey", devicePolicyConfig.loginAccount)
            ?.apply()
    }

    /**
     * A timestamp of 0 means no non-default policy, which is never stale. Example: now 200,000,000
     * and oldest 20,000,000 gives 180,000,000, above 172,800,000, so stale; a difference of
     * exactly 172,800,000 is not.
     */
    override fun hasStalePolicy(): Boolean {
        val oldestNonDefaultPolicyTimestamp = getOldestTimestampOfNonDefaultPolicy()

        return if (oldestNonDefaultPolicyTimestamp != 0L) {
            val staleTimeDiff = clock.getCurrentTimeInMillis() - oldestNonDefaultPolicyTimestamp
            return staleTimeDiff > POLICY_STALE_PERIOD
        } else {
            false
        }
    }

    /**
     * 0 when the policy store cannot be built.
     */
    override val oldestPolicyTimestamp: Long get() = getAtlassianPolicyDataStore()?.getOldestPolicyTimestamp() ?: 0

    /**
     * Suspends until the store finishes; listeners hear about the save only when it succeeds.
     */
    override suspend fun saveAtlassianPoliciesData(
        atlassianPolicyConfig: AtlassianPolicyConfig
    ): DevicePolicyDataStorageResult = savePoliciesForEachAccount(atlassianPolicyConfig)

    override fun getAtlassianPolicyAccountIds(): Set<String>? = getAtlassianPolicyDataStore()?.accountIds

    override fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? =
        getAtlassianPolicyDataStore()?.getMAMPolicyMap()

    /**
     * A report exists only while a non-default policy is stored; otherwise, or without a store,
     * the result is null.
     */
    override fun buildReport(): Map<String, Any>? =
        if (hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)) {
            getAtlassianPolicyDataStore()?.buildReport()
        } else {
            null
        }

    /**
     * Each call replaces the previous provider; until one is set, getAccountsMappedToOrgIds
     * returns an empty map.
     */
    override fun setAccountsInfoProvider(accountsInfoProvider: AccountsInfoProvider) {
        this.accountsInfoProvider = accountsInfoProvider
    }

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> =
        accountsInfoProvider?.getAccountsMappedToOrgIds() ?: emptyMap()

    override fun addAtlassianPolicyChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        devicePolicyDataChangeHandler.registerDevicePolicyDataChangeListener(dataChangeListener)
    }

    /**
     * Registers the listener for MAM policy changes and hooks the shared preference listener so
     * app-restriction edits reach the same handler; the same listener instance is registered on
     * every call.
     */
    override fun addPolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        addAtlassianPolicyChangeListener(dataChangeListener)
        getAppRestrictionsDataStore()?.registerOnSharedPreferenceChangeListener(
            sharedPrefsChangeListener
        )
    }

    override fun addPolicyFeatureFlagChangeListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener) {
        devicePolicyDataChangeHandler.registerDevicePolicyFeatureFlagListener(featureFlagChangeListener)
    }

    /**
     * The setter notifies feature flag listeners on every assignment, including one that leaves
     * the value unchanged.
     */
    override var isMAMEnabled: Boolean
        set(isMAMEnabled) {
        mamEnabled.set(isMAMEnabled)
        devicePolicyDataChangeHandler.notifyDevicePolicyFeatureFlagChanged(isMAMEnabled)
    }
        get() = mamEnabled.get()
    /**
     * false when the policy store cannot be built.
     */
    override val isStorageBad: Boolean get() = getAtlassianPolicyDataStore()?.isStorageBad ?: false
    override fun hasPolicy(filter: PolicyFilter): Boolean =
        getAtlassianPolicyDataStore()?.hasPolicy(filter) ?: false

    /**
     * Reads give -1 when there is no store or no saved value. Writes are launched on the IO
     * dispatcher and return at once, so a read straight after a write may still see the old time.
     */
    override var scheduledPollTime: Long
        get() = getMiscStore()?.getValue()?.get(KEY_DEVICE_POLICY_POLL_TIMESTAMP) ?: -1
        set(newTimeInMillis) {
        getMiscStore()?.let { store ->
            coroutineScope.launch(dispatcherProvider.io) {
                store.getValue().put(KEY_DEVICE_POLICY_POLL_TIMESTAMP, newTimeInMillis)
            }
        }
    }

    /**
     * Double-checked lazy creation; with no context the field stays null and creation is retried
     * on the next call.
     */
    private fun getAppRestrictionsDataStore(): SharedPreferences? {
        if (appRestrictionsStore == null) {
            synchronized(this) {
                if (appRestrictionsStore == null) {
                    appRestrictionsStore = context?.getSharedPreferences(
                        "com.atlassian.mobilekit.devicepolicy.devicePolicyConfigPrefs", Context.MODE_PRIVATE
                    )
                }
            }
        }
        return appRestrictionsStore
    }

    /**
     * initialize sets context and both clients together, so the requireNotNull checks hold
     * whenever a context exists. A null context leaves the field null for a later retry.
     */
    private fun getAtlassianPolicyDataStore(): AtlassianPolicyDataStore? {
        if (atlassianPolicyDataStore == null) {
            synchronized(this) {
                if (atlassianPolicyDataStore == null) {
                    atlassianPolicyDataStore =
                        context?.let { ctx ->
                            AtlassianPolicyDataStore(
                                context = ctx,
                                dispatcherProvider = dispatcherProvider,
                                storageStatusListener = storageStatusListener,
                                fileStoreFactory = DefaultFileStoreFactory(),
                                orgSpecificDevicePolicyProvider = OrgSpecificDevicePolicyProviderImpl(
                                    OrgSpecificPolicyFeatureGate(
                                        experimentsClient = requireNotNull(experimentsClient)
                                    ),
                                    userContextProvider = requireNotNull(userContextProvider),
                                    devicePolicyDataChangeHandler = devicePolicyDataChangeHandler,
                                    dispatcherProvider = dispatcherProvider
                                )
                            )
                        }
                }
            }
        }

        return atlassianPolicyDataStore
    }

    /**
     * Same lazy pattern; only the wrapper is created here, while the preference store itself is
     * built later on the IO dispatcher.
     */
    private fun getMiscStore(): DeferredInitializer<SharedPreferenceStore>? {
        if (miscStore == null) {
            synchronized(this) {
                if (miscStore == null) {
                    miscStore =
                        context?.let { ctx ->
                            DeferredInitializer(dispatcherProvider.io, coroutineScope) {
                                SharedPreferenceStore(
                                    ctx,
                                    "com.atlassian.mobilekit.devicepolicy.sharedprefs"
                                )
                            }
                        }
                }
            }
        }
        return miscStore
    }

    /**
     * A missing store gives null, which falls into the else branch and is reported as Error. On
     * success, listeners get "atlassianMAMPolicies", the key also used by storageStatusListener.
     */
    private suspend fun savePoliciesForEachAccount(
        config: AtlassianPolicyConfig
    ): DevicePolicyDataStorageResult =
        when (getAtlassianPolicyDataStore()?.saveMAMPolicyMap(config)) {
            is Result.Success -> {
                devicePolicyDataChangeHandler.notifyDevicePolicyDataChange(
                    "atlassianMAMPolicies"
                )
                DevicePolicyDataStorageResult.Success
            }
            else -> {
                Sawyer.safe.d(
                    TAG,
                    "policies save failed, unable to notify"
                )
                DevicePolicyDataStorageResult.Error
            }
        }

    /**
     * Drops the two cached stores so the next access rebuilds them from the current context; the
     * misc store, listeners and MAM flag are kept.
     */
    internal fun reset() {
        appRestrictionsStore = null
        atlassianPolicyDataStore = null
    }

    /**
     * 0 stands for "no non-default policy", which hasStalePolicy treats as not stale.
     */
    private fun getOldestTimestampOfNonDefaultPolicy(): Long {
        return getAtlassianPolicyDataStore()?.getOldestTimestampOfNonDefaultPolicy() ?: 0
    }

    /**
     * Forwards each changed preference key to data listeners; a null key is ignored.
     */
    internal val sharedPrefsChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            key?.let {
                devicePolicyDataChangeHandler.notifyDevicePolicyDataChange(key)
            }
        }

    /**
     * Handed to the policy store at creation; its notifications are posted on the main dispatcher.
     */
    internal val storageStatusListener = object : StorageStatusListener {
        override fun onStorageStatusChanged() {
            coroutineScope.launch(dispatcherProvider.main) {
                devicePolicyDataChangeHandler.notifyDevicePolicyDataChange(
                    "atlassianMAMPolicies"
                )
            }
        }
    }

    /**
     * Internal var so the staleness check can run against a time source other than the system
     * clock.
     */
    internal var clock: Clock = object : Clock {
        override fun getCurrentTimeInMillis(): Long {
            return System.currentTimeMillis()
        }
    }
}
