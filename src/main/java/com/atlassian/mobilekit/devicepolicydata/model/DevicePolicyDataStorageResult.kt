/*
 * Reports a storage outcome as one of two singletons, Success or Error.
 */
package com.atlassian.mobilekit.devicepolicydata.model

sealed class DevicePolicyDataStorageResult {
    object Success : DevicePolicyDataStorageResult()
    object Error : DevicePolicyDataStorageResult()
}
