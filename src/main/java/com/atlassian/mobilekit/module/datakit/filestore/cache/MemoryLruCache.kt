/*
 * Holds CacheEntry values in an LruCache whose capacity is counted in each entry's size, not in
 * the number of entries. Under memory pressure, onTrimMemory evicts least recently used entries
 * down to a fraction of the current size, and that fraction is chosen from the hit ratio.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.util.LruCache
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class MemoryLruCache(size: Int) : Cache<String, CacheEntry>, MemoryPressureAware {

    private val tag = "MemoryLruCache"

    private val lowHitRatio = FloatRange(0.5f, 0.6f)
    private val mediumHitRatio = FloatRange(0.6f, 0.7f)
    private val highHitRatio = FloatRange(0.7f, 1.0f)

    @Suppress("MagicNumber")
    private val cache = object : LruCache<String, CacheEntry>(size) {
        override fun sizeOf(key: String, entry: CacheEntry): Int = entry.size
    }

    override operator fun get(key: String): CacheEntry? = cache[key]

    override operator fun set(key: String, value: CacheEntry): Boolean = cache.put(key, value).let { true }

    override fun remove(key: String): Boolean = cache.remove(key).let { true }

    override fun removeAll(): Boolean = cache.evictAll().let { true }

    override fun onTrimMemory() {
        // Counts are cumulative since creation. For example, 30 hits and 10 puts give 0.75, so a
        // size of 1000 is trimmed to 750. A ratio below 0.5, or NaN with no hits or puts, gives 0
        // and empties the cache.
        val hitRatio = cache.hitCount().toFloat() / (cache.hitCount() + cache.putCount())
        val truncationRatio = calculateTruncationRatio(hitRatio)
        val newMaxSize = (cache.size() * truncationRatio).toInt()
        Sawyer.safe.d(tag, "onTrimMemory old size: ${cache.size()}, new size: $newMaxSize")
        // This only evicts entries and leaves the configured maximum unchanged, so the cache can
        // grow again.
        cache.trimToSize(newMaxSize)
    }

    private data class FloatRange(val startInclusive: Float, val endExclusive: Float) {
        operator fun contains(value: Float): Boolean {
            return value >= startInclusive && value < endExclusive
        }
    }

    @Suppress("MagicNumber")
    private fun calculateTruncationRatio(hitRatio: Float) = when (hitRatio) {
        in lowHitRatio -> 0.25f
        in mediumHitRatio -> 0.5f
        in highHitRatio -> 0.75f
        else -> 0.0f
    }
}
