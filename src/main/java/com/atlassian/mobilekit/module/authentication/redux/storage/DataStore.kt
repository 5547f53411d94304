package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthState

/**
 * Where the auth state is saved, with the version of its format.
 */
interface DataStore {
    var version: Int

    fun save(authState: AuthState)

    fun retrieve(): AuthState?

    fun migrateDataToSecureStore()
}
