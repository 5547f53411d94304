/*
 * Lists the disk-caching choices that a CacheStrategy carries.
 */
package com.atlassian.mobilekit.datakit.imageloader

enum class DiskStrategy {
    None,
    All,
    Data,
    Resource,
    Auto
}
