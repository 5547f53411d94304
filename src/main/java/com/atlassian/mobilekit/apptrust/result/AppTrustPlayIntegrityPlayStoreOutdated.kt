package com.atlassian.mobilekit.apptrust.result

/**
 * Play Store version is outdated
 * @property errorMessage Error message
 */
data class AppTrustPlayIntegrityPlayStoreOutdated(val errorMessage: String) : AppTrustPlayIntegrityResult()
