package com.atlassian.mobilekit.glideextensions.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.util.concurrent.TimeUnit

/** A factory class that produces instances of [ExpirableDiskLruCacheWrapper] that use
 * a supplied directory with their size capped at [diskCacheSizeKb] and their entries expiring after [expirationMillis].
 * This is to allow the cache content to expire and be considered as a miss.
 */
open class DiskLruCacheFactory(
    private val expirationMillis: Long,
    private val diskCacheSizeKb: Long,
    private val cacheDirectoryGetter: () -> File
) : DiskCache.Factory {
    companion object {
        /**
         * 30 days is 2,592,000,000 ms.
         */
        private val defaultExpiration = TimeUnit.DAYS.toMillis(30)

        /**
         * Generates Java overloads for the default arguments.
         */
        @JvmOverloads
        fun createInternalDiskCacheFactory(
            context: Context,
            expiration: Long = defaultExpiration,
            diskCacheName: String = "image_manager_disk_cache",
            diskCacheSize: Long = 250L * 1024 * 1024
        ): DiskLruCacheFactory {
            return DiskLruCacheFactory(
                expiration,
                diskCacheSize,
                {
                    // The directory is resolved each time build runs, not when the factory is
                    // created.
                    File(context.cacheDir, diskCacheName)
                }
            )
        }
    }

    override fun build(): DiskCache? {
        val cacheDir = cacheDirectoryGetter()
        // The mkdirs result is ignored; the check below also accepts a directory that already
        // existed.
        cacheDir.mkdirs()

        return if (cacheDir.exists() && cacheDir.isDirectory) {
            ExpirableDiskLruCacheWrapper(
                directory = cacheDir,
                diskCacheSizeKb = diskCacheSizeKb,
                expirationMillis = expirationMillis
            )
        } else {
            // No disk cache is built when the path is missing or is not a directory.
            null
        }
    }
}
