package com.atlassian.mobilekit.module.datakit

/**
 * KV store for values which may expire after some time. See [Expiration].
 */
interface BlockingExpirableStore {
    /**
     * Returns (optional) value for the key if it was previously set (and possibly not expired).
     *
     * @param key Key for data to be stored.
     */
    fun <T> get(key: ExpirableKey<T>): Expirable<T>?

    /**
     * Puts a new value to the store.
     *
     * @param key Key for data to be stored.
     * @param value Any object that needs to be stored.
     * @param expiration When the value stops to be delivered by the store via [get].
     */
    fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration = Expiration.default)

    /**
     * Removes any existing value for the key from the store.
     *
     * @param key Key for data to be stored.
     */
    fun <T> remove(key: ExpirableKey<T>)

    /**
     * Returns the key identifiers of the data stored.
     */
    fun getKeyIdentifiers(): List<String>
}
