/*
 * Pairs a cached value with its size.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

data class CacheEntry(
    val value: Any,
    val size: Int
)
