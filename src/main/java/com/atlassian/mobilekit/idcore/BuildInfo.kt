/*
 * Exposes device and operating-system build details as read-only properties that implementations
 * supply.
 */
package com.atlassian.mobilekit.idcore

interface BuildInfo {
    val deviceName: String
    val deviceModel: String
    val deviceManufacturer: String
    val androidVersion: Int
    val productName: String
    val buildTags: String
    val versionRelease: String
}
