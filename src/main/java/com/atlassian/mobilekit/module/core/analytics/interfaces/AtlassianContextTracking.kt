package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Starts an event of one kind (ui, operational or track) for an action on a subject.
 */
interface AtlassianContextTracking {
    fun action(actionName: String, actionSubject: String): AbstractContextFactory
}
