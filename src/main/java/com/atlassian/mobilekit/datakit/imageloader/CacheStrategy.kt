/*
 * Carries the disk-caching choice for a load and whether the in-memory cache is skipped.
 */
package com.atlassian.mobilekit.datakit.imageloader

data class CacheStrategy(val diskStrategy: DiskStrategy, val skipMemory: Boolean = false)
