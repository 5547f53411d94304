/*
 * Maps app trust errors and auth environments onto this module's types:
 * convertAppTrustErrorTypeToTokenError turns any throwable into a TokenError type, and
 * getAppTrustEnvironment picks the app trust environment for an auth environment.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

const val CLIENT_ASSERTION_TYPE = "urn:atlassian:attestation:client"

/**
 * Only AppTrustAPIError carries an error type; any other throwable becomes UNKNOWN_ERROR.
 */
fun convertAppTrustErrorTypeToTokenError(cause: Throwable) = if (cause is AppTrustAPIError) {
    mapAppTrustErrorTypeToTokenError(cause.errorType)
} else {
    Type.UNKNOWN_ERROR
}

/**
 * The when has no else branch, so every AppTrustAPIError type must be mapped here for the code to
 * compile.
 */
private fun mapAppTrustErrorTypeToTokenError(errorType: AppTrustAPIError.Type) = when (errorType) {
    AppTrustAPIError.Type.IO_ERROR -> Type.IO_ERROR
    AppTrustAPIError.Type.TIMEOUT -> Type.TIMEOUT
    AppTrustAPIError.Type.NO_CONNECTIVITY -> Type.NO_CONNECTIVITY
    AppTrustAPIError.Type.WRONG_CREDENTIALS -> Type.WRONG_CREDENTIALS
    AppTrustAPIError.Type.APP_TRUST_BAD_REQUEST -> Type.APP_TRUST_BAD_REQUEST
    AppTrustAPIError.Type.APP_TRUST_VALIDATION_FAILED -> Type.APP_TRUST_VALIDATION_FAILED
    AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE -> Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE
    // The only case whose name changes: a missing Play Store is reported as unavailable.
    AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND -> Type.APP_TRUST_PLAY_STORE_UNAVAILABLE
    AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED -> Type.APP_TRUST_PLAY_STORE_OUTDATED
    AppTrustAPIError.Type.UNKNOWN_ERROR -> Type.UNKNOWN_ERROR
}

/**
 * STG and DEV map directly; every other auth environment falls back to PROD.
 */
fun getAppTrustEnvironment(authEnvironment: AuthEnvironment): AppTrustEnvironment = when (authEnvironment) {
    AuthEnvironment.STG -> AppTrustEnvironment.STG
    AuthEnvironment.DEV -> AppTrustEnvironment.DEV
    else -> AppTrustEnvironment.PROD
}
