package com.atlassian.mobilekit.apptrust.result

/**
 * Play Store is not available
 * @property errorMessage Error message
 */
data class AppTrustPlayIntegrityPlayStoreUnavailable(val errorMessage: String) : AppTrustPlayIntegrityResult()
