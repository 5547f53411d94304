/*
 * Declares how listeners for policy-data and feature-flag changes are registered, and the notify
 * calls that pass each change on to them.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

interface DevicePolicyDataChangeHandler {
    fun registerDevicePolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener)
    fun registerDevicePolicyFeatureFlagListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener)
    fun notifyDevicePolicyDataChange(devicePolicyKey: String)
    fun notifyDevicePolicyFeatureFlagChanged(mamEnabled: Boolean)
}
