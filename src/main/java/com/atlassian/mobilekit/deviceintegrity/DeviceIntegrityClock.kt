package com.atlassian.mobilekit.deviceintegrity

/**
 * Time source for the storage, so the boot time can be computed from wall-clock and since-boot
 * time.
 */
interface DeviceIntegrityClock {
    fun getCurrentTimeInMillis(): Long

    fun getElapsedRealTime(): Long
}
