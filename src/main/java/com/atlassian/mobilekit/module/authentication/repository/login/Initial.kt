/*
 * Parcelable flow status holding the current sign-up flag and an optional forced dialog message.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import kotlinx.parcelize.Parcelize

@Parcelize
data class Initial(val signUpCurrentStatus: Boolean, val forceDialogMessage: String?) : AuthFlowStatus()
