/*
 * Contract for reading and observing process foreground and background state.
 */
package com.atlassian.mobilekit.module.featureflags.tracker

internal interface ApplicationStateTracker {
    fun subscribe()
    fun unsubscribe()
    fun getApplicationState(): ApplicationState
}
