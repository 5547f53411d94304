/*
 * Value saved per key: an AppTrust token and its storage expiry time.
 */
package com.atlassian.mobilekit.apptrust.storage

data class AppTrustEntry(
        val appTrustToken: String,
        val storageExpiryTime: Long,
)
