/*
 * UI step for a failed request, pairing the validation error type with which delete-account
 * service call failed.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType
import com.atlassian.mobilekit.module.authentication.error.ValidationError

internal data class RequestFail(val errorType: ValidationError.Type, val serviceType: DeleteAccountServiceType) : DeleteAccountStep()
