/*
 * Parcelable flow status carrying a result code, a local account id and an optional remote id that
 * can be set later.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import kotlinx.parcelize.Parcelize

@Parcelize
data class FlowCompleted(val resultCode: Int, val accountLocalId: String, var accountRemoteId: String? = null) : AuthFlowStatus()
