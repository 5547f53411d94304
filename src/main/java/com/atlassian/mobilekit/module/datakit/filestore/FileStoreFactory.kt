/*
 * Defines how callers obtain FileStore instances. There are plain stores and version-checked
 * stores, and each takes a namespace and a choice of memory and disk caching. The short overloads
 * default to the "common" namespace, no memory cache and a 10 MiB LRU disk cache. The
 * ToFromTypedMapper overloads have no defaults, so every setting must be passed.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

interface FileStoreFactory {
    fun createFileStore(
        context: Context,
        name: String,
        namespace: String = DEFAULT_STORE_NAMESPACE,
        memory: MemoryCacheType = MemoryCacheType.None,
        disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    ): FileStore

    fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore

    /**
     * versionListener receives the stored version, the requested versionNumber and the underlying
     * BlockingFileStore. In VersionFileStore, returning true records the new version, and
     * returning false leaves the old one stored.
     */
    fun createVersionFileStore(
        context: Context,
        name: String,
        namespace: String,
        versionNumber: Int,
        versionListener: (Int, Int, BlockingFileStore) -> Boolean,
        memory: MemoryCacheType = MemoryCacheType.None,
        disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes),
    ): FileStore

    fun createVersionFileStore(
        context: Context,
        name: String,
        namespace: String,
        versionNumber: Int,
        versionListener: (Int, Int, BlockingFileStore) -> Boolean,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore

    companion object {
        const val DEFAULT_STORE_NAMESPACE = "common"
    }
}
