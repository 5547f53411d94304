/*
 * Holds one policy's settings, each defaulting to its unrestricted value, with isDefault reporting
 * whether they are still unrestricted.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MAMPolicy(
    val isScreenshotRestricted: Boolean = false,
    val clipboardRestrictions: Int = 0,
    val isDataExportRestricted: Boolean = false,
    val isLocalAuthRequired: Boolean = false,
    val isCompromisedDeviceRestricted: Boolean = false,
    val localAuthTimeout: Int? = null,
    val isDeviceEncryptionRequired: Boolean = false,
    val androidPlatformVersion: AndroidPlatformVersion? = null,
    val isAppTrustEnabled: Boolean = false,
) : Parcelable {
    /**
     * localAuthTimeout is not checked, so a policy with only a timeout set still counts as
     * default. Any non-null androidPlatformVersion, even one with a blank min, makes the policy
     * non-default.
     */
    fun isDefault(): Boolean {
        return !isDataExportRestricted &&
            clipboardRestrictions == 0 &&
            !isLocalAuthRequired &&
            !isScreenshotRestricted &&
            !isCompromisedDeviceRestricted &&
            !isDeviceEncryptionRequired &&
            androidPlatformVersion == null &&
            !isAppTrustEnabled
    }
}
