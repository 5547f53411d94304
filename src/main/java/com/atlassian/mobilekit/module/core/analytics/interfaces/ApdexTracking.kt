/*
 * Declares a tracking contract made of only start and stop calls, neither returning a value.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface ApdexTracking {
    fun start()
    fun stop()
}
