package com.atlassian.mobilekit.devicepolicydata

/**
 * To retrieve current time
 */
public interface Clock {

    /**
     * time in milliseconds from [System.currentTimeMillis]
     * @return current time as of invoking the method
     */
    public fun getCurrentTimeInMillis(): Long
}
