/*
 * Holds one login step: the auth flow status, the isInAtlassianNetwork flag and the token module
 * API.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

data class LoginStep(
    val status: AuthFlowStatus,
    val isInAtlassianNetwork: Boolean,
    val authTokenModuleApi: AuthTokenModuleApi,
)
