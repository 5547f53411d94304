package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.module.datakit.SecureStore

/**
 * Performs migration of data to [SecureStore].
 *
 * Keep in mind that whenever possible moved data should be deleted so: migrations are not reapplied
 * or to reduce security threats if unprotected data is moved to encrypted [SecureStore].
 *
 * [migrateFromSecureStore] is [SecureStore] to be read from during data migration.
 * It is null if migration needs to read from unprotected resources like files, Android [Preference] etc.
 *
 * [SecureStoreConfig]
 */
abstract class Migration(val migrateFromSecureStore: SecureStore? = null) {

    /**
     * Performs migration from [SecureStore] or other data source to
     * the provided [SecureStore] as [migrateToSecureStore].
     *
     * Returns true if migration is successful, false otherwise, so it
     * can be re-attempted during next application of a [Migration]
     */
    abstract fun migrate(migrateFromSecureStore: SecureStore?, migrateToSecureStore: SecureStore): Boolean

}
