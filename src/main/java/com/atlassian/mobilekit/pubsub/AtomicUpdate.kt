/*
 * Serializes read-modify-write updates under a lock; volatile reads see the latest value.
 */
package com.atlassian.mobilekit.pubsub

internal class AtomicUpdate<T> {
    @Volatile
    var value: T? = null
        private set

    @Synchronized
    fun update(block: (T?) -> T?) {
        value = block(value)
    }
}
