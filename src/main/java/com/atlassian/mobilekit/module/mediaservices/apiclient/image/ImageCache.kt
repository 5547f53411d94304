/*
 * Caches downloaded image files in a file store, with a 25 MiB in-memory LRU and a 75 MiB on-disk
 * LRU, keyed per file and requested size. Reads copy an entry out to a temporary file, writes
 * stream bytes in, and clear empties the store. Each call wraps the store operation in
 * runCatching, logs thrown errors except cancellation, and returns null instead of throwing.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.AsyncFileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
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
internal class ImageCache(
    private val fileStore: AsyncFileStore
) {
    /**
     * Disk entries go to internal storage when the device policy enforces data export
     * restrictions, and to external storage otherwise. The factory result is cast to
     * AsyncFileStore, so any other store type fails here with a ClassCastException.
     */
    @Inject
    constructor(
        @TopLevelContext
        context: Context,
        @TopLevelContext
        fileStoreFactory: FileStoreFactory
    ) : this(
        fileStore = fileStoreFactory.createFileStore(
            context = context,
            name = "imageCache",
            namespace = "mediaServices",
            memory = MemoryCacheType.LRU(25.MiB.toBytes.toInt()),
            disk = DiskCacheType.LRU(
                75.MiB.toBytes,
                if (DevicePolicy.enforceDataExportRestriction) Storage.INTERNAL else Storage.EXTERNAL
            )
        ) as AsyncFileStore
    )

    // Failures other than cancellation are logged and reported as null.
    internal suspend fun get(imageIdentifier: ImageIdentifier): File? {
        val result = runCatching {
            // A failed Result from the store also becomes null through getOrNull. The temporary
            // file is named after the file id, not the sized key.
            fileStore.makeTemporaryFileAsync(
                key = imageIdentifier.toKey(),
                fileName = imageIdentifier.fileLocator.id.value
            ).getOrNull()
        }
        result.exceptionOrNull()?.let { error ->
            if (error !is CancellationException) {
                Sawyer.safe.wtf("CacheUtils", error, "swallowed an exception")
            }
        }
        return result.getOrNull()
    }

    internal suspend fun put(
        imageIdentifier: ImageIdentifier,
        inputStream: InputStream
    ): Result<Unit>? {
        val result = runCatching {
            // The caller's stream is copied into the store's output stream and is not closed here.
            // The store's Result is returned unchanged, so null means an exception was thrown,
            // while a failure Result means the store reported the error.
            fileStore.writeStreamAsync(key = imageIdentifier.toKey()) {
                inputStream.copyTo(it)
            }
        }
        result.exceptionOrNull()?.let { error ->
            if (error !is CancellationException) {
                Sawyer.safe.wtf("CacheUtils", error, "swallowed an exception")
            }
        }
        return result.getOrNull()
    }

    internal suspend fun clear(): Result<Unit>? {
        val result = runCatching {
            fileStore.removeAllAsync()
        }
        result.exceptionOrNull()?.let { error ->
            if (error !is CancellationException) {
                Sawyer.safe.wtf("CacheUtils", error, "swallowed an exception")
            }
        }
        return result.getOrNull()
    }

    data class ImageIdentifier(
        val fileLocator: FileLocator,
        val width: Int? = null,
        val height: Int? = null
    ) {
        /**
         * Missing dimensions become -1, so each size is a separate entry. For example, id abc with
         * width 100 and no height gives abc__100x-1, which differs from abc__-1x100 and
         * abc__-1x-1.
         */
        fun toKey() = Key(
            identifier = fileLocator.id.value + "__" + (width ?: -1) + "x" + (height ?: -1),
            type = Unit::class.java
        )
    }
}
