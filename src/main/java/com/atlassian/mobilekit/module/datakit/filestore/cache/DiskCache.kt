package com.atlassian.mobilekit.module.datakit.filestore.cache

import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Interface for [Cache] implementations that use the disk storage.
 */
interface DiskCache<K, V> : Cache<K, V> {

    /**
     * Receive an [InputStream] associated with designated [key], or null if nothing is stored for it.
     */
    fun readStream(key: String, action: (InputStream?) -> Unit)

    /**
     * Writes content of the given [action]'s [OutputStream].
     * @param [key] the key to write content to.
     * @param [action] is an operation to provide a content to store, like an [OutputStream.write] for example.
     * @return True if successfully stored any data, false if otherwise.
     */
    fun writeStream(key: K, action: (OutputStream) -> Unit): Boolean

    /**
     * Provide an information about a path for the [key], without storing value for it.
     * This method is unsafe until key-value not entirely stored in the cache.
     */
    fun getFilePath(key: String): File?
}
