/*
 * Assembles file stores. Each call checks the name and namespace, derives the store directory from
 * the disk cache type, and opens that directory's database provider. It then builds a
 * BlockingFileStoreImpl from a memory cache, a disk cache, a temporary-file cache, a mapper and
 * that provider. Plain stores are wrapped for concurrent use, while versioned stores are wrapped
 * with the version number and listener, reusing the same database provider. The overloads without
 * a mapper delegate with a new CompositeMapper.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context

import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

import java.util.regex.Pattern

class DefaultFileStoreFactory : FileStoreFactory {

    override fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
    ): FileStore {
        // Each call gets its own CompositeMapper instance.
        return createFileStore(context, name, namespace, memory, disk, CompositeMapper())
    }

    override fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore {
        // The whole string must match: "photos_v2" passes, while "a/b" or a 65-character name
        // throws IllegalArgumentException before any directory or database is touched.
        require(DATAKIT_NAME_PATTERN.matcher(name).matches()) {
            "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}"
        }
        require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) {
            "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}"
        }

        // Nothing is cached between calls, so two calls with the same name and namespace build
        // separate stores over the same directory and database file.
        val componentsProvider =
            FileStoreComponentsProvider(context = context, name = name, namespace = namespace)
        // For example, namespace "ns" and name "photos" with an internal LRU disk cache resolve to
        // cacheDir/ns/photos, and a persistent one resolves to filesDir/ns/photos.
        val storeDirectory = componentsProvider.provideStoreDirectory(disk)
        // The database provider opens store.db inside the store directory right away.
        val fileStoreDaoProvider = FileStoreDaoProviderImpl(context, storeDirectory)

        val innerFileStore = BlockingFileStoreImpl(
            memoryCache = componentsProvider.provideMemoryCache(memory),
            diskCache = componentsProvider.provideDiskCache(
                storeDirectory = storeDirectory,
                disk = disk,
                context = context,
            ),
            temporaryFilesCache = DiskPersistentCache(componentsProvider.provideTemporaryFilesDirectory()),
            toFromTypedMapper = toFromTypedMapper,
            fileStoreDaoProvider = fileStoreDaoProvider,
        )

        return innerFileStore.toConcurrentFileStore()
    }

    override fun createVersionFileStore(
        context: Context,
        name: String,
        namespace: String,
        versionNumber: Int,
        versionListener: (Int, Int, BlockingFileStore) -> Boolean,
        memory: MemoryCacheType,
        disk: DiskCacheType,
    ): FileStore {
        return createVersionFileStore(
            context,
            name,
            namespace,
            versionNumber,
            versionListener,
            memory,
            disk,
            CompositeMapper(),
        )
    }

    override fun createVersionFileStore(
        context: Context,
        name: String,
        namespace: String,
        versionNumber: Int,
        versionListener: (Int, Int, BlockingFileStore) -> Boolean,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore {
        // Same checks and assembly as createFileStore; only the final wrapping differs.
        require(DATAKIT_NAME_PATTERN.matcher(name).matches()) {
            "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}"
        }
        require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) {
            "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}"
        }
        val componentsProvider =
            FileStoreComponentsProvider(context = context, name = name, namespace = namespace)

        val storeDirectory = componentsProvider.provideStoreDirectory(disk)
        val fileStoreDaoProvider = FileStoreDaoProviderImpl(context, storeDirectory)
        val innerFileStore = BlockingFileStoreImpl(
            memoryCache = componentsProvider.provideMemoryCache(memory),
            diskCache = componentsProvider.provideDiskCache(
                storeDirectory = storeDirectory,
                disk = disk,
                context = context,
            ),
            temporaryFilesCache = DiskPersistentCache(componentsProvider.provideTemporaryFilesDirectory()),
            toFromTypedMapper = toFromTypedMapper,
            fileStoreDaoProvider = fileStoreDaoProvider,
        )
        // The same database provider instance backs both the inner store and the version wrapper.
        return innerFileStore.toVersionFileStore(
            fileStoreDaoProvider,
            versionNumber,
            versionListener,
        )
    }

    companion object {
        /**
         * Letters, digits, dot, underscore and hyphen, 1 to 64 characters; both values become
         * directory names.
         */
        private val DATAKIT_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9._-]{1,64}")
    }
}
