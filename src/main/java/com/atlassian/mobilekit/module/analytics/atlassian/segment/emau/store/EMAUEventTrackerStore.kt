package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store

interface EMAUEventTrackerStore {
    fun saveLastEMAUTrackingTime(key: String, timeStamp: Long)

    /**
     * -1 when no time was saved under the key.
     */
    fun getLastEMAUTrackingTime(key: String): Long
}
