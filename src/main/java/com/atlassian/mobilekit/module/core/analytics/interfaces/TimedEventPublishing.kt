/*
 * Declares a publisher contract: a string id plus publish, which takes a TimedEventProviding
 * provider.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

interface TimedEventPublishing {
    val id: String
    fun publish(provider: TimedEventProviding)
}
