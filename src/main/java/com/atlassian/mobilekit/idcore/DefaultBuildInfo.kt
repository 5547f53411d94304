/*
 * Supplies BuildInfo from the android.os.Build constants of the running device.
 */
package com.atlassian.mobilekit.idcore

import android.os.Build

class DefaultBuildInfo : BuildInfo {
    /**
     * Each value is read from Build once, when the instance is constructed, and kept in a backing
     * field.
     */
    override val deviceName: String = Build.DEVICE
    override val deviceModel: String = Build.MODEL
    override val deviceManufacturer: String = Build.MANUFACTURER
    override val androidVersion: Int = Build.VERSION.SDK_INT
    override val productName: String = Build.PRODUCT
    override val buildTags: String = Build.TAGS
    override val versionRelease: String = Build.VERSION.RELEASE
}
