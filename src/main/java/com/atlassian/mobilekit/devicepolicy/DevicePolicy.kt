/*
 * Exposes device policy restrictions by reading per-account values from a DevicePolicyDataApi and
 * reducing each map to one answer; many answers are forced to their off value when MAM is
 * disabled. On first use the object registers itself for data and feature-flag changes. Data
 * changes are debounced through a single cancellable job before listeners are told, while
 * feature-flag changes notify them at once. Boolean restrictions apply if any account sets them,
 * the local auth timeout takes the smallest non-negative value, and the minimum OS takes the
 * highest value.
 */
package com.atlassian.mobilekit.devicepolicy

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.PolicyFilter
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DevicePolicy : DevicePolicyApi, DevicePolicyDataChangeListener,
    DevicePolicyFeatureFlagChangeListener {
    /**
     * Read each time a debounce scope is built, so replacing it affects only later notifications.
     */
    internal var dispatcherProvider = DispatcherProvider()

    // This delay is to throttle the device policy change notifications so that onDevicePolicyChanged is not called
    // continuously in case of rapid changes to the policy
    private const val CLIPBOARD_RESTRICTED = 2
    private const val delay = 1000L
    private const val TAG = "DevicePolicy"

    internal var devicePolicyDataApi: DevicePolicyDataApi

    /**
     * Runs once, when the object is first accessed, and registers with DevicePolicyData itself;
     * assigning another devicePolicyDataApi later changes where values are read, but not which
     * source delivers change callbacks.
     */
    init {
        devicePolicyDataApi = DevicePolicyData
        devicePolicyDataApi.apply {
            addPolicyDataChangeListener(this@DevicePolicy)
            addPolicyFeatureFlagChangeListener(this@DevicePolicy)
        }
    }

    /**
     * The pending debounce job; only the most recently started one is kept, so it can be cancelled
     * by the next change.
     */
    private var job: Job? = null

    /**
     * A copy-on-write list keeps duplicates, so a listener registered twice is called twice;
     * iteration runs on a snapshot, so listeners can unregister during a callback.
     */
    private val listeners = CopyOnWriteArrayList<DevicePolicyChangeListener>()

    override val enforceLoginAccount get() = getLoginAccount()

    override val enforceDataExportRestriction get() = getDataExportData()

    override val enforceDeviceEncryptionRestriction get() = getDeviceEncryptionData()

    override val enforceClipboardRestriction get() = getClipboardData()

    override val enforceLocalAuth get() = getLocalAuthData()

    override val enforceScreenshotRestriction get() = getScreenshotRestrictionsData()

    override val minOSRestriction get() = getMinOSRestrictionsData()

    override val hasStalePolicy get() = getPolicyStaleData()

    override val localAuthTimeout get() = getLocalAuthTimeoutData()

    override val enforceCompromisedDeviceRestriction get() = getCompromisedDeviceRestrictionsData()

    /**
     * Unlike shouldEngageAppTrust, this is true if any account enables app trust.
     */
    override val appTrustEnabled get() = mergeBoolPropertiesValues(devicePolicyDataApi.getAppTrustRestriction())

    override val hasNonDefaultPolicy get() = devicePolicyDataApi.hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)

    override fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
        listeners.add(listener)
    }

    override fun unregisterDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
        listeners.remove(listener)
    }

    override var isMAMEnabled: Boolean
        set(isMAMEnabled) {
            devicePolicyDataApi.isMAMEnabled = isMAMEnabled
        }
        get() {
            return devicePolicyDataApi.isMAMEnabled
        }

    override val isStorageBad: Boolean get() {
        return if (isMAMEnabled) {
            devicePolicyDataApi.isStorageBad
        } else {
            false
        }
    }

    override fun buildReport(): Map<String, Any>? {
        return devicePolicyDataApi.buildReport()
    }

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> {
        return devicePolicyDataApi.getAccountsMappedToOrgIds()
    }

    private fun getLoginAccount(): String? {
        return devicePolicyDataApi.getEnforceLoginAccount()
    }

    private fun getDataExportData(): Boolean {
        return mergeBoolPropertiesValues(
            devicePolicyDataApi.getDataExportRestriction()
        )
    }

    private fun getDeviceEncryptionData(): Boolean {
        return mergeBoolPropertiesValues(
            devicePolicyDataApi.getDeviceEncryptionRestriction()
        )
    }

    private fun getClipboardData(): Boolean {
        return getClipboardRestrictionValue(devicePolicyDataApi.getClipboardRestriction())
    }

    private fun getLocalAuthData(): Boolean {
        return mergeBoolPropertiesValues(
            devicePolicyDataApi.getLocalAuthRestriction()
        )
    }

    private fun getScreenshotRestrictionsData(): Boolean {
        return mergeBoolPropertiesValues(
            devicePolicyDataApi.getScreenShotRestriction()
        )
    }

    private fun getCompromisedDeviceRestrictionsData(): Boolean {
        return mergeBoolPropertiesValues(
            devicePolicyDataApi.getCompromisedDeviceRestriction()
        )
    }

    /**
     * Requires MAM, then uses only the given account's own value; other accounts enabling app
     * trust do not count.
     */
    override fun shouldEngageAppTrust(accountId: String): Boolean {
        if (!isMAMEnabled) return false

        return isAppTrustEnabled(accountId)
    }

    private fun getPolicyStaleData(): Boolean {
        return if (isMAMEnabled) {
            devicePolicyDataApi.hasStalePolicy()
        } else {
            false
        }
    }

    private fun getLocalAuthTimeoutData(): Long {
        return getLocalAuthTimeoutValue(devicePolicyDataApi.getLocalAuthTimeout())
    }

    private fun getMinOSRestrictionsData(): Int? {
        return getMinOSValue(devicePolicyDataApi.getMinOSRestriction())
    }

    internal fun notifyDevicePolicyChange() {
        listeners.forEach { listener ->
            listener.onDevicePolicyChanged()
        }
    }

    private fun mergeBoolPropertiesValues(accountPolicyMap: Map<String, Boolean>): Boolean {
        if (!isMAMEnabled) return false
        // True if any account sets true, and an empty map gives false; for example, {a=false,
        // b=true} gives true.
        return accountPolicyMap.values.fold(false) { acc, value -> acc || value }
    }

    private fun getLocalAuthTimeoutValue(accountPolicyMap: Map<String, Long>): Long {
        val localAuthTimeoutMap = if (!isMAMEnabled) {
            0L
        } else {
            // Keeps the smallest non-negative timeout and skips negative values; for example,
            // {a=300, b=-1, c=60} gives 60.
            var minVal = Long.MAX_VALUE
            accountPolicyMap.values.forEach { timeout ->
                if (timeout in 0 until minVal) {
                    minVal = timeout
                }
            }
            minVal
        }
        // Long.MAX_VALUE means no usable timeout was found (an empty map or only negatives), which
        // is reported as 0, the same as when MAM is disabled.
        return if (localAuthTimeoutMap < Long.MAX_VALUE) {
            localAuthTimeoutMap
        } else {
            0
        }
    }

    private fun getClipboardRestrictionValue(accountPolicyMap: Map<String, Int?>): Boolean {
        if (!isMAMEnabled) return false
        // Starts below any real value, so an empty or all-null map stays at Int.MIN_VALUE and
        // yields false.
        var maxClipboardValue = Int.MIN_VALUE
        accountPolicyMap.forEach { (_, value) ->
            if (value != null) {
                maxClipboardValue = maxClipboardValue.coerceAtLeast(value)
            }
        }

        // True only when the highest non-null value equals CLIPBOARD_RESTRICTED; for example,
        // {a=1, b=2} gives true, while {a=3} gives false.
        return !(maxClipboardValue < 0 || maxClipboardValue != CLIPBOARD_RESTRICTED)
    }

    private fun getMinOSValue(accountPolicyMap: Map<String, Int?>): Int? {
        if (!isMAMEnabled) return null
        // Takes the highest non-null version across accounts; for example, {a=26, b=null, c=29}
        // gives 29, while an empty map, an all-null map or a negative maximum gives null.
        var minimumOsVersion = Int.MIN_VALUE
        accountPolicyMap.forEach { (_, value) ->
            if (value != null) {
                minimumOsVersion = minimumOsVersion.coerceAtLeast(value)
            }
        }
        return if (minimumOsVersion < 0) {
            null
        } else {
            minimumOsVersion
        }
    }

    private fun isAppTrustEnabled(accountId: String): Boolean {
        // Returns the value at the first entry whose id matches, or false when the account has no
        // entry.
        devicePolicyDataApi.getAppTrustRestriction().forEach { (id, value) ->
            if (id == accountId) {
                return value
            }
        }

        return false
    }

    private fun getScope(forJob: Job): CoroutineScope {
        return object : CoroutineScope {
            /**
             * The context combines the main dispatcher with the given job, so cancelling that job
             * stops the delayed notification.
             */
            override val coroutineContext: CoroutineContext
                get() = dispatcherProvider.main + forJob
        }
    }

    override fun onDataChanged(key: String) {
        // Cancelling the previous job restarts the one-second window on every change: changes at 0
        // ms and 600 ms yield a single notification near 1600 ms.
        job?.cancel()
        job = Job()
        job?.let { forJob ->
            getScope(forJob).launch {
                delay(delay)
                notifyDevicePolicyChange()
            }
        }
    }

    override fun onFeatureFlagChanged(mamEnabled: Boolean) {
        // Feature-flag changes skip the debounce and notify listeners immediately on the calling
        // thread.
        Sawyer.safe.d(TAG, "MAM feature flag changed updating policies")
        notifyDevicePolicyChange()
    }
}
