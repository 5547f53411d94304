package com.atlassian.mobilekit.deviceintegrity.provider

import android.content.Context
import android.content.pm.PackageManager
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.deviceintegrity.storage.StoredVerdict
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import kotlinx.coroutines.withContext

/**
 * On-device check for signs of root: su binaries and root manager apps. The result is stored as
 * the local verdict, which DeviceIntegrityStorage merges with the remote one.
 */
internal class LocalIntegrityProvider(
    private val context: Context,
    private val storage: DeviceIntegrityStorage,
    private val devicePolicyApi: DevicePolicyApi,
    private val analytics: DeviceIntegrityAnalytics,
    dispatcherProvider: DispatcherProvider
) {
    private val ioDispatcher = dispatcherProvider.IO

    /**
     * Does nothing while MAM is off. A null useCaseContext sends the operational variants of the
     * analytics events, a non-null one the UI variants tagged with its screen name.
     */
    suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext? = null): StoredVerdict? {
        if (!devicePolicyApi.isMAMEnabled) return null

        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.localIntegrityStartedOperationalEvent)
        val finding = withContext(ioDispatcher) { findRootSign() }
        Sawyer.safe.d(TAG, "Local check finding = $finding")

        if (finding == null) {
            analytics.trackPlatformEvent(
                useCaseContext?.let { GASDeviceIntegrityAnalytics.getLocalIntegritySuccessEvent(it.screenName) }
                    ?: GASDeviceIntegrityAnalytics.localIntegritySuccessOperationalEvent
            )
        } else {
            analytics.trackPlatformEvent(
                useCaseContext?.let { GASDeviceIntegrityAnalytics.getLocalIntegrityBlockEvent(it.screenName) }
                    ?: GASDeviceIntegrityAnalytics.localIntegrityBlockOperationalEvent,
                mapOf(DeviceIntegrityAnalytics.ERROR_REASON to finding)
            )
        }

        val verdict = StoredVerdict(finding == null, finding)
        storage.storeLocalVerdict(verdict)
        return verdict
    }

    /**
     * Returns what was found, or null when the device shows no sign of root.
     */
    private fun findRootSign(): String? {
        SU_PATHS.firstOrNull { File(it).exists() }?.let { return "suBinary:$it" }
        ROOT_PACKAGES.firstOrNull { isInstalled(it) }?.let { return "rootApp:$it" }
        return null
    }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private const val TAG = "LocalIntegrityProvider"

        private val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su",
            "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
        )

        private val ROOT_PACKAGES = listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser"
        )
    }
}
