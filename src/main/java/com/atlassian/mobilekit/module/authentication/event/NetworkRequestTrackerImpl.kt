/*
 * Turns network request outcomes into operational analytics events on the injected AuthAnalytics
 * tracker. Each method builds an event with no screen, the REQUEST subject and the request path as
 * its subject id. The two events differ only in their action, COMPLETED or FAILED. The event and
 * the caller's attributes then go to trackPlatformEvent.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthAction
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker

import javax.inject.Inject

class NetworkRequestTrackerImpl @Inject constructor(private val tracker: AuthAnalytics) : NetworkRequestTracker {

    override fun trackRequestCompleted(path: String, attrs: Map<String, Any>) {
        val event = AuthAnalytics.AuthEvent(
            screen = AuthScreen.NONE,
            action = AuthAction.COMPLETED,
            actionSubject = AuthActionSubject.REQUEST,
            actionSubjectId = RequestPath(path),
            eventType = AuthEventType.OPERATIONAL
        )

        // The caller's attribute map is passed along with the event as given.
        tracker.trackPlatformEvent(event, attrs)
    }

    override fun trackRequestFailed(path: String, attrs: Map<String, Any>, cause: Throwable?) {
        // This event has the same fields as the completed event apart from the FAILED action, so
        // both outcomes share one subject id per path.
        val event = AuthAnalytics.AuthEvent(
            screen = AuthScreen.NONE,
            action = AuthAction.FAILED,
            actionSubject = AuthActionSubject.REQUEST,
            actionSubjectId = RequestPath(path),
            eventType = AuthEventType.OPERATIONAL
        )

        tracker.trackPlatformEvent(event, attrs)
    }
}
