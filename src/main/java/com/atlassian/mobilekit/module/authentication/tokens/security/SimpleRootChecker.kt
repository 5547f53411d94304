package com.atlassian.mobilekit.module.authentication.tokens.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Simple on-device root checker.
 * Does not send any data outside of the device, we check
 *
 * 1. test keys in Build.TAGS
 * 2. root su binaries
 * 3. installed root management apps
 * 4. root apk files
 *
 * If there's any indications of root, we consider
 * to mean that the device's security is compromised.
 */
class SimpleRootChecker(val context: Context) : RootChecker {

    /**
     * @return does the device's security seem to be compromised?
     */
    override fun isRooted(): Boolean = hasTestKeys() || rootBinaryExists() || rootApkExists() || rootAppInstalled()

    /**
     * The null check keeps contains from being called on a missing tag string.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS != null && Build.TAGS.contains(TEST_KEYS)

    private fun rootBinaryExists(): Boolean = (
        suBinaryPaths.firstOrNull {
            // An exception while probing a path, such as a denied access, counts as not found, so
            // one unreadable path cannot abort the check.
            try {
                File(it).exists()
            } catch (t: Throwable) {
                false
            }
        } != null
        )

    private fun rootAppInstalled(): Boolean {
        val packageManager = context.packageManager
        return rootApps.firstOrNull { packageName ->
            try {
                // getPackageInfo throws when the package is absent, and that is caught here as
                // "not installed".
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
            } catch (t: Throwable) {
                false
            }
        } != null
    }

    private fun rootApkExists() = (
        rootApkPaths.firstOrNull {
            try {
                File(it).exists()
            } catch (t: Throwable) {
                false
            }
        } != null
        )

    companion object {
        const val TEST_KEYS = "test-keys"

        // Only existence is tested. firstOrNull stops at the first path that exists.
        val suBinaryPaths = arrayOf(
            "/system/bin/su", "/system/bin/failsafe/su", "/system/sd/xbin/su", "/system/xbin/daemonsu",
            "/system/xbin/su", "/sbin/su", "/su/bin", "/su/bin/su", "/data/local/bin/su", "/data/local/su",
            "/data/local/xbin/su"
        )

        val rootApps = arrayOf(
            "eu.chainfire.supersu", "eu.chainfire.flash", "com.devadvance.rootcloak2"
        )

        val rootApkPaths = arrayOf(
            "/system/app/SuperSU", "/system/app/SuperSU.apk", "/system/app/Superuser.apk"
        )
    }
}
