/*
 * Stores byte arrays and streams on disk through the disklrucache library, capped at size bytes.
 * Every public operation first turns the caller's key into a UUID string with hashKey, then goes
 * through the cache property, which opens the underlying cache lazily and reopens it whenever it
 * is null or closed. Reads and writes share readInternal and writeInternal, which close each
 * snapshot and stream before returning. removeAll deletes everything and clears the property, so
 * the next access opens a fresh cache.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.Bytes
import com.atlassian.mobilekit.javaextensions.toByteArray
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import com.atlassian.mobilekit.uuids.Version3UUID
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import com.jakewharton.disklrucache.DiskLruCache as JakeDiskLruCache

private const val MAX_OPEN_OPERATIONS_COUNT = 1
/**
 * Each entry holds exactly one value, so every stream is read and written at index 0.
 */
private const val MAX_STORED_VALUE_COUNT = 1

/**
 * [IOException]s of read and write operations are logged and rethrown as [DatakitException];
 * remove operations return false instead.
 */
class DiskLruCache(
    directory: File,
    val size: Long
) : DirectoryCache<String, ByteArray>(directory) {

    private val tag = "DiskLruCache"

    internal var cache: JakeDiskLruCache? = null
        get() {
            try {
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // Reopening here lets the cache recover after removeAll, or after the library
                // closes itself.
                if (field == null || field?.isClosed == true) {
                    field = JakeDiskLruCache
                        .open(directory, MAX_OPEN_OPERATIONS_COUNT, MAX_STORED_VALUE_COUNT, size)
                }

                // This only warns; for example, with 5 MiB usable and size 10 MiB, the cache is
                // still opened.
                if (directory.usableSpace < size) {
                    val usableSpace = directory.usableSpace.Bytes.toMiB
                    val cacheSize = size.Bytes.toMiB
                    Sawyer.safe.w(tag, "Available space ($usableSpace) MB) is less than request cache size ($cacheSize MB).")
                }
            } catch (e: IOException) {
                // The error is swallowed and the current field, possibly null, is returned, so
                // callers treat null as an unavailable cache.
                logError("create", e)
            }

            return field
        }

    override operator fun get(key: String): ByteArray? {
        val hashKey = hashKey(key)
        return try {
            // A null snapshot means no entry, so get returns null.
            val snapshot = cache?.get(hashKey)
            snapshot?.use { snap ->
                snap.getInputStream()?.use { inputStream ->
                    inputStream.toByteArray()
                }
            }
        } catch (e: IOException) {
            logError("get $hashKey", e)
            throw DatakitException("DiskLruCache get operation failed", e)
        }
    }

    override fun readStream(key: String, action: (InputStream?) -> Unit) {
        readInternal(hashKey(key), action)
    }

    private inline fun readInternal(key: String, action: (InputStream?) -> Unit) {
        // handled is true only when a stream was passed to action, so action runs once: with the
        // stream, or with null when the entry or its stream is missing.
        val handled = try {
            val snapshot = cache?.get(key)
            snapshot?.use { snap ->
                snap.getInputStream()?.use { inputStream ->
                    action(inputStream)
                    true
                }
            } ?: false
        } catch (e: IOException) {
            // An IOException thrown by action itself is also wrapped here.
            logError("get $key", e)
            throw DatakitException("DiskLruCache get operation failed", e)
        }
        if (!handled) {
            action(null)
        }
    }

    override operator fun set(key: String, value: ByteArray): Boolean {
        return writeInternal(hashKey(key)) {
            it.write(value)
        }
    }

    override fun writeStream(key: String, action: (OutputStream) -> Unit): Boolean {
        return writeInternal(hashKey(key), action)
    }

    private inline fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean {
        return try {
            // The library returns null from edit while another edit of the same key is in
            // progress, giving false instead of blocking.
            val diskCache = cache ?: return false
            val editor = diskCache.edit(key) ?: return false
            val outputStream = editor.newOutputStream() ?: return false
            try {
                outputStream.use {
                    action(it)
                    // The commit happens only if action completes without throwing.
                    editor.commit()
                }
            } catch (e: Throwable) {
                // Any failure aborts the uncommitted edit so no partial entry stays. An abort
                // error is attached as suppressed, so the original cause is the one rethrown.
                try {
                    editor.abortUnlessCommitted()
                } catch (abortError: IOException) {
                    e.addSuppressed(abortError)
                }
                throw e
            }
            true
        } catch (e: IOException) {
            logError("set $key", e)
            throw DatakitException("DiskLruCache set operation failed", e)
        }
    }

    override fun remove(key: String): Boolean {
        return try {
            val hashKey = hashKey(key)
            cache?.remove(hashKey)
            // Returns true even when no entry existed or the cache was unavailable.
            true
        } catch (e: IOException) {
            logError("remove $key", e)
            false
        }
    }

    override fun removeAll(): Boolean {
        return try {
            recordBreadcrumb(
                "removeAll start",
                mapOf(
                    "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB",
                    "directory" to directory.toString()
                )
            )
            cache?.delete()
            // Clearing the field makes the next cache access reopen a fresh cache in a recreated
            // directory.
            cache = null
            recordBreadcrumb(
                "removeAll end",
                mapOf(
                    "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB",
                    "directory" to directory.toString()
                )
            )
            true
        } catch (e: IOException) {
            logError("removeAll", e)
            false
        }
    }

    private fun hashKey(key: String): String {
        // Version3UUID is name-based, so the same key always maps to the same entry name, whatever
        // its length or characters.
        val id = Version3UUID.fromBytes(key.toByteArray())
        return id.toString()
    }

    override fun getFilePath(key: String): File {
        throw UnsupportedOperationException("DiskLruCache doesn't support 'getFilePath' operation")
    }

    private fun logError(operation: String, throwable: Throwable) {
        // The directory path is included so failures can be traced to a specific store.
        Sawyer.unsafe.w(tag, "$operation operations for store '$directory' has failed.", throwable)
    }

    private fun JakeDiskLruCache.Editor.newOutputStream(): OutputStream? = newOutputStream(0)

    private fun JakeDiskLruCache.Snapshot.getInputStream(): InputStream? = getInputStream(0)
}
