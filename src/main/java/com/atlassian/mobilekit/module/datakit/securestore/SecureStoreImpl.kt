/*
 * Wraps a byte-level key-value engine so that every stored value is mapped to bytes, encrypted
 * with a key from a crypto key inventory, and prefixed with its key identifier before it is
 * written. Reads reverse this: the prefix is checked against the requested identifier, the rest is
 * decrypted and mapped back to the requested type. Public operations run under one in-process
 * ReentrantLock and first run a stability check, which round-trips a known value to confirm the
 * current crypto key still decrypts existing data. Key retrieval takes a separate ProcessLock, and
 * failures are logged to analytics when a context provider was supplied.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import android.content.Context
import com.atlassian.mobilekit.ProcessLock
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.asStringKey
import com.atlassian.mobilekit.module.datakit.security.CryptoKeyInventory
import com.atlassian.mobilekit.module.datakit.security.FlatCryptoMapper
import com.atlassian.mobilekit.module.datakit.security.KeyStoreInventory
import com.atlassian.mobilekit.module.datakit.security.SymmetricCryptoMapperImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.SecretKey
import kotlin.concurrent.withLock

/**
 * The primary constructor takes every collaborator directly, while the secondary one below builds
 * the ProcessLock from a Context and defaults the mappers and key inventory.
 */
class SecureStoreImpl(
    private val ioEngine: BaseStore,
    private val processLock: ProcessLock,
    private val flatCryptoMapper: FlatCryptoMapper<SecretKey>,
    private val compositeMapper: ToFromTypedMapper,
    contextTracking: AnalyticsContextProvider? = null,
    private val keyInventory: CryptoKeyInventory
) : SecureStore {

    /**
     * The ProcessLock is always created with the fixed name "DataKitSecureStore", so every store
     * built through this constructor shares that lock name.
     */
    @Suppress("LongParameterList")
    constructor(
        ioEngine: BaseStore,
        context: Context,
        flatCryptoMapper: FlatCryptoMapper<SecretKey> = SymmetricCryptoMapperImpl(),
        toFromTypedMapper: ToFromTypedMapper = CompositeMapper(),
        contextTracking: AnalyticsContextProvider? = null,
        keyInventory: CryptoKeyInventory = KeyStoreInventory()
    ) : this(
        ioEngine,
        ProcessLock(context, "DataKitSecureStore"),
        flatCryptoMapper,
        toFromTypedMapper,
        contextTracking,
        keyInventory
    )

    /**
     * Guards all store operations in this instance; being reentrant, it lets withLock blocks call
     * put and get on the same thread without deadlocking.
     */
    private val lock = ReentrantLock()


    /**
     * Stays null when no AnalyticsContextProvider is given, so every analytics?.log call becomes a
     * no-op.
     */
    internal val analytics = contextTracking?.let { SecureStoreAnalytics(it) }

    override fun <T> put(key: Key<T>, value: T?) {
        performOperation {
            putInternal(key, value)
        }
    }

    override fun <T> put(key: ExpirableKey<T>, value: T?, expiration: Expiration) {
        performOperation {
            putInternal(key, value, expiration)
        }
    }

    /**
     * A null value deletes the entry instead of storing it. The engine always receives a
     * ByteArray-typed key with the same identifier, whatever T is.
     */
    private fun <T> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration? = null) {
        if (value == null) {
            Sawyer.safe.d("SecureStoreImpl", "Inserting null value for ${key.identifier}")
            removeInternal(key)
        } else {
            Sawyer.safe.d("SecureStoreImpl", "Encrypting value for key ${key.identifier}")
            // Order matters: the value is encrypted first and the plain identifier is then
            // prepended, so decryptData can check the prefix before any decryption.
            val prefixedData = appendIdentifier(encryptData(value, key.type), key.identifier)
            Sawyer.safe.d("SecureStoreImpl", "Inserting value for key ${key.identifier} (data + IV)")
            if (expiration != null) {
                ioEngine.put(key.toByteArrayExpirableKey(), prefixedData, expiration)
            } else {
                ioEngine.put(key.toByteArrayKey(), prefixedData)
            }
        }
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        performOperation {
            removeInternal(key)
        }
    }

    override fun <T> remove(key: Key<T>) {
        performOperation {
            removeInternal(key)
        }
    }

    /**
     * Reads the crypto key outside the lock and reports only its hashCode; a key retrieval failure
     * is thrown as SecureStoreException.
     */
    override fun generateStoreStateReport() = ioEngine.generateStoreStateReport() + "crypto keys hash: ${
        keyInventory.getCryptoKey().getOrThrow { SecureStoreException("Key retrieval error during generateStoreStateReport", it.cause) }.hashCode()
    }"

    /**
     * Passes straight through to the engine without the lock or a stability check.
     */
    override fun getKeyIdentifiers() = ioEngine.getKeyIdentifiers()

    private fun <T> removeInternal(key: AbsKey<T>) {
        Sawyer.safe.d("SecureStoreImpl", "Removing key ${key.identifier}")
        // Picks the engine's remove overload that matches the concrete key type; a key that is
        // neither Key nor ExpirableKey removes nothing.
        if (key is Key<*>) {
            ioEngine.remove(key as Key<T>)
        } else if (key is ExpirableKey<*>) {
            ioEngine.remove(key as ExpirableKey<T>)
        }
    }

    override fun removeAll() {
        performOperation { ioEngine.removeAll() }
    }

    override fun <T> get(key: Key<T>): T? = performOperation {
        getInternal(key)
    }

    /**
     * Returns null when the engine has no bytes for the identifier; otherwise decryptData may
     * throw on an identifier mismatch, a key or decryption failure, or a mapping failure.
     */
    private fun <T> getInternal(key: Key<T>): T? {
        Sawyer.safe.d("SecureStoreImpl", "Retrieving data for key ${key.identifier}")
        val interimData: ByteArray? = ioEngine.get(key.toByteArrayKey())
        return if (interimData == null) {
            Sawyer.safe.d("SecureStoreImpl", "Data for key ${key.identifier} was not found")
            null
        } else {
            Sawyer.safe.d("SecureStoreImpl", "Decrypting data for key ${key.identifier}")
            decryptData(interimData, key)
        }
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T>? = performOperation {
        getExpirableInternal(key)
    }

    private fun <T> getExpirableInternal(key: ExpirableKey<T>): Expirable<T> {
        Sawyer.safe.d("SecureStoreImpl", "Retrieving data for key ${key.identifier}")
        // A null result from the engine is treated the same as NotFound.
        val interimData: Expirable<ByteArray> = ioEngine.get(key.toByteArrayExpirableKey()) ?: Expirable.NotFound
        // Only Found and Stale carry data and are decrypted; Expired and NotFound are returned
        // without touching the crypto key.
        return when (interimData) {
            is Expirable.Found -> {
                Sawyer.safe.d("SecureStoreImpl", "Decrypting data for key ${key.identifier} (Found)")
                Expirable.Found(decryptData(interimData.nonNullValue, key))
            }
            is Expirable.Stale -> {
                Sawyer.safe.d("SecureStoreImpl", "Decrypting data for key ${key.identifier} (Stale)")
                Expirable.Stale(decryptData(interimData.nonNullValue, key))
            }
            is Expirable.Expired -> {
                Sawyer.safe.d("SecureStoreImpl", "Data for key ${key.identifier} was expired")
                Expirable.Expired
            }
            is Expirable.NotFound -> {
                Sawyer.safe.d("SecureStoreImpl", "Data for key ${key.identifier} not found")
                Expirable.NotFound
            }
        }
    }

    override fun removeAllExpired() {
        performOperation { ioEngine.removeAllExpired() }
    }

    override fun resetStore() {
        // Entries are cleared through removeAll, which also runs the stability check, and only
        // then is the crypto key removed from the inventory.
        removeAll()
        keyInventory.removeCryptoKey()
    }

    /**
     * Holds the same lock as the single operations, so all calls inside block run together without
     * other threads interleaving.
     */
    override fun withLock(block: (SecureStore) -> Unit) {
        lock.withLock {
            block(this)
        }
    }

    // Round-trips a known value through the store to verify that the crypto key still decrypts stored data.
    private fun performStabilityCheck() {
        // Records whether a checker entry existed before this call, so that a missing entry is not
        // reported as a decryption mismatch.
        val valueExists: Boolean = ioEngine.get(checkerKey.asStringKey()) != null
        val decryptedValue = try {
            // Decrypts any existing checker value and then rewrites it, so each locked operation
            // re-encrypts the checker entry with the key currently returned by the inventory.
            getInternal(checkerKey.asStringKey())
                .also { putInternal(checkerKey.asStringKey(), checkerValue) }
        } catch (e: Exception) {
            // Any failure in the round trip, including a key mismatch or decryption error, is
            // rethrown as SecureStoreStabilityException.
            throw SecureStoreStabilityException(e.message, e)
        }

        // On a first run nothing existed and decryptedValue is null, so no error is raised;
        // afterwards a decrypted value other than checkerValue fails the check.
        if (valueExists && checkerValue != decryptedValue) {
            throw SecureStoreStabilityException("SecureStore Stability Checker decrypted value doesn't correspond to original value")
        }
    }

    companion object {
        const val preferencesName = "secureStoreConfig"
        const val canUseCipherStreamKeyId = "crypto_block_mode_key"
        const val requiresResetKeyId = "requires_reset_key"
        /**
         * The checker entry lives in the same engine as client data under this identifier and is
         * read and written as a String.
         */
        const val checkerKey = "com.atlassian.mobilekit.module.datakit.securestore.stability_check_key"
        const val checkerValue = "checker_value"
    }

    /**
     * Produces the mapped bytes encrypted by flatCryptoMapper; the identifier prefix is added
     * later by the caller.
     */
    private fun <T> encryptData(data: T, type: Class<T>): ByteArray {
        val pt = try {
            compositeMapper.toBytes(data, type)
        } catch (t: Throwable) {
            // DatakitException subclasses pass through unchanged; any other Throwable from mapping
            // becomes MappingFailedException for the type.
            throw if (t is DatakitException) t else {
                Sawyer.safe.d("SecureStoreImpl", t, "Mapping failed for type ${type.simpleName}")
                MappingFailedException(type, cause = t)
            }
        }
        // Only key retrieval is held under the ProcessLock; encryption itself runs outside it.
        val key = processLock.withLock {
            keyInventory.getCryptoKey().getOrThrow { err ->
                analytics?.log(Event.EncryptError(err))
                Sawyer.safe.d("SecureStoreImpl", err.cause, "Encryption failure")
                SecureStoreException("Key retrieval error during encryption", err.cause)
            }
        }
        // EncryptError is logged for either failure, while EncryptSuccess is logged only after
        // encryption returns Success.
        return flatCryptoMapper.encryptFlat(pt, key).getOrThrow { err ->
            analytics?.log(Event.EncryptError(err))
            Sawyer.safe.d("SecureStoreImpl", err.cause, "Encryption failure")
            SecureStoreException("Encryption error during encryption", err.cause)
        }
            .also { analytics?.log(Event.EncryptSuccess) }
    }

    /**
     * Checks in this order: identifier prefix, crypto key retrieval, decryption, then mapping back
     * to key.type; each step throws on failure.
     */
    private fun <T> decryptData(data: ByteArray, key: AbsKey<T>): T {
        val (prefixedIdFromData, databuf) = extractIdentifier(data, key.identifier)

        // A mismatch throws before any key is fetched, so a value written under one identifier is
        // never decrypted and returned for another.
        if (!verifyKey(prefixedIdFromData, key.identifier)) {
            val msg = buildString {
                append("Key mismatch while reading: ")
                append("prefixedIdFromData=")
                append(prefixedIdFromData.toString(Charsets.UTF_8))
                append(" has ${prefixedIdFromData.size} bytes")
                append(", ")
                append("key.identifier=")
                append(key.identifier)
                append(" has ${key.identifier.toByteArray(Charsets.UTF_8).size} bytes")
            }
            val error = SecureStoreKeyMismatchException(msg)
            analytics?.log(Event.DecryptError(Result.Error(error)))
            Sawyer.safe.wtf("SecureStoreImpl", error, msg)
            throw error
        }

        val decryptionKey = processLock.withLock {
            keyInventory.getCryptoKey().getOrThrow { err ->
                analytics?.log(Event.DecryptError(err))
                Sawyer.safe.d("SecureStoreImpl", err.cause, "Decryption failure")
                SecureStoreException("Key retrieval error during decryption", err.cause)
            }
        }

        val plaintext = flatCryptoMapper.decryptFlat(databuf, decryptionKey).getOrThrow { err ->
            analytics?.log(Event.DecryptError(err))
            Sawyer.safe.d("SecureStoreImpl", err.cause, "Decryption failure")
            SecureStoreException("Decryption error during decryption", err.cause)
        }
            .also { analytics?.log(Event.DecryptSuccess) }

        // Mapping errors are logged together with the decrypted plaintext, the key and a full
        // store state report before being wrapped like in encryptData.
        return try {
            compositeMapper.fromBytes(plaintext, key.type)
        } catch (t: Throwable) {
            throw if (t is DatakitException) t else {
                Sawyer.safe.wtf(
                    "SecureStoreImpl",
                    t,
                    "Un-mapping failed for type: ${key.type.simpleName}, " +
                        "decrypted value before un-mapping: $plaintext, " +
                        "key used: $key, SecureStore state: ${generateStoreStateReport()}"
                )
                MappingFailedException(key.type, cause = t)
            }
        }
    }

    // Stored data is the UTF-8 key identifier followed by the encrypted payload.
    private fun appendIdentifier(byteArray: ByteArray, identifier: String): ByteArray =
        identifier.toByteArray() + byteArray

    /**
     * Splits stored bytes into the identifier-length prefix and the remaining payload, measuring
     * length in UTF-8 bytes of the given identifier rather than characters.
     */
    private fun extractIdentifier(data: ByteArray, givenIdentifier: String): Pair<ByteArray, ByteArray> {
        val identifierNumOfBytes = givenIdentifier.toByteArray().size

        // Data shorter than the identifier cannot hold the prefix, so it is reported as a key
        // mismatch instead of failing in sliceArray.
        if (data.size < identifierNumOfBytes) {
            val msg = "Key longer than input data: data size=${data.size} bytes, givenIdentifier=$givenIdentifier, " +
                "identifierLength=${identifierNumOfBytes} bytes"
            val error = SecureStoreKeyMismatchException(msg)
            Sawyer.safe.wtf("SecureStoreImpl", error, msg)
            throw error
        }

        // For identifier "ab" (2 bytes) and 18 bytes of data, the prefix is bytes 0..1 and the
        // payload bytes 2..17; data exactly as long as the identifier gives an empty payload.
        @Suppress("MagicNumber")
        return Pair(
            data.sliceArray(0..identifierNumOfBytes - 1),
            data.sliceArray(identifierNumOfBytes..data.size - 1)
        )
    }

    /**
     * Every locked public operation goes through here, so the stability check always runs before
     * the operation and inside the same lock hold.
     */
    private fun <T> performOperation(operation: () -> T): T {
        return lock.withLock {
            performStabilityCheck()
            operation()
        }
    }

    /**
     * Compares whole byte contents, so the prefix must match the identifier's UTF-8 bytes exactly
     * in both length and value.
     */
    private fun verifyKey(prefixedIdentifierFromData: ByteArray, identifierFromClient: String): Boolean {
        val toVerify = identifierFromClient.toByteArray(Charsets.UTF_8)
        return prefixedIdentifierFromData.contentEquals(toVerify)
    }

    /**
     * Unwraps a Result, and on Error throws whatever the creator builds, after the creator has run
     * its logging side effects.
     */
    private fun <T> Result<T>.getOrThrow(exceptionCreator: (Result.Error) -> Throwable): T =
        when (this) {
            is Result.Success -> value
            is Result.Error -> throw exceptionCreator(this)
        }

    /**
     * Only the identifier is kept; the value type becomes ByteArray because the engine stores
     * encrypted bytes.
     */
    private fun <T> AbsKey<T>.toByteArrayKey(): Key<ByteArray> {
        return Key(identifier, ByteArray::class.java)
    }

    private fun <T> AbsKey<T>.toByteArrayExpirableKey(): ExpirableKey<ByteArray> {
        return ExpirableKey(identifier, ByteArray::class.java)
    }
}
