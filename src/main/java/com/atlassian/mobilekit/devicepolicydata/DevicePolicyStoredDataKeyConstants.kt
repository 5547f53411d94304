package com.atlassian.mobilekit.devicepolicydata

/**
 * Constants that contain keys for data storage for MAM device policy
 */

public object DevicePolicyStoredDataKeyConstants {

    /**
     * Passed to notifyDevicePolicyDataChange whenever the user context changes, so listeners
     * re-read the Atlassian MAM policies.
     */
    public const val ATLASSIAN_MAM_POLICIES_KEY: String = "atlassianMAMPolicies"

    public const val LOGIN_ACCOUNT_SHARED_PREFS_KEY: String = "enforceLoginAccountKey"

    public const val MISC_STORE_SHARED_PREF_NAME: String =
        "com.atlassian.mobilekit.devicepolicy.sharedprefs"

    public const val APP_RESTRICTIONS_SHARED_PREF_NAME: String =
        "com.atlassian.mobilekit.devicepolicy.devicePolicyConfigPrefs"
}
