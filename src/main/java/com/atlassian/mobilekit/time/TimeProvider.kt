package com.atlassian.mobilekit.time

/**
 * Interface for providing the current time in milliseconds.
 */
fun interface TimeProvider {
    /**
     * Provides the current time in milliseconds since the epoch.
     *
     * @return Current time in milliseconds.
     */
    fun provideTime(): Long
}
