package com.atlassian.mobilekit.module.datakit.filestore.cache

/**
 * A cache that gives memory back when the system runs low.
 */
interface MemoryPressureAware {
    fun onTrimMemory()
}
