/*
 * Lists the ways a policy update can fail, and overrides toString so each value prints a readable
 * message instead of its constant name.
 */
package com.atlassian.mobilekit.devicepolicycore

enum class ErrorType {
    BAD_STORAGE_ERROR,
    POLICY_NETWORK_ERROR,
    STORAGE_SAVE_ERROR,
    UNKNOWN_ERROR;

    override fun toString() = when (this) {
        BAD_STORAGE_ERROR -> "MAM storage is corrupted."
        POLICY_NETWORK_ERROR -> "Network error when updating MAM policy."
        STORAGE_SAVE_ERROR -> "Storage error when saving MAM policy."
        UNKNOWN_ERROR -> "Something went wrong updating policies"
    }
}
