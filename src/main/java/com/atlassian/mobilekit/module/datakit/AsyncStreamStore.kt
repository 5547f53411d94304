package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

import java.io.InputStream
import java.io.OutputStream

/**
 * The async version of [BlockingStreamStore].
 */
interface AsyncStreamStore {
    /**
     * The async version of [BlockingStreamStore.readStream].
     */
    suspend fun readStreamAsync(
        key: Key<Unit>,
        action: (stream: InputStream?) -> Unit
    ): Result<Unit>

    /**
     * The async version of [BlockingStreamStore.readStream].
     */
    suspend fun readStreamAsync(
        key: ExpirableKey<Unit>,
        action: (expirableStream: Expirable<InputStream?>) -> Unit
    ): Result<Unit>

    /**
     * The async version of [BlockingStreamStore.writeStream].
     */
    suspend fun writeStreamAsync(
        key: Key<Unit>,
        action: (stream: OutputStream) -> Unit
    ): Result<Unit>

    /**
     * The async version of [BlockingStreamStore.writeStream].
     */
    suspend fun writeStreamAsync(
        key: ExpirableKey<Unit>,
        expiration: Expiration = Expiration.default,
        action: (stream: OutputStream) -> Unit
    ): Result<Unit>
}
