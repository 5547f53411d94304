package com.atlassian.mobilekit.apptrust.result

/**
 * Sealed class used to represent the result of the token validation process.
 */
sealed class AppTrustTokenValidationResult
