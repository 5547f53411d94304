package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

/**
 * Builds the track event sent when an account is created from the session timeout alert.
 */
internal val createdAuthEventById = { id: RemoteAccountId ->
    AuthAnalytics.AuthEvent(
        screen = GASAuthEvents.AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
        action = GASAuthEvents.AuthAction.CREATED,
        actionSubject = GASAuthEvents.AuthActionSubject.ACCOUNT,
        actionSubjectId = sessionTimeoutAccountCreated(id),
        eventType = GASAuthEvents.AuthEventType.TRACK
    )
}
