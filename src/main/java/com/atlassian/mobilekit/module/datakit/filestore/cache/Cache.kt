package com.atlassian.mobilekit.module.datakit.filestore.cache

/**
 * Key-value cache; the Boolean results tell whether the operation took effect.
 */
interface Cache<K, V> {
    operator fun get(key: K): V?

    operator fun set(key: K, value: V): Boolean

    fun remove(key: K): Boolean

    fun removeAll(): Boolean
}
