/*
 * Wraps a BlockingFileStore so that each keyed read, write, remove and stream call runs while
 * holding the MultiMutex lock for that key's identifier. Calls that share an identifier are
 * therefore serialized. Synchronous methods block the calling thread through runBlocking and let
 * exceptions propagate. Suspend variants switch to the dispatcher, take the same lock, and return
 * any thrown Throwable as Result.Error. Whole-store operations call the lock with no identifier.
 * The getObservable and observe methods delegate straight to the wrapped store without locking.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.coroutines.MultiMutex
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * A thread safe FileStore implementation which guards every access to the [BlockingFileStore] with a [MultiMutex]
 * lock on the key identifier.
 *
 * @param dispatcher the [CoroutineDispatcher] to use for async functions.
 */
public open class ConcurrentFileStore constructor(
    private val blockingStore: BlockingFileStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FileStore {
    /**
     * One lock registry is shared by the blocking and async paths. Because of this, a synchronous
     * put and a suspend getAsync on the same identifier exclude each other.
     */
    internal val mutex = MultiMutex()

    /**
     * Runs [action] under the lock for [identifier], blocking the calling thread until it completes.
     */
    internal open fun <T> blocking(identifier: String? = null, action: () -> T): T = runBlocking { mutex.withLock(identifier, action) }

    /**
     * Used for normal async functions to simulate Result semantics and catch any thrown Exceptions from the action.
     */
    internal open suspend fun <T> asyncResult(identifier: String? = null, action: () -> T): Result<T> {
        // The switch to the dispatcher happens before the lock is requested. Both the wait for the
        // lock and the blocking file work in action therefore run on the dispatcher, not on the
        // caller's thread.
        return withContext(dispatcher) {
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    // This is the only place an async failure surfaces. Callers get an Error value
                    // instead of an exception, unlike the synchronous methods, which rethrow
                    // whatever blockingStore throws.
                    Result.Error(e)
                }
            }
        }
    }

    /**
     * Its body matches asyncResult. It is used by getAsync for plain keys, where a missing value
     * comes back from blockingStore as null and is wrapped as Result.Success(null), not as an
     * Error.
     */
    internal open suspend fun <T> asyncResultOptional(identifier: String? = null, action: () -> T): Result<T> {
        return withContext(dispatcher) {
            mutex.withLock(identifier) {
                try {
                    Result.Success(action())
                } catch (e: Throwable) {
                    Result.Error(e)
                }
            }
        }
    }

    /**
     * Runs [action] without locking and wraps its outcome in a [Result].
     */
    internal fun <T> result(action: () -> T): Result<T> {
        // No lock is taken here. Any caller that needs exclusion on an identifier must already
        // hold it, because action runs directly on the current thread.
        return try {
            Result.Success(action())
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    /**
     * Blocks until the identifier's lock is free and the write finishes. A null value is passed
     * through unchanged, so its meaning is decided by blockingStore.
     */
    override fun <T> put(key: Key<T>, value: T?) {
        blocking(key.identifier) {
            blockingStore.put(key, value)
        }
    }

    override fun <T> put(key: ExpirableKey<T>, value: T?, expiration: Expiration) {
        blocking(key.identifier) {
            blockingStore.put(key, value, expiration)
        }
    }

    /**
     * The write runs on the dispatcher under the key's lock. Unit from blockingStore.put becomes
     * Result.Success(Unit), and any exception becomes Result.Error.
     */
    override suspend fun <T> putAsync(key: Key<T>, value: T): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.put(key, value)
        }
    }

    override suspend fun <T> putAsync(key: ExpirableKey<T>, value: T, expiration: Expiration): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.put(key, value, expiration)
        }
    }

    /**
     * Returns whatever blockingStore yields, including null, after waiting for any in-flight write
     * or remove on the same identifier.
     */
    override fun <T> get(key: Key<T>): T? {
        return blocking(key.identifier) {
            blockingStore.get(key)
        }
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T>? {
        return blocking(key.identifier) {
            blockingStore.get(key)
        }
    }

    override suspend fun <T> getAsync(key: Key<T>): Result<T?> {
        return asyncResultOptional(key.identifier) {
            blockingStore.get(key)
        }
    }

    /**
     * Uses asyncResult rather than asyncResultOptional; the two behave the same.
     */
    override suspend fun <T> getAsync(key: ExpirableKey<T>): Result<Expirable<T>?> {
        return asyncResult(key.identifier) {
            blockingStore.get(key)
        }
    }

    override fun <T> remove(key: Key<T>) {
        blocking(key.identifier) {
            blockingStore.remove(key)
        }
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        blocking(key.identifier) {
            blockingStore.remove(key)
        }
    }

    /**
     * Runs under the lock requested with a null identifier, so this report does not name a single
     * key.
     */
    override fun generateStoreStateReport(): String {
        return blocking {
            blockingStore.generateStoreStateReport()
        }
    }

    /**
     * Lists identifiers under the same identifier-less lock call as the report. Keys added or
     * removed afterwards are not reflected in the returned list.
     */
    override fun getKeyIdentifiers(): List<String> {
        return blocking {
            blockingStore.getKeyIdentifiers()
        }
    }

    override suspend fun <T> removeAsync(key: Key<T>): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.remove(key)
        }
    }

    override suspend fun <T> removeAsync(key: ExpirableKey<T>): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.remove(key)
        }
    }

    /**
     * Clears the whole store through the lock call with no identifier.
     */
    override fun removeAll() {
        blocking {
            blockingStore.removeAll()
        }
    }

    override suspend fun removeAllAsync(): Result<Unit> {
        return asyncResult {
            blockingStore.removeAll()
        }
    }

    override fun removeAllExpired() {
        blocking {
            blockingStore.removeAllExpired()
        }
    }

    override suspend fun removeAllExpiredAsync(): Result<Unit> {
        return asyncResult {
            blockingStore.removeAllExpired()
        }
    }

    /**
     * The caller's action runs inside the locked block. Time spent in the callback holds up every
     * other call on this identifier until it returns.
     */
    override fun readStream(key: Key<Unit>, action: (InputStream?) -> Unit) {
        blocking(key.identifier) {
            blockingStore.readStream(key, action)
        }
    }

    override fun readStream(key: ExpirableKey<Unit>, action: (Expirable<InputStream?>) -> Unit) {
        blocking(key.identifier) {
            blockingStore.readStream(key, action)
        }
    }

    /**
     * An exception thrown by the caller's action is also caught by asyncResult and reported as
     * Result.Error.
     */
    override suspend fun readStreamAsync(key: Key<Unit>, action: (InputStream?) -> Unit): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.readStream(key, action)
        }
    }

    override suspend fun readStreamAsync(key: ExpirableKey<Unit>, action: (Expirable<InputStream?>) -> Unit): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.readStream(key, action)
        }
    }

    /**
     * The caller's action writes to the stream while the identifier is locked. Readers of the same
     * key wait until the write completes.
     */
    override fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit) {
        blocking(key.identifier) {
            blockingStore.writeStream(key, action)
        }
    }

    override fun writeStream(key: ExpirableKey<Unit>, expiration: Expiration, action: (OutputStream) -> Unit) {
        blocking(key.identifier) {
            blockingStore.writeStream(key, expiration, action)
        }
    }

    override suspend fun writeStreamAsync(key: Key<Unit>, action: (OutputStream) -> Unit): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.writeStream(key, action)
        }
    }

    override suspend fun writeStreamAsync(key: ExpirableKey<Unit>, expiration: Expiration, action: (OutputStream) -> Unit): Result<Unit> {
        return asyncResult(key.identifier) {
            blockingStore.writeStream(key, expiration, action)
        }
    }

    /**
     * The file is created while the key's identifier is locked. Only the creation step is guarded;
     * later use of the returned File happens outside the lock.
     */
    override fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration): File {
        return blocking(key.identifier) {
            blockingStore.makeTemporaryFile(key, fileName, expiration)
        }
    }

    override suspend fun <T> makeTemporaryFileAsync(key: AbsKey<T>, fileName: String, expiration: Expiration): Result<File> {
        return asyncResult(key.identifier) {
            blockingStore.makeTemporaryFile(key, fileName, expiration)
        }
    }

    @Deprecated(
        message = "Mobilekit is moving to Flow for all stream apis",
        replaceWith = ReplaceWith("observe(key)")
    )
    /**
     * Delegates without locking and returns exactly the publisher produced by blockingStore.
     */
    override fun <T> getObservable(key: Key<T>): Publisher<Optional<T?>> = blockingStore.getObservable(key)

    @Deprecated(
        message = "Mobilekit is moving to Flow for all stream apis",
        replaceWith = ReplaceWith("observe(key)")
    )
    override fun <T> getObservable(key: ExpirableKey<T>): Publisher<Expirable<T>> = blockingStore.getObservable(key)

    /**
     * Observation bypasses the mutex. Any ordering of emitted values relative to locked writes
     * comes from blockingStore.
     */
    override fun <T> observe(key: Key<T>): Flow<T?> = blockingStore.observe(key)

    override fun <T> observe(key: ExpirableKey<T>): Flow<Expirable<T>> = blockingStore.observe(key)
}
