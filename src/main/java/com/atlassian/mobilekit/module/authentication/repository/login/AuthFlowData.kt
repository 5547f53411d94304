/*
 * Bundles a login request and its current status with environment flags and an optional token, so
 * all of them can travel as one parcel.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.Parcelize

/**
 * authToken is the only mutable field and starts as null. When left out, both flags are false and
 * the environment is PROD.
 */
@Parcelize
data class AuthFlowData(
    val request: AuthFlowRequest,
    val status: AuthFlowStatus,
    val signUpEnabled: Boolean = false,
    val isInAtlassianNetwork: Boolean = false,
    val authEnvironment: AuthEnvironment = AuthEnvironment.PROD,
    var authToken: AuthToken? = null
) : Parcelable
