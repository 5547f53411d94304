package com.atlassian.mobilekit.module.datakit

/**
 * Blocking operations shared by every store: plain and expirable values, purging and a state
 * report for diagnostics.
 */
interface BaseStore : StorePurger {
    fun <T> put(key: Key<T>, value: T?)

    fun <T> put(key: ExpirableKey<T>, value: T?, expiration: Expiration = Expiration.default)

    operator fun <T> get(key: Key<T>): T?

    operator fun <T> get(key: ExpirableKey<T>): Expirable<T>?

    fun <T> remove(key: Key<T>)

    fun <T> remove(key: ExpirableKey<T>)

    fun getKeyIdentifiers(): List<String>

    fun generateStoreStateReport(): String
}
