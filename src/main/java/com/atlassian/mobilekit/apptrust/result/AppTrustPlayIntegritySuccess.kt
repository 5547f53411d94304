package com.atlassian.mobilekit.apptrust.result

/**
 * Integrity check method succeeded in generating token
 * @property integrityToken Integrity token
 */
data class AppTrustPlayIntegritySuccess(val integrityToken: String) : AppTrustPlayIntegrityResult()
