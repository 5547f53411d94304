/*
 * Selects which row list DeleteAccountController.setContent builds.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.ui

internal enum class DeleteAccountFlowType {
    ERROR, WARNING, ERROR_FORBIDDEN
}
