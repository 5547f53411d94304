/*
 * Pairs a sign-up flow status with the token module API; the sign-up view models' LiveData emits
 * this type.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

public data class SignUpStep(
    val status: SignUpFlowStatus,
    val authTokenModuleApi: AuthTokenModuleApi
)
