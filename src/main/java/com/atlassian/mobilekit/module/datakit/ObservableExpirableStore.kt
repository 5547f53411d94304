package com.atlassian.mobilekit.module.datakit

import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface ObservableExpirableStore {
    /**
     * Returns a [Publisher] which will NOT emit existing value if present
     * but notify when the value is updated. It has the same behaviour for deletion.
     * Publisher emits after expiration, so the value returned might not be valid any more.
     */
    @Deprecated("Mobilekit is moving to Flow for all stream apis", ReplaceWith("observe(key)"))
    fun <T> getObservable(key: ExpirableKey<T>): Publisher<Expirable<T>>
    /**
     * This is the replacement named by getObservable's deprecation. Each item is an Expirable, so
     * its validity may need checking.
     */
    fun <T> observe(key: ExpirableKey<T>): Flow<Expirable<T>>
}
