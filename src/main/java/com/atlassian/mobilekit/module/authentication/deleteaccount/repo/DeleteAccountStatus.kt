/*
 * Enumerates states of an account-deletion flow: the can-close check with error or warning
 * outcomes, warning interstitial, confirmation dialog, deletion outcomes, and generic request
 * start or failure.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

enum class DeleteAccountStatus {
    START_CAN_CLOSE_REQUEST,
    CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW,
    CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW,
    START_WARNING_INTERSTITIAL_FLOW,
    WARNING_INTERSTITIAL_FLOW_STARTED,
    SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG,
    DELETE_ACCOUNT_DIALOG_DISMISSED,
    DELETE_ACCOUNT_REQUEST_SUCCESS,
    DELETE_ACCOUNT_CANCELED,
    DELETE_ACCOUNT_COMPLETE,
    REQUEST_STARTED,
    REQUEST_FAIL
}
