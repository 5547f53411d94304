/*
 * Carries the state of one delete-account call as a parcelable value: the request, its status, the
 * service call type, and any errors, warnings, profile, site names or validation error.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the parcel code, so every property type must itself be
 * parcelable. The lists default to empty, and the profile and validation type default to null.
 */
@Parcelize
data class DeleteAccountRepoData(
    val request: DeleteAccountRepoRequest,
    val status: DeleteAccountStatus,
    val serviceCallType: DeleteAccountServiceType,
    val errors: ArrayList<CanCloseReason> = ArrayList(),
    val warnings: ArrayList<CanCloseReason> = ArrayList(),
    val addWarningInterstitialToBackStack: Boolean = false,
    val accountProfile: AuthAccountProfile? = null,
    val siteNames: List<String>? = ArrayList(),
    val validationErrorType: ValidationError.Type? = null
) : Parcelable
