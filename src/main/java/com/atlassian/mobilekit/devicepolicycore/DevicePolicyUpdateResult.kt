package com.atlassian.mobilekit.devicepolicycore

/**
 * Sealed, so a `when` over the result can list Success, MAMDisabled and Error without an else
 * branch.
 */
sealed class DevicePolicyUpdateResult {
    /**
     * Policies were updated successfully
     */
    object Success : DevicePolicyUpdateResult()

    /**
     * MAM is disabled
     */
    object MAMDisabled : DevicePolicyUpdateResult()

    /**
     * The error raised while updating policies
     */
    data class Error(val type: ErrorType) : DevicePolicyUpdateResult()

}
