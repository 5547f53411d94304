/*
 * Moves stored auth state from an older auth file into a DataStore, and then to a secure store
 * depending on instant-app status and Android version. A persisted migration status decides what
 * each call to migrateDataIfNeeded does, and each call performs at most one step. When the status
 * is not one of the three known values, the call does the initial load, save and delete. Otherwise
 * it moves data to the secure store or just records a new status. The status written by one call
 * selects the branch taken by the next call, so the full migration spreads across successive
 * calls.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.datakit.DatakitException
import dagger.Lazy
import dagger.Reusable
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import kotlin.io.use

/**
 * The status values are 3 for an instant app still waiting, 2 for secure-store data and 1 for
 * done; any other stored value starts the initial migration.
 */
@Reusable
class DataKitMigrator @Inject constructor(
    private val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics,
    private val dataStore: DataStore,
    private val authFileLazy: Lazy<AuthFile>,
    private val buildInfo: BuildInfo
) : DataMigrator {
    /**
     * For example, status 1 on androidVersion 26 moves the data to the secure store and records 2.
     * The next call, with status 2 on version 26, then does nothing.
     */
    override fun migrateDataIfNeeded() {
        when (authInternalSettings.dataKitMigrationStatus) {
            DATAKIT_INSTANT_APP_MIGRATION -> {
                if (authInternalSettings.isInstantApp.not()) {
                    // migrate the data from shared DataStore to secure DataStore once the app
                    // is no longer an instant app.
                    dataStore.migrateDataToSecureStore()
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
                }
            }
            DATAKIT_SECURE_STORE_MIGRATION -> {
                // Without secure store support the status falls back to DATAKIT_MIGRATION_DONE.
                if (buildInfo.androidVersion <= 23) {
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_MIGRATION_DONE)
                }
            }
            DATAKIT_MIGRATION_DONE -> {
                // Status 1 can be left by a device at version 23 or below, so it is revisited once
                // a later call sees a version above 23.
                if (buildInfo.androidVersion > 23) {
                    dataStore.migrateDataToSecureStore()
                    authInternalSettings.setKeyDatakitMigrationStatus(DATAKIT_SECURE_STORE_MIGRATION)
                }
            }
            else -> {
                authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationStarted)
                // The result is null when the file cannot be read or parses to nothing; the
                // empty-state fallback then applies.
                val migrateFile = migrateExistingAuthFile()
                val existingState: AuthState
                if (migrateFile != null) {
                    // Setting the version to the State file's version
                    setVersion(migrateFile.second)
                    existingState = migrateFile.first
                } else {
                    // Version 0 makes setVersion fall back to the storage version.
                    setVersion(0)
                    existingState = getEmptyState()
                }
                // A failed save is logged and leaves the status and the old file untouched, so
                // this branch runs again on the next call.
                try {
                    dataStore.save(existingState)
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationSuccess)
                } catch (e: DatakitException) {
                    authAnalytics.trackEvent(GASAuthEvents.dataKitMigrationFailed)
                    Sawyer.safe.e(TAG, e, "DataKit Migration Failed")
                    return
                }
                // The status depends on the current environment. A non-instant app on version 23
                // gets DONE, and later calls stay in the DONE branch doing nothing.
                authInternalSettings.setKeyDatakitMigrationStatus(
                    when {
                        authInternalSettings.isInstantApp -> DATAKIT_INSTANT_APP_MIGRATION
                        buildInfo.androidVersion > 23 -> DATAKIT_SECURE_STORE_MIGRATION
                        else -> DATAKIT_MIGRATION_DONE
                    }
                )
                // Runs after the status is updated, only once the save succeeded.
                deleteOldFile()
            }
        }
    }

    private fun setVersion(version: Int) {
        var localVersion = version
        // a migrated file version of 0 falls back to the DATAKIT storage version
        if (localVersion == 0)
            localVersion = STORAGE_VERSION
        // This is set before dataStore.save in the caller runs.
        dataStore.version = localVersion
    }

    private fun migrateExistingAuthFile(): Pair<AuthState, Int>? {
        // With Dagger's Lazy, the AuthFile is created on the first get and then reused by
        // deleteOldFile.
        val authFile = authFileLazy.get()
        try {
            val reader = InputStreamReader(authFile.openReadStream())
            reader.use {
                it.let {
                    // Pre DataKit storage has an explicit AuthState Impl
                    val gson =
                        AuthStateJsonMapper.gson.invoke(authAnalytics).newBuilder()
                            .setLenient()
                            .registerTypeAdapter(
                                AuthStateImpl::class.java,
                                AuthStateInstanceCreator()
                            ).create()
                    // Gson returns null for an empty document, which leads to the empty-state
                    // path.
                    val state: AuthStateImpl? = gson.fromJson(it, AuthStateImpl::class.java)
                    return if (state != null) {
                        Pair(state, authFile.version)
                    } else {
                        null
                    }
                }
            }
        } catch (e: IOException) {
            Sawyer.safe.e(TAG, e, "Exception while reading the authFile")
            return null
        }
    }

    /**
     * This deletes the pre-DataKit auth file, and it is only reached after a successful save.
     */
    private fun deleteOldFile() = authFileLazy.get().delete()

    /**
     * The empty state is an AuthStateImpl with no entries.
     */
    private fun getEmptyState(): AuthState = AuthStateImpl(emptyMap())

    companion object {
        private const val NAMESPACE = "com.atlassian.mobilekit.module.authentication.redux."
        private const val TAG = "DatakitMigrator"
        // This storage version is used when the migrated file reports version 0 or no file was
        // read.
        private const val STORAGE_VERSION = 2
        const val DATAKIT_INSTANT_APP_MIGRATION = 3
        const val DATAKIT_SECURE_STORE_MIGRATION = 2
        const val DATAKIT_MIGRATION_DONE = 1
    }
}
