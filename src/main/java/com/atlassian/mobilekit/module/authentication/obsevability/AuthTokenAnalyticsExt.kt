/*
 * Reports a Throwable to analytics as an operational "logged error" event with no screen,
 * identified by the given tag, carrying the tag and the full stack trace alongside the caller's
 * attributes.
 */
package com.atlassian.mobilekit.module.authentication.obsevability

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.ErrorTag
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

private const val KEY_YAG = "tag"
private const val KEY_STACK_TRACE = "stackTrace"
fun AuthAnalytics.logError(tag: String, error: Throwable, attributes: Map<String, String> = mapOf()) {
    // The caller's attributes are the left side of the merge, so a caller-supplied "tag" or
    // "stackTrace" key is replaced by these values.
    this.trackPlatformEvent(
        AuthAnalytics.AuthEvent(
            screen = GASAuthEvents.AuthScreen.NONE,
            action = GASAuthEvents.AuthAction.LOGGED,
            actionSubject = GASAuthEvents.AuthActionSubject.ERROR,
            actionSubjectId = ErrorTag(tag),
            eventType = GASAuthEvents.AuthEventType.OPERATIONAL
        ),
        attributes + mapOf(
            KEY_YAG to tag,
            KEY_STACK_TRACE to error.stackTraceToString()
        )
    )
}
