/*
 * Declares the read side of device policy state that callers query: policy flags and limits, a
 * per-account app trust check, registration of listeners for policy changes, and two experimental
 * calls. Only isMAMEnabled is writable; every other property is read-only here.
 */
package com.atlassian.mobilekit.devicepolicy

import com.atlassian.mobilekit.ExperimentalMobileKitApi

interface DevicePolicyApi {
    var isMAMEnabled: Boolean
    val localAuthTimeout: Long
    val enforceLocalAuth: Boolean
    val hasNonDefaultPolicy: Boolean
    val hasStalePolicy: Boolean
    val enforceScreenshotRestriction: Boolean
    val enforceCompromisedDeviceRestriction: Boolean
    val enforceLoginAccount: String?
    val enforceClipboardRestriction: Boolean
    val enforceDataExportRestriction: Boolean
    val enforceDeviceEncryptionRestriction: Boolean
    val isStorageBad: Boolean
    val minOSRestriction: Int?
    val appTrustEnabled: Boolean

    fun shouldEngageAppTrust(accountId: String): Boolean

    fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener)
    fun unregisterDevicePolicyChangeListener(listener: DevicePolicyChangeListener)

    /**
     * Suspends, so callers need a coroutine to use it.
     */
    @ExperimentalMobileKitApi
    suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>

    @ExperimentalMobileKitApi
    fun buildReport(): Map<String, Any>?
}
