package com.atlassian.mobilekit.apptrust.result

/**
 * Integrity service is not available.
 * @property errorMessage Error message
 */
data class AppTrustPlayIntegrityPlayServiceUnavailable(val errorMessage: String) : AppTrustPlayIntegrityResult()
