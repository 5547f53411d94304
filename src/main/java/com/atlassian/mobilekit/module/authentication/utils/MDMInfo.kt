package com.atlassian.mobilekit.module.authentication.utils

import android.app.admin.DevicePolicyManager
import android.content.Context

import javax.inject.Inject

/**
 *  Reads the device policy configuration to identify whether the app runs in a managed work profile.
 */
@Suppress("kotlin:S6518")
internal open class MDMInfo @Inject constructor(private val context: Context) {

    /** Retrieves the current work profile owner, if any. */
    open fun getWorkProfileOwnerInfo(): String? {
        // Null when the service is unavailable; the result is then null.
        val deviceManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
        var profileOwnerPackageName: String? = null
        // activeAdmins may be null when no admins are active. If several are profile owners, the
        // last one wins.
        deviceManager?.activeAdmins?.forEach { admin ->
            if (deviceManager.isProfileOwnerApp(admin.packageName)) {
                profileOwnerPackageName = admin.packageName
            }
        }
        return profileOwnerPackageName
    }

    fun getProfileProperties(): Map<String, Any> = buildMap {
        // Always sets isWorkProfile; the owner package key is present only when an owner was
        // found.
        getWorkProfileOwnerInfo().let { workProfileOwnerPackageName ->
            if (workProfileOwnerPackageName != null) {
                put("isWorkProfile", true)
                put("workProfileOwnerPackageName", workProfileOwnerPackageName)
            } else {
                put("isWorkProfile", false)
            }
        }
    }
}
