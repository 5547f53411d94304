/*
 * Failed token validation result, holding the AppTrustAPIError that describes the failure.
 */
package com.atlassian.mobilekit.apptrust.result

data class IntegrityTokenValidationFailure(
    val error: AppTrustAPIError
) : AppTrustTokenValidationResult()
