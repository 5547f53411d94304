/*
 * Keeps downloaded media binaries in a file store with a 50 MiB in-memory LRU tier and a 500 MiB
 * on-disk LRU tier, and hands cached entries back as temporary files. put streams an InputStream
 * into the store under a key, and get asks the store for a temporary copy of that key under a
 * chosen filename. Both catch every failure, log it unless it is a cancellation, and return null.
 * The extension functions build the keys from a file id and an artifact name.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.datakit.AsyncTemporaryFileProvider
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class BinaryCache @Inject constructor(
        @TopLevelContext context: Context,
        @TopLevelContext fileStoreFactory: FileStoreFactory
) {
    /**
     * Data-export restriction keeps the disk tier in internal storage; otherwise it goes to
     * external storage.
     */
    private val storageType: Storage =
            if (DevicePolicy.enforceDataExportRestriction) Storage.INTERNAL else Storage.EXTERNAL

    // 50 MiB in memory, 500 MiB on disk
    private val fileStore: FileStore = fileStoreFactory.createFileStore(
            context,
            "binaryCache",
            "mediaServices",
            MemoryCacheType.LRU(50.MiB.toBytes.toInt()),
            DiskCacheType.LRU(500.MiB.toBytes, storageType))

    /**
     * @return the file, or null if not in cache or on failure
     */
    internal suspend fun get(binaryKey: Key<Unit>, filename: String): File? =
            runCatching {
                (fileStore as AsyncTemporaryFileProvider).makeTemporaryFileAsync(binaryKey, filename).getOrNull()
            }.onFailure {
                // Cancellation is kept out of the log, but like every other failure it still ends
                // as null rather than being rethrown.
                if (it !is CancellationException) {
                    Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
                }
            }.getOrNull()

    /**
     * Reads the stream to its end but does not close it, so the caller closes it; returns the
     * store's Result, or null if the write throws.
     */
    internal suspend fun put(binaryKey: Key<Unit>, inputStream: InputStream): Result<Unit>? =
            runCatching {
                fileStore.writeStreamAsync(binaryKey) { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }.onFailure {
                if (it !is CancellationException) {
                    Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
                }
            }.getOrNull()
}

internal fun FileLocator.toOriginalBinaryKey(): Key<Unit> = toBinaryKey("original")
/**
 * Dots are stripped from the artifact name, so id "abc" with artifact "thumb.jpg" gives
 * "abc__thumbjpg", and toOriginalBinaryKey gives "abc__original".
 */
internal fun FileLocator.toBinaryKey(artifactName: String): Key<Unit> =
        Key("${id.value}__${artifactName.replace(".", "")}", Unit::class.java)
