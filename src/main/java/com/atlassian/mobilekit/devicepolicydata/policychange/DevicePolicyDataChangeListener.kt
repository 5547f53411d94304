/*
 * Callback that receives the key of the policy data that has changed.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

interface DevicePolicyDataChangeListener {
    fun onDataChanged(key: String)
}
