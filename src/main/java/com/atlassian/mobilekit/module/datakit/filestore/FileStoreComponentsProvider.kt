/*
 * Builds the pieces of one named store from a context, name and namespace: the optional memory
 * cache, the disk cache matching the requested type, and the store and temporary-file directories.
 * The layout is namespace/name under a base chosen by getDatakitCacheDirectory. Disk files go in
 * store-files and temporary files in store-temporary-files.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context

import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskLruCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.EncryptedDiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.MemoryLruCache

import java.io.File

internal class FileStoreComponentsProvider(
    val context: Context,
    val name: String,
    val namespace: String,
) {
    /**
     * Registers callback for removing entries on memory trimming.
     */
    fun provideMemoryCache(memory: MemoryCacheType): MemoryLruCache? {
        // None returns null, so no trim callback is registered.
        return when (memory) {
            is MemoryCacheType.None -> null
            is MemoryCacheType.LRU -> MemoryLruCache(memory.size)
                .also { memoryLruCache ->
                    context.applicationContext.registerComponentCallbacks(
                        ComponentCallbacks2Adapter(onTrimMemory = memoryLruCache::onTrimMemory),
                    )
                }
        }
    }

    /**
     * Only the encrypted kind uses the context argument, which is separate from the provider's own
     * context.
     */
    fun provideDiskCache(storeDirectory: File, disk: DiskCacheType, context: Context): DiskCache<String, ByteArray> {
        // mkdirs also creates missing parent folders; its boolean result is ignored, so an
        // existing directory is fine.
        val storeFilesDirectory = File(storeDirectory, STORE_FILE).apply { mkdirs() }
        return when (disk) {
            is DiskCacheType.Persistent -> DiskPersistentCache(storeFilesDirectory)
            is DiskCacheType.LRU -> DiskLruCache(storeFilesDirectory, disk.size)
            is DiskCacheType.EncryptedPersistent -> EncryptedDiskPersistentCache(context, storeFilesDirectory)
        }
    }

    /**
     * Returns a path without creating it; for example, external persistent storage for ns/photos
     * gives getExternalFilesDir(null)/ns/photos when media is mounted.
     */
    fun provideStoreDirectory(disk: DiskCacheType): File {
        val storeRootDirectory = getDatakitCacheDirectory(
            context = context.applicationContext,
            // always store LRU caches in cache directory
            cache = disk is DiskCacheType.LRU,
            storage = disk.storage,
        )
        return File(storeRootDirectory, "$namespace/$name")
    }

    /**
     * Temporary files always go to internal cache storage whatever the disk type, e.g.
     * cacheDir/ns/photos/store-temporary-files, so they may sit apart from a persistent store's
     * files.
     */
    fun provideTemporaryFilesDirectory(): File {
        val storeRootDirectory = getDatakitCacheDirectory(
            context = context.applicationContext,
            cache = true,
            storage = Storage.INTERNAL,
        )
        return File(storeRootDirectory, "$namespace/$name/$STORE_TEMPORARY_FILE")
    }

    companion object {
        const val STORE_FILE = "store-files"
        const val STORE_TEMPORARY_FILE = "store-temporary-files"
    }
}
