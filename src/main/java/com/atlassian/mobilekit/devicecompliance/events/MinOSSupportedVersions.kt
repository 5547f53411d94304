/*
 * Maps a minimum OS API level to a readable Android release name, and the constants are the levels
 * that get their own name.
 */
package com.atlassian.mobilekit.devicecompliance.events

object MinOSSupportedVersions {
    const val MIN_OS_VERSION_26 = 26
    const val MIN_OS_VERSION_27 = 27
    const val MIN_OS_VERSION_28 = 28
    const val MIN_OS_VERSION_29 = 29
    const val MIN_OS_VERSION_30 = 30
    const val MIN_OS_VERSION_31 = 31
    const val MIN_OS_VERSION_33 = 33
    const val MIN_OS_VERSION_34 = 34

    /**
     * Any level without its own constant, such as 25 or 32, falls through to the else branch and
     * yields "Android 15".
     */
    fun getAndroidPlatformVersion(minOSVersion: Int): String = when (minOSVersion) {
        MIN_OS_VERSION_26 -> "Android 8.0"
        MIN_OS_VERSION_27 -> "Android 8.1"
        MIN_OS_VERSION_28 -> "Android 9"
        MIN_OS_VERSION_29 -> "Android 10"
        MIN_OS_VERSION_30 -> "Android 11"
        MIN_OS_VERSION_31 -> "Android 12"
        MIN_OS_VERSION_33 -> "Android 13"
        MIN_OS_VERSION_34 -> "Android 14"
        else -> "Android 15"
    }
}
