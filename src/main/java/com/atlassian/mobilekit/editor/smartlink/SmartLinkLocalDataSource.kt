/*
 * Caches smart link data as strings in a FileStore: payloads resolved for a URL are stored under
 * the URL itself, and the provider patterns JSON is stored under one fixed key. Only the patterns
 * entry gets an Expiration, with a soft limit of one day and a hard limit of two. The private
 * constructor builds a store with 20 MiB memory and disk LRU caches, and the companion hands that
 * constructor to SingletonHolder.
 */
package com.atlassian.mobilekit.editor.smartlink

import android.content.Context
import com.atlassian.mobilekit.fabric.common.SingletonHolder
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.asExpirableStringKey
import com.atlassian.mobilekit.module.datakit.filestore.FileStore as createFileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import java.util.concurrent.TimeUnit

/**
 * Caches the result of the last network call to resolve a URL.
 */
class SmartLinkLocalDataSource(private val fileStore: FileStore) {

    /**
     * The memory cache takes an Int byte count: 20 MiB is 20,971,520 bytes, which fits in an Int.
     * The disk cache keeps the Long value.
     */
    private constructor(context: Context) : this(
        createFileStore(
            context,
            "smart-link-store",
            "fabric-media-support",
            MemoryCacheType.LRU(20.MiB.toBytes.toInt()),
            DiskCacheType.LRU(20.MiB.toBytes, Storage.INTERNAL)
        )
    )

    fun resolve(url: String) = fileStore.get(url.toKey())

    fun getPatterns() = fileStore.get(PATTERNS_KEY.toKey())

    fun putPatterns(json: String) {
        // The soft limit is 86,400,000 ms and the hard limit is 172,800,000 ms.
        fileStore.put(
            PATTERNS_KEY.asExpirableStringKey(),
            json,
            Expiration(
                soft = TimeUnit.DAYS.toMillis(1),
                hard = TimeUnit.DAYS.toMillis(2)
            )
        )
    }

    /**
     * No Expiration is passed here, unlike putPatterns, so a later put for the same URL overwrites
     * the entry.
     */
    fun put(url: String, json: String) {
        fileStore.put(url.toKey(), json)
    }

    /**
     * The key pairs the string with String::class.java, so get on it yields a String.
     */
    private fun String.toKey(): Key<String> {
        return Key(this, String::class.java)
    }

    companion object : SingletonHolder<SmartLinkLocalDataSource, Context>(::SmartLinkLocalDataSource) {
        const val PATTERNS_KEY = "PATTERNS"
    }
}
