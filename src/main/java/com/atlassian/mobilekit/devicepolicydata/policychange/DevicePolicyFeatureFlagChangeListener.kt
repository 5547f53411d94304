/*
 * Callback that receives the new mamEnabled value after a change.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

interface DevicePolicyFeatureFlagChangeListener {
    fun onFeatureFlagChanged(mamEnabled: Boolean)
}
