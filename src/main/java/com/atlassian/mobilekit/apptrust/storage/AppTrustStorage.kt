package com.atlassian.mobilekit.apptrust.storage

/**
 * Storage interface for AppTrust tokens and metadata.
 *
 * The default implementation [AppTrustStorageImpl] uses [SecureStore]
 * to persist AppTrust tokens.
 */
interface AppTrustStorage {
    /**
     * Null means no usable entry exists for the key.
     */
    fun getAppTrustEntry(key: String): AppTrustEntry?
    fun saveAppTrustEntry(
        key: String,
        entry: AppTrustEntry,
    )
}
