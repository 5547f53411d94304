package com.atlassian.mobilekit.module.datakit

/**
 * T is the store type handed to the block, e.g. PreferenceStore.
 */
interface LockScope<T> {
    /**
     * Different store implementations might require different locking mechanisms.
     * For this reason this method operation is optional, meaning that it could be a no-op in some implementations.
     */
    fun withLock(block: (T) -> Unit)
}
