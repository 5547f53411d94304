/*
 * Stores byte arrays as one file per key inside the given directory, and uses AtomicFile so that a
 * write either fully replaces the old content or leaves it intact. Reads and writes all go through
 * readInternal and writeInternal, so a subclass that overrides those two changes every path, as
 * EncryptedDiskPersistentCache does. Failures are logged and rethrown as DatakitException rather
 * than returned as false.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.util.AtomicFile
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.Bytes
import com.atlassian.mobilekit.javaextensions.toByteArray
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

open class DiskPersistentCache(directory: File) : DirectoryCache<String, ByteArray>(directory) {

    override operator fun get(key: String): ByteArray? {
        var result: ByteArray? = null
        // The stream is valid only inside the callback, so it is copied out there; a missing file
        // leaves result null.
        readInternal(key) { result = it?.toByteArray() }
        return result
    }

    override fun readStream(key: String, action: (InputStream?) -> Unit) {
        readInternal(key, action)
    }

    internal open fun readInternal(key: String, action: (InputStream?) -> Unit) {
        val file = createFile(key)
        // Only the base file is checked. With no file, the action still runs once, with null, so
        // callers must handle a null stream.
        val atomicFile = AtomicFile(file).takeIf { it.baseFile.exists() } ?: run {
            action(null)
            return
        }
        try {
            // An IOException thrown by the action itself is also caught here and wrapped.
            atomicFile.openRead().use { input -> action(input) }
        } catch (e: IOException) {
            logError("get $key", e)
            throw DatakitException("DiskPersistentCache get operation failed", e)
        }
    }

    override operator fun set(key: String, value: ByteArray): Boolean =
        writeStream(key) {
            it.write(value)
        }

    override fun writeStream(key: String, action: (OutputStream) -> Unit): Boolean = writeInternal(key, action)

    /**
     * Returns true on success. Any IOException becomes a thrown DatakitException, so false is
     * never returned.
     */
    internal open fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean {
        val file = createFile(key)
        val atomicFile = AtomicFile(file)
        var output: FileOutputStream? = null
        try {
            output = atomicFile.startWrite()
            output.use {
                action(it)
                // finishWrite commits the new content in place of the old file. If the action
                // throws first, failWrite discards the partial write and the old content stays.
                atomicFile.finishWrite(it)
                it.flush()
            }
        } catch (e: IOException) {
            atomicFile.failWrite(output)
            logError("set $key", e)
            recordBreadcrumb(
                message = "set operation failed",
                metadata = mapOf(
                    "directory" to directory.toString(),
                    "file" to file.toString(),
                    "directory_exists" to directory.exists().toString(),
                    "directory_is_directory" to directory.isDirectory.toString(),
                    "file_exists" to file.exists().toString(),
                    "file_is_directory" to file.isDirectory.toString(),
                    "file_can_write" to file.canWrite().toString(),
                    "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB"
                )
            )
            throw DatakitException("DiskPersistentCache set operation failed", e)
        }
        return true
    }

    /**
     * Always returns true, whether or not a file existed.
     */
    override fun remove(key: String): Boolean {
        AtomicFile(createFile(key)).delete()
        return true
    }

    override fun removeAll(): Boolean {
        recordBreadcrumb(
            message = "removeAll start",
            metadata = mapOf(
                "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB",
                "directory" to directory.toString()
            )
        )
        // Deletes the directory itself along with its files, and is false if any deletion failed.
        // The two breadcrumbs show the space before and after.
        return directory.deleteRecursively().also {
            recordBreadcrumb(
                message = "removeAll end",
                metadata = mapOf(
                    "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB",
                    "directory" to directory.toString()
                )
            )
        }
    }

    internal fun logError(operation: String, throwable: Throwable) {
        Sawyer.unsafe.w("DiskPersistentCache", "$operation operation for store '$directory' has failed.", throwable)
    }

    override fun getFilePath(key: String): File? {
        return createFile(key).takeIf { it.exists() }
    }

    /**
     * The key is used as a path relative to directory, so the same key always maps to the same
     * file.
     */
    internal fun createFile(key: String) = File(directory, key)
}
