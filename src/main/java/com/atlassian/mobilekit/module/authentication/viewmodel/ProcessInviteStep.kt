/*
 * Holds an invite flow status together with the token module API as one data-class value, compared
 * and copied by those two fields.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

data class ProcessInviteStep(
    val status: InviteFlowStatus,
    val authTokenModuleApi: AuthTokenModuleApi
)
