package com.atlassian.mobilekit.module.authentication.redux.storage

/**
 * Persisted state: initStateStore runs before the first retrieve.
 */
interface StateStorage<T> {
    fun initStateStore()

    fun retrieve(): T
}
