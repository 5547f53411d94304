package com.atlassian.mobilekit.apptrust.result

/**
 * Integrity check failed for an unknown reason.
 * @property errorMessage Error message
 */
data class AppTrustPlayIntegrityFailureUnknown(val errorMessage: String) : AppTrustPlayIntegrityResult()
