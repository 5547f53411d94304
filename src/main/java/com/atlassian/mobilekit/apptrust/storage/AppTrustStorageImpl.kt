/*
 * Persists AppTrustEntry values in a SecureStore under caller-supplied string keys. Both reads and
 * writes catch any Exception and log it through Sawyer. A failed read returns null, and a failed
 * write triggers a store reset.
 */
package com.atlassian.mobilekit.apptrust.storage

import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.securestore.SecureStore
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreConfig

class AppTrustStorageImpl(private val secureStore: SecureStore) : AppTrustStorage {
    companion object {
        private const val FILE_NAME = "app-trust-store"
        private const val TAG = "AppTrustStorageImpl"
    }

    /**
     * Builds a files-based SecureStore from FILE_NAME and the given Context.
     */
    constructor(context: Context) :
        this(SecureStore(SecureStoreConfig.FilesBasedConfig(FILE_NAME), context))

    internal fun getKey(key: String): Key<AppTrustEntry> = Key(key, AppTrustEntry::class.java)

    override fun getAppTrustEntry(key: String): AppTrustEntry? {
        return try {
            secureStore.get(getKey(key))
        } catch (exception: Exception) {
            Sawyer.safe.wtf(TAG, exception, "Reading data from SecureStore failed")
            null
        }
    }

    override fun saveAppTrustEntry(key: String, entry: AppTrustEntry) {
        try {
            secureStore.put(getKey(key), entry)
        } catch (exception: Exception) {
            Sawyer.safe.wtf(TAG, exception, "Writing data to SecureStore failed")
            // After a failed put the store is reset. A reset failure is only logged, so
            // saveAppTrustEntry throws no Exception to its caller.
            try {
                secureStore.resetStore()
            } catch (resetException: Exception) {
                Sawyer.safe.wtf(TAG, resetException, "Resetting SecureStore failed")
            }
        }
    }
}
