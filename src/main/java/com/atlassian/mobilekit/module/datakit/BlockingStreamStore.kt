package com.atlassian.mobilekit.module.datakit

import java.io.InputStream
import java.io.OutputStream

/**
 * KV store for sharing data streams.
 */
interface BlockingStreamStore {
    /**
     * Reads the data from the stream associated with [key]. Provides the same guarantees as in [BlockingStore.get].
     */
    fun readStream(key: Key<Unit>, action: (stream: InputStream?) -> Unit)

    /**
     * Reads the data from the stream associated with [key]. Provides the same guarantees as in [BlockingStore.get].
     */
    fun readStream(key: ExpirableKey<Unit>, action: (expirableStream: Expirable<InputStream?>) -> Unit)

    /**
     * Writes data to stream associated with [key]. Provides the same guarantees as in [BlockingStore.put].
     */
    fun writeStream(key: Key<Unit>, action: (stream: OutputStream) -> Unit)

    /**
     * Writes data to stream associated with [key]. Provides the same guarantees as in [BlockingStore.put].
     */
    fun writeStream(key: ExpirableKey<Unit>, expiration: Expiration = Expiration.default, action: (stream: OutputStream) -> Unit)
}
