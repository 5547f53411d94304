/*
 * Chooses between no in-memory cache and an LRU cache of a given size.
 */
package com.atlassian.mobilekit.module.datakit.filestore

sealed class MemoryCacheType {
    data object None : MemoryCacheType()
    class LRU(val size: Int) : MemoryCacheType()
}
