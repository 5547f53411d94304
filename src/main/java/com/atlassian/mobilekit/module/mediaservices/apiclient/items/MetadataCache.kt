/*
 * Stores MediaFile metadata keyed by file id in a file store with a 1 MiB in-memory LRU layer and
 * a 10 MiB disk LRU layer. It is a singleton, so every injected user shares the same store. Device
 * policy chooses the disk location: internal storage when data export restriction is enforced,
 * external otherwise. get and put wrap store errors, so callers see null rather than an exception.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import android.content.Context

import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class MetadataCache @Inject constructor(
    @TopLevelContext context: Context,
    @TopLevelContext fileStoreFactory: FileStoreFactory
) {
    /**
     * This is read once at construction, so a later policy change does not move an existing store.
     */
    private val storageType = if (DevicePolicy.enforceDataExportRestriction) Storage.INTERNAL else Storage.EXTERNAL

    /**
     * The memory size is converted to Int, which gives 1,048,576 bytes, while the disk size stays
     * a Long.
     */
    private val fileStore: FileStore = fileStoreFactory.createFileStore(
        context = context,
        name = "metadataCache",
        namespace = "mediaServices",
        memory = MemoryCacheType.LRU(size = 1.MiB.toBytes.toInt()),
        disk = DiskCacheType.LRU(size = 10.MiB.toBytes, storage = storageType)
    )

    // Failures other than cancellation are logged and swallowed; the caller gets null instead.
    internal suspend operator fun get(fileLocator: FileLocator) =
        runCatching { fileStore.getAsync(fileLocator.toKey()).getOrNull() }
            .onFailure {
                // Cancellation is caught by runCatching too. It is only kept out of the log and
                // still yields null.
                if (it !is CancellationException) {
                    Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
                }
            }
            .getOrNull()

    /**
     * This returns null when the write fails. Failures are logged in the same way as in get.
     */
    internal suspend fun put(fileLocator: FileLocator, mediaFile: MediaFile) =
        runCatching { fileStore.putAsync(fileLocator.toKey(), mediaFile) }
            .onFailure {
                if (it !is CancellationException) {
                    Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
                }
            }
            .getOrNull()

    /**
     * The key uses only the id value and not the collection name, so the same id in two
     * collections shares one entry.
     */
    private fun FileLocator.toKey() =
        Key(identifier = id.value, type = MediaFile::class.java)
}
