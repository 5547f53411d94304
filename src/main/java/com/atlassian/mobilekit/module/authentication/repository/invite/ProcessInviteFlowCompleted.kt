/*
 * Invite flow status carrying a result code and a required local account id; the remote account id
 * and continue URL may be null.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProcessInviteFlowCompleted(val resultCode: Int, val accountLocalId: String,
                                                                  val accountRemoteId: String?,
                                                                  val continueUrl: String?) : InviteFlowStatus()
