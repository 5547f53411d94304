/*
 * Turns the outcome of a network request into an operational analytics event. Each call builds an
 * AuthEvent with no screen, REQUEST as the subject and the request path as the subject id. It then
 * passes the event, along with the caller's attribute map, to the injected AuthAnalytics. The
 * completed and failed handlers differ only in the action they record.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.RequestPath
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import javax.inject.Inject

class NetworkRequestTrackerImpl @Inject constructor(
    private val tracker: AuthAnalytics
) : NetworkRequestTracker {
    override fun trackRequestCompleted(path: String, attrs: Map<String, Any>) {
        // The raw path is wrapped in RequestPath so the event names the request that finished.
        val event = AuthAnalytics.AuthEvent(
            screen = GASAuthEvents.AuthScreen.NONE,
            action = GASAuthEvents.AuthAction.COMPLETED,
            actionSubject = GASAuthEvents.AuthActionSubject.REQUEST,
            actionSubjectId = RequestPath(path),
            eventType = GASAuthEvents.AuthEventType.OPERATIONAL
        )
        tracker.trackPlatformEvent(event, attributes = attrs)
    }
    override fun trackRequestFailed(path: String, attrs: Map<String, Any>, cause: Throwable?) {
        // The same event shape as a completed request, but with the FAILED action.
        val event = AuthAnalytics.AuthEvent(
            screen = GASAuthEvents.AuthScreen.NONE,
            action = GASAuthEvents.AuthAction.FAILED,
            actionSubject = GASAuthEvents.AuthActionSubject.REQUEST,
            actionSubjectId = RequestPath(path),
            eventType = GASAuthEvents.AuthEventType.OPERATIONAL
        )
        tracker.trackPlatformEvent(event, attributes = attrs)
    }
}
