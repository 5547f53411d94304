/*
 * Successful token validation result, holding the signed JWT as a string.
 */
package com.atlassian.mobilekit.apptrust.result

data class IntegrityTokenValidationSuccess(
    val signedJWT: String
) : AppTrustTokenValidationResult()
