/*
 * Stores typed values and raw byte streams under string identifiers in an optional in-memory
 * cache, a disk cache and a separate temporary-files cache, with one metadata row per entry in a
 * DAO obtained from the provider. A put converts the value to bytes with the mapper, then writes
 * memory, disk and metadata in that order, and throws DatakitException if any step reports
 * failure; a null value becomes a removal. A read tries memory first, then decodes from disk and
 * puts the result back into memory. Expirable keys use the metadata's hard and soft expiry to
 * choose Expired, Stale, Found or NotFound. Each successful put or remove pushes the identifier
 * into one of two PublishSubjects, and the observe APIs read the value again whenever their
 * identifier is pushed.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import com.atlassian.mobilekit.module.datakit.AbsKey
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.MappingFailedException
import com.atlassian.mobilekit.module.datakit.filestore.cache.Cache
import com.atlassian.mobilekit.module.datakit.filestore.cache.CacheEntry
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.db.EntryType
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreDao
import com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import kotlin.io.copyTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher

/**
 * Datakit's blocking implementation of [BlockingFileStore].
 *
 * Maintains up to 3 different storages: in-memory, files on disk, and temporary files.
 * Allows operations for observable data ([getObservable]), plain data ([put] etc), and files ([writeStream] etc).
 * Allows expirable data ([get] with an [ExpirableKey]).
 * Metadata for every entry is kept in the [FileStoreDao] ([getDao]).
 *
 * PUT operation:
 *  - Write to memory
 *  - Write to disk
 *  - Write entry into dao.
 *  - Notify observers
 *
 *  GET operation:
 *  -  Read from memory
 *  -  Read from disk
 *  -  Write to memory
 */
internal class BlockingFileStoreImpl(
        private val memoryCache: Cache<String, CacheEntry>? = null,
        private val diskCache: DiskCache<String, ByteArray>,
        private val temporaryFilesCache: DiskCache<String, ByteArray>,
        private val toFromTypedMapper: ToFromTypedMapper,
        private val fileStoreDaoProvider: FileStoreDaoProvider
) : BlockingFileStore {

    /**
     * The DAO is fetched from the provider on every call and never kept in a field, so each
     * operation uses whatever the provider returns at that moment, including after reset in
     * removeAll.
     */
    private fun getDao(): FileStoreDao = fileStoreDaoProvider.provideFileStoreDao()

    /**
     * Carries identifiers of non-expirable keys after each change. A PublishSubject does not
     * replay, so subscribers only see changes made after they subscribe.
     */
    private val subject = PublishSubject.create<String>()
    /**
     * Kept separate from subject so that expirable observers recompute with getExpirable instead
     * of getInternal.
     */
    private val expirableSubject = PublishSubject.create<String>()

    @Deprecated("Mobilekit is moving to Flow for all stream apis", ReplaceWith("observe(key)"))
    override fun <T> getObservable(key: Key<T>): Publisher<Optional<T?>> {
        // The fromCallable read runs at subscription time and supplies the current value. Each
        // matching identifier then triggers a fresh read, so a removal emits Optional of null.
        // LATEST keeps only the newest value when the consumer falls behind.
        @Suppress("UNCHECKED_CAST")
        return subject
            .filter { it == key.identifier }
            .map { Optional.of(getInternal(key as AbsKey<T>)) }
            .startWith(Observable.fromCallable { Optional.of(getInternal(key as AbsKey<T>)) })
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Unwraps the Optional, so a missing value arrives as null.
     */
    override fun <T> observe(key: Key<T>): Flow<T?> = getObservable(key).asFlow().map { it.get() }

    @Deprecated("Mobilekit is moving to Flow for all stream apis", ReplaceWith("observe(key)"))
    override fun <T> getObservable(key: ExpirableKey<T>): Publisher<Expirable<T>> {
        // Every notification recomputes the full state, so a removal emits NotFound and a
        // hard-expired entry emits Expired.
        return expirableSubject
            .filter { it == key.identifier }
            .map { getExpirable(key) }
            .startWith(Observable.fromCallable { getExpirable(key) })
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun <T> observe(key: ExpirableKey<T>): Flow<Expirable<T>> = getObservable(key).asFlow()

    override fun <T> put(key: Key<T>, value: T?) {
        // The cast assumes every Key is an AbsKey; any other implementation fails here with
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        putInternal(key as AbsKey<T>, value, null)
    }

    override fun <T> put(key: ExpirableKey<T>, value: T?, expiration: Expiration) {
        @Suppress("UNCHECKED_CAST")
        putInternal(key as AbsKey<T>, value, expiration)
    }

    private fun <T> putInternal(key: AbsKey<T>, value: T?, expiration: Expiration?) {
        // A non-null value is stored; a null value falls through to the run block and removes the
        // key.
        value?.also {
            // Mapping runs before any store is touched, so a MappingFailedException leaves all
            // three stores unchanged.
            val bytes = toBytes(key, it)

            // A missing memory cache counts as success. The entry keeps the live object together
            // with its serialized size, for example CacheEntry(value, 120) for a 120-byte value.
            val valueStoredMemory = memoryCache?.set(key.identifier, CacheEntry(it, bytes.size)) ?: true
            val valueStoredDisk = diskCache.set(key.identifier, bytes)
            // The insert result -1L is treated as failure to store the metadata row.
            val metadataStored = getDao().insert(createFileStoreEntry(key, expiration)) != -1L

            // Stores that already succeeded are left as written, and observers are not notified
            // when this throws.
            if (!valueStoredMemory || !valueStoredDisk || !metadataStored) {
                recordBreadcrumb("put failed", mapOf(
                        "identifier" to key.identifier,
                        "value_stored_memory" to valueStoredMemory.toString(),
                        "value_stored_disk" to valueStoredDisk.toString(),
                        "metadata_stored" to metadataStored.toString(),
                        "bytes_size" to bytes.size.toString()
                ))
                throw DatakitException("put operation for key '${key.identifier}' failed")
            }

            // The key's type decides which subject is notified, so plain and expirable observers
            // of the same identifier never see each other's changes.
            if (key is ExpirableKey<*>) {
                notifyObservers(key.identifier, true)
            } else {
                notifyObservers(key.identifier, false)
            }
        } ?: run {
            // A null put therefore behaves like remove: it notifies observers and throws if cache
            // removal fails.
            removeInternal(key)
        }
    }

    /**
     * Any mapper exception is wrapped with the key's type and kept as the cause.
     */
    private fun <T> toBytes(key: AbsKey<T>, value: T): ByteArray {
        val bytes: ByteArray
        try {
            bytes = toFromTypedMapper.toBytes(value, key.type)
        } catch (e: Exception) {
            throw MappingFailedException(key.type, null, e)
        }

        return bytes
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return getInternal(key as AbsKey<T>)
    }

    override fun <T> get(key: ExpirableKey<T>): Expirable<T> {
        return getExpirable(key)
    }

    /**
     * Metadata is checked before any bytes are read. With no metadata row the result is NotFound
     * even if a cache still holds bytes. A hard-expired entry returns Expired without decoding. A
     * soft-expired entry still returns its data, as Stale.
     */
    private fun <T> getExpirable(key: ExpirableKey<T>): Expirable<T> {
        @Suppress("UNCHECKED_CAST")
        val absKey = key as AbsKey<T>
        val meta = getMeta(absKey)
        return when {
            meta == null -> Expirable.NotFound
            meta.isExpiredHard() -> Expirable.Expired
            else -> {
                val item = getInternal(absKey)
                if (item == null) {
                    Expirable.NotFound
                } else {
                    if (meta.isExpiredSoft()) {
                        Expirable.Stale(item)
                    } else {
                        Expirable.Found(item)
                    }
                }
            }
        }
    }

    private fun <T> getMeta(key: AbsKey<T>) = getDao().getById(key.identifier)

    /**
     * A memory hit returns at once. On a miss the value is decoded from disk and written back to
     * memory, using the disk byte count as its size. If neither store has the value, the result is
     * null.
     */
    private fun <T> getInternal(key: AbsKey<T>): T? {
        return getFromMemory<T>(key)
                ?: getFromDisk(key)?.let { (value, size) ->
                    // Memory cached object is a CacheEntry(value, size)
                    memoryCache?.set(key.identifier, CacheEntry(value!!, size))
                    value
                }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getFromMemory(key: AbsKey<T>) = memoryCache?.get(key.identifier)?.let {
        when {
            // The check uses exact class equality, not assignability, so a cached instance whose
            // class is a subclass of key.type is rejected with MappingFailedException.
            it.value.javaClass != key.type -> throw MappingFailedException(key.type, it.value.javaClass)
            else -> it.value as T
        }
    }

    /**
     * Returns the byte length with the value so getInternal can size the memory entry. The !!
     * turns a null mapper result into a NullPointerException.
     */
    private fun <T> getFromDisk(key: AbsKey<T>): Pair<T, Int>? {
        return diskCache.get(key.identifier)?.let { bytes ->
            val value = fromBytes(key, bytes)!!
            when {
                value.javaClass != key.type -> throw MappingFailedException(key.type, value.javaClass)
                else -> Pair(value, bytes.size)
            }
        }
    }

    private fun <T> fromBytes(key: AbsKey<T>, byteArray: ByteArray): T {
        val value: T
        try {
            value = toFromTypedMapper.fromBytes(byteArray, key.type)
        } catch (e: Exception) {
            throw MappingFailedException(key.type, null, e)
        }

        return value
    }

    override fun <T> remove(key: Key<T>) {
        @Suppress("UNCHECKED_CAST")
        removeInternal(key as AbsKey<T>)
    }

    override fun <T> remove(key: ExpirableKey<T>) {
        @Suppress("UNCHECKED_CAST")
        removeInternal(key as AbsKey<T>)
    }

    /**
     * Identifiers come from metadata rows, not from the caches.
     */
    override fun getKeyIdentifiers(): List<String> = getDao().getAllIdentifiers()

    override fun generateStoreStateReport(): String {
        // Joins every metadata row's string form into a single comma-separated report.
        return getDao().getAll().joinToString()
    }

    private fun <T> removeInternal(key: AbsKey<T>) {
        val identifier = key.identifier
        // Memory and disk removal both run before the check, and the metadata row is deleted
        // whatever their result. A failure therefore throws after the DAO delete but before any
        // notification.
        val removedMemory = memoryCache?.remove(identifier) ?: true
        val removedDisk = diskCache.remove(identifier)
        getDao().deleteById(identifier)
        when {
            removedMemory && removedDisk -> Unit
            else -> throw DatakitException("remove operation for key '$identifier' failed")
        }

        if (key is ExpirableKey<*>) {
            notifyObservers(key.identifier, true)
        } else {
            notifyObservers(key.identifier, false)
        }
    }

    override fun removeAll() {
        // The && short-circuits: if diskCache.removeAll returns false, the temporary files are not
        // cleared.
        val removedMemory = memoryCache?.removeAll() ?: true
        val removedDiskAndTempFiles =
                diskCache.removeAll() && temporaryFilesCache.removeAll()
        // Identifiers and expirations are read before reset, so observers can still be notified
        // once the DAO has been reset. A non-null expiration routes the identifier to the
        // expirable subject.
        val allIdExpiration = getDao().getAllIdExpiration()
        fileStoreDaoProvider.reset()
        when {
            removedMemory && removedDiskAndTempFiles -> {
                allIdExpiration.forEach {
                    if (it.expiration != null) {
                        notifyObservers(it.id, true)
                    } else {
                        notifyObservers(it.id, false)
                    }
                }
            }
            else -> throw DatakitException("removeAll operation failed")
        }
    }

    override fun removeAllExpired() {
        // Only hard-expired entries qualify; soft-expired ones stay and keep being served as
        // Stale.
        val expiredEntries = getDao().getAllWithExpiration().asSequence()
                .filter { meta -> meta.isExpiredHard() }
        // Metadata rows are deleted before cache removal, so these entries read as NotFound even
        // if a cache removal then fails.
        getDao().deleteByIds(expiredEntries.map { meta -> meta.id }.toList())

        // Every entry is removed, even after a failed removal
        val memoryRemoveSuccessful = expiredEntries
                .fold(true) { acc, entry -> (memoryCache?.remove(entry.id) ?: true) && acc }
        // Regular entries are removed from the disk cache by id, and temporary ones from the
        // temporary cache by their stored fileName, which can differ from the id.
        val diskRemoveSuccessful = expiredEntries
                .filter { entry -> entry.entryType == EntryType.RegularFile }
                .fold(true) { acc, entry -> diskCache.remove(entry.id) && acc }
        val temporaryRemoveSuccessful = expiredEntries
                .filter { entry -> entry.entryType == EntryType.TemporaryFile }
                .fold(true) { acc, entry -> temporaryFilesCache.remove(entry.fileName) && acc }

        when {
            memoryRemoveSuccessful && diskRemoveSuccessful && temporaryRemoveSuccessful ->
                expiredEntries.forEach { notifyObservers(it.id, true) }
            else -> throw DatakitException("removeAll operation failed")
        }
    }

    override fun readStream(key: Key<Unit>, action: (InputStream?) -> Unit) {
        // Reads straight from the disk cache without consulting metadata; a missing file reaches
        // action as null.
        @Suppress("UNCHECKED_CAST")
        diskCache.readStream(key.identifier, action)
    }

    override fun readStream(key: ExpirableKey<Unit>, action: (Expirable<InputStream?>) -> Unit) {
        // Makes sure action gets exactly one NotFound when there is no metadata, or when the
        // metadata exists but the disk cache has no stream.
        var valueFound = false
        @Suppress("UNCHECKED_CAST")
        val meta = getMeta(key as AbsKey<Unit>)
        if (meta != null) {
            if (!meta.isExpiredHard()) {
                @Suppress("UNCHECKED_CAST")
                diskCache.readStream(key.identifier) { stream ->
                    if (stream != null) {
                        valueFound = true
                        if (meta.isExpiredSoft()) {
                            action(Expirable.Stale(stream))
                        } else {
                            action(Expirable.Found(stream))
                        }
                    }
                }
            } else {
                // A hard-expired entry reports Expired without opening the file.
                action(Expirable.Expired)
                valueFound = true
            }
        }
        if (!valueFound) {
            action(Expirable.NotFound)
        }
    }

    override fun writeStream(key: Key<Unit>, action: (OutputStream) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        writeStreamInternal(key as AbsKey<Unit>, action = action)
    }

    override fun writeStream(key: ExpirableKey<Unit>, expiration: Expiration, action: (OutputStream) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        writeStreamInternal(key as AbsKey<Unit>, expiration = expiration, action = action)
    }

    private fun writeStreamInternal(key: AbsKey<Unit>, expiration: Expiration? = null, action: (OutputStream) -> Unit) {
        // Bytes are written before the metadata row, and no observer is notified for stream
        // writes.
        val saved = diskCache.writeStream(key.identifier, action)
        val metadataStored = getDao().insert(createFileStoreEntry(key, expiration)) != -1L
        when {
            saved && metadataStored -> Unit
            else -> throw DatakitException("writeStream operation for key '${key.identifier}' failed")
        }
    }

    /**
     * A regular entry uses the key identifier as both its id and its file name, which is why
     * removeAllExpired can remove disk files by id.
     */
    private fun <T> createFileStoreEntry(key: AbsKey<T>, expiration: Expiration?): FileStoreEntry =
            FileStoreEntry(
                    id = key.identifier,
                    fileName = key.identifier,
                    timestamp = Date(),
                    entryType = EntryType.RegularFile,
                    expiration = expiration
            )

    /**
     * The ".tmp" id keeps the temporary entry's row apart from the regular row of the same key,
     * while the file name is the one the caller chose.
     */
    private fun <T> createTemporaryFileStoreEntry(key: AbsKey<T>, fileName: String, expiration: Expiration?): FileStoreEntry =
            FileStoreEntry(
                    id = key.temporaryIdentifier,
                    fileName = fileName,
                    timestamp = Date(),
                    entryType = EntryType.TemporaryFile,
                    expiration = expiration
            )

    override fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration): File {
        return makeTemporaryFileInternal(key, fileName, expiration)
    }

    private fun <T> makeTemporaryFileInternal(key: AbsKey<T>, fileName: String, expiration: Expiration): File {
        // Any earlier temporary file for this key is discarded first, both its metadata row and
        // its file under the old file name.
        val existentMetadata = getDao().getById(key.temporaryIdentifier)
        existentMetadata?.also {
            getDao().deleteById(it.id)
            temporaryFilesCache.remove(it.fileName)
        }
        var valueStoredDisk = false
        diskCache.readStream(key.identifier) { stream ->
            stream?.also {
                temporaryFilesCache.writeStream(fileName) { outputStream ->
                    stream.copyTo(outputStream)
                    // Set only after the copy completes inside the write callback, so it stays
                    // false when the key has no disk data.
                    valueStoredDisk = true
                }
            }
        }
        val metadataStored = getDao().insert(createTemporaryFileStoreEntry(key, fileName, expiration)) != -1L

        val filePath = temporaryFilesCache.getFilePath(fileName)

        // Success also requires the copied file to exist at the returned path.
        if (valueStoredDisk && metadataStored && filePath != null && filePath.exists()) {
            return filePath
        } else {
            throw DatakitException("makeTemporaryFile operation for key '${key.identifier}' failed")
        }
    }

    private fun notifyObservers(identifier: String, expirable: Boolean) {
        if (expirable) {
            expirableSubject.onNext(identifier)
        } else {
            subject.onNext(identifier)
        }
    }

    /**
     * For example, identifier "avatar" gives "avatar.tmp".
     */
    private val <T> AbsKey<T>.temporaryIdentifier get() = "$identifier.tmp"
}
