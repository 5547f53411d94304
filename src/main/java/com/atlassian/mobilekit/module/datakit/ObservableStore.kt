package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.javaextensions.Optional
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface ObservableStore {

    /**
     * Returns a [Publisher] which will emit existing value if present
     * but notify when the value is updated. It has the same behaviour for deletion.
     */
    @Deprecated("Mobilekit is moving to Flow for all stream apis", ReplaceWith("observe(key)"))
    fun <T> getObservable(key: Key<T>): Publisher<Optional<T?>>
    /**
     * This is the replacement named by getObservable's deprecation, and it emits T rather than
     * Optional<T>.
     */
    fun <T> observe(key: Key<T>): Flow<T?>
}
