/*
 * Sealed result of delete-account calls: can-close errors and warnings, successful deletion, the
 * EmptyErrorsWarnings marker, or a failure wrapping a ValidationError.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import com.atlassian.mobilekit.module.authentication.error.ValidationError

sealed class DeleteAccountAPIResult {
    data class CanCloseSuccess(val errors: ArrayList<CanCloseReason>, val warnings: ArrayList<CanCloseReason>) :
            DeleteAccountAPIResult()

    object DeleteAccountSuccess : DeleteAccountAPIResult()
    object EmptyErrorsWarnings : DeleteAccountAPIResult()
    data class Error(val error: ValidationError) : DeleteAccountAPIResult()
}
