package com.atlassian.mobilekit.module.authentication.deleteaccount

/**
 * Result codes for the delete-account flow; the two values must stay distinct.
 */
object DeleteAccountResult {
    // Result for successful account deletion
    const val RESULT_DELETE_ACCOUNT_SUCCESS = 51027

    // Result for cancelled account deletion
    const val RESULT_DELETE_ACCOUNT_CANCELED = 51026
}
