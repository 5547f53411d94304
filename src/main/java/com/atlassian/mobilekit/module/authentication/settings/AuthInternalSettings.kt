/*
 * Persists the authentication module's internal flags in a single SharedPreferenceStore file:
 * whether the refresh-token, site-tracker and join-site-tracker jobs are scheduled, plus DataKit
 * migration and file-store state. Each stored getter reads straight from the store and falls back
 * to false or 0 when the key was never written. A fresh install therefore reads as nothing
 * scheduled, attempted or migrated. isInstantApp is the one value that comes from the InstantApps
 * library rather than from the store.
 */
package com.atlassian.mobilekit.module.authentication.settings

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.google.android.instantapps.InstantApps

open class AuthInternalSettings internal constructor(val context: Context) {

    /**
     * Preference store for the authentication settings.
     */
    private val preferenceStore = SharedPreferenceStore(
        context,
        PREF_FILE_NAME,
        false
    )

    /**
     * Property that tells us if this token refresh job has been scheduled or not
     */
    open var refreshTokenJobScheduledFlag: Boolean
        get() = preferenceStore.get(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG) ?: false
        set(value) = preferenceStore.put(KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG, value)
    open var siteTrackerJobScheduledFlag: Boolean
        get() = preferenceStore.get(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false
        set(value) = preferenceStore.put(KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)
    open var joinSiteTrackerJobScheduledFlag: Boolean
        get() = preferenceStore.get(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG) ?: false
        set(value) = preferenceStore.put(KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG, value)

    open fun setKeyDatakitMigrationStatus(value: Int) {
        preferenceStore.put(KEY_DATAKIT_MIGRATION_STATUS, value)
    }

    /**
     * This is stored as a raw Int and reads 0 until setKeyDatakitMigrationStatus has written a
     * value.
     */
    open val dataKitMigrationStatus: Int
        get() = preferenceStore.get(KEY_DATAKIT_MIGRATION_STATUS) ?: 0

    open fun shouldUseFileStore(): Boolean = preferenceStore.get<Boolean>(KEY_DATAKIT_USE_FILE_STORE) ?: false
    /**
     * Only the suffix flag has a setter in this class; the plain file-store flag is read here but
     * never written.
     */
    open fun setUseFileStoreWithSuffix(useFileStoreWithSuffix: Boolean) {
        preferenceStore.put(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX, useFileStoreWithSuffix)
    }

    open fun shouldUseFileStoreWithSuffix(): Boolean = preferenceStore.get<Boolean>(KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX) ?: false

    /**
     * This reads false until setMigrationToJetpackAttempted writes a value.
     */
    open fun migrationToJetpackAttempted(): Boolean =
        preferenceStore.get(KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED) ?: false

    open fun setMigrationToJetpackAttempted(migrationAttempted: Boolean) {
        preferenceStore.put(KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED, migrationAttempted)
    }

    /**
     * This is computed on every access and is never cached or written to the store.
     */
    open val isInstantApp: Boolean
        get() = InstantApps.isInstantApp(context)

    companion object {
        // All keys live in this one preference file, so changing its name makes every previously
        // stored value read as its default.
        private const val PREF_FILE_NAME = "com.atlassian.mobilekit.module.authentication.settings"
        // The string in each Key is the persisted name; renaming it makes values written under the
        // old name read as false or 0.
        private val KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG =
            Key("KEY_REFRESH_TOKEN_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG =
            Key("KEY_SITE_TRACKER_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG =
            Key("KEY_JOIN_SITE_TRACKER_JOB_SCHEDULED_FLAG", Boolean::class)
        private val KEY_DATAKIT_MIGRATION_STATUS =
            Key("KEY_DATAKIT_MIGRATION_STATUS", Int::class)

        private val KEY_DATAKIT_USE_FILE_STORE =
            Key("KEY_DATAKIT_STABILITY_EXCEPTIONS_COUNT", Boolean::class)
        private val KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX =
            Key("KEY_DATAKIT_USE_FILE_STORE_WITH_SUFFIX", Boolean::class)
        private val KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED =
            Key("KEY_DATAKIT_MIGRATION_TO_JETPACK_ATTEMPTED", Boolean::class)
    }
}
