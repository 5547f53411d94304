/*
 * Sealed root of integrity outcomes: success carries a token, failures carry an error message.
 */
package com.atlassian.mobilekit.apptrust.result

sealed class AppTrustPlayIntegrityResult
