package com.atlassian.mobilekit.apptrust.result

/**
 * Integrity check failed in regards of networking.
 * @property errorMessage Error message
 */
data class AppTrustPlayIntegrityNetworkError(val errorMessage: String) : AppTrustPlayIntegrityResult()
