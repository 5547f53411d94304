package com.atlassian.mobilekit.glideextensions.cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

/**
 * A [DiskLruCacheWrapper] that implements its own policy of expiring its caches
 * while maintaining TTL-LRU policy.
 */
class ExpirableDiskLruCacheWrapper(directory: File, diskCacheSizeKb: Long, private val expirationMillis: Long) :
    DiskLruCacheWrapper(directory, diskCacheSizeKb) {
    override fun get(key: Key): File? {
        var file = super.get(key)

        if (hasExpired(file)) {
            // Expired entries are removed and reported as a miss.
            delete(key)
            file = null
        }
        return file
    }

    private fun hasExpired(file: File?): Boolean {
        // Age is measured from the file's last-modified time. Exactly at the boundary the entry is
        // still valid, and a null file is never expired.
        return file != null && System.currentTimeMillis() > file.lastModified() + expirationMillis
    }
}
