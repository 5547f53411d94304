/*
 * Returns the system wall-clock time in milliseconds through an open method that subclasses may
 * override.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

open class Clock {
    open fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
