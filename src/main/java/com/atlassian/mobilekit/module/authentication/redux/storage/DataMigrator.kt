package com.atlassian.mobilekit.module.authentication.redux.storage

/**
 * Moves the auth state saved by an earlier storage into the current one.
 */
interface DataMigrator {
    fun migrateDataIfNeeded()
}
