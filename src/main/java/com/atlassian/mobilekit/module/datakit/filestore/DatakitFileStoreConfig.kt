/*
 * Builds FileStore instances. Both factories check name and namespace against one pattern and then
 * get a store directory type from FileStoreComponentsProvider, based on the disk cache type. Next
 * they assemble a BlockingFileStoreImpl from memory, disk and temporary-file caches, a mapper and
 * a DAO provider. FileStore passes the result to toConcurrentFileStore, while VersionFileStore
 * passes it to toVersionFileStore along with a version number and a listener.
 * getDatakitCacheDirectory picks the base folder from internal or external storage.
 */
@file:JvmName("DatakitFileStoreConfig")

package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import android.os.Environment

import com.atlassian.mobilekit.module.datakit.BlockingFileStore
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import com.atlassian.mobilekit.module.datakit.units.MiB

import java.io.File
import java.util.regex.Pattern

/**
 * Allows 1 to 64 letters, digits, dots, underscores or hyphens. matches() needs the whole string
 * to fit, so "my store" (it has a space) or a 65-character name is rejected.
 */
private val DATAKIT_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9._-]{1,64}")

/**
 * Factory function for creating [FileStore]
 */
@JvmOverloads
fun FileStore(
    context: Context,
    name: String,
    namespace: String = DefaultFileNames.DEFAULT_STORE_NAMESPACE,
    memory: MemoryCacheType = MemoryCacheType.None,
    disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    compositeMapper: ToFromTypedMapper = CompositeMapper()
): FileStore {
    // require throws IllegalArgumentException, with a message naming the regex, before any cache,
    // directory or database object is created.
    require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) { "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    val componentsProvider = FileStoreComponentsProvider(context, name, namespace)
    // The same directoryType is passed to both the disk cache and the DAO provider, so both are
    // built for one directory type.
    val directoryType = componentsProvider.provideStoreDirectory(disk)

    return (
        BlockingFileStoreImpl(
            memoryCache = componentsProvider.provideMemoryCache(memory),
            diskCache = componentsProvider.provideDiskCache(directoryType, disk, context),
            temporaryFilesCache = DiskPersistentCache(
                directory = componentsProvider.provideTemporaryFilesDirectory()
            ),
            toFromTypedMapper = compositeMapper,
            fileStoreDaoProvider = FileStoreDaoProviderImpl(context, directoryType)
        )
    ).toConcurrentFileStore()
}

/**
 * Factory function for creating [FileStore], that is capable of supporting multiversion store.
 */
@JvmOverloads
fun VersionFileStore(
    context: Context,
    name: String,
    namespace: String = DefaultFileNames.DEFAULT_STORE_NAMESPACE,
    versionNumber: Int,
    versionListener: (oldVersion: Int, newVersion: Int, store: BlockingFileStore) -> Boolean,
    memory: MemoryCacheType = MemoryCacheType.None,
    disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    compositeMapper: ToFromTypedMapper = CompositeMapper()
): FileStore {
    require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) { "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    val componentsProvider = FileStoreComponentsProvider(context, name, namespace)
    val directoryType = componentsProvider.provideStoreDirectory(disk)
    // One provider instance is passed both as fileStoreDaoProvider and as versionDaoProvider, so
    // store data and version data go through the same object.
    val db = FileStoreDaoProviderImpl(context, directoryType)

    return (
        BlockingFileStoreImpl(
            memoryCache = componentsProvider.provideMemoryCache(memory),
            diskCache = componentsProvider.provideDiskCache(directoryType, disk, context),
            temporaryFilesCache = DiskPersistentCache(
                directory = componentsProvider.provideTemporaryFilesDirectory()
            ),
            toFromTypedMapper = compositeMapper,
            fileStoreDaoProvider = db
        )).toVersionFileStore(
        versionDaoProvider = db,
        versionNumber = versionNumber,
        versionListener = versionListener
    )
}

/**
 * Uses external storage only when requested and mounted, otherwise internal storage.
 */
internal fun getDatakitCacheDirectory(
    context: Context,
    cache: Boolean,
    storage: Storage
): File {
    // External storage is used only when it is both requested and mounted. For example, EXTERNAL
    // with unmounted media falls back to the internal cacheDir or filesDir.
    return if (storage == Storage.EXTERNAL && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        if (cache) {
            // externalCacheDir can be null, so the internal cache directory is the fallback.
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.getExternalFilesDir(null)!!
        }
    } else {
        if (cache) context.cacheDir else context.filesDir
    }
}
