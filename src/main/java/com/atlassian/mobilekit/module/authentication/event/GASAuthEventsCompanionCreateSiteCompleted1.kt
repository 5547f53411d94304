package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/**
 * Builds the track event sent once a site has been created.
 */
internal val createSiteCompleted = { cloudId: CloudId ->
    AuthAnalytics.AuthEvent(
        screen = GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
        action = GASAuthEvents.AuthAction.CREATED,
        actionSubject = GASAuthEvents.AuthActionSubject.SITE,
        actionSubjectId = AuthActionSubjectId(cloudId.value),
        eventType = GASAuthEvents.AuthEventType.TRACK
    )
}
