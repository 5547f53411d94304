package com.atlassian.mobilekit.time

/**
 * Default implementation of [TimeProvider] that provides the current time using [System.currentTimeMillis].
 */
class DefaultTimeProvider : TimeProvider {
    /**
     * Returns the current time in milliseconds since the epoch.
     *
     * @return Current time in milliseconds.
     */
    override fun provideTime(): Long = System.currentTimeMillis()
}
