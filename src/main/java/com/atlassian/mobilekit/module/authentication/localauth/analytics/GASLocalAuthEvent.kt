/*
 * Holds preset LocalAuthEvent values, one per reported occurrence, built once in the companion and
 * ready to hand to LocalAuthAnalytics.trackEvent. Each preset pairs a screen with an action,
 * subject, subject id and event type. trackEvent picks its logging path from the type, so SCREEN
 * presets send only the screen name, while UI and OPERATIONAL presets also send the action,
 * subject and subject id strings. The enclosing class itself carries no state.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

@Suppress("UtilityClassWithPublicConstructor")
internal class GASLocalAuthEvent {

    companion object {
        /**
         * SCREEN type, so its none action, subject and subject id are never sent; only the screen
         * name and tags reach the tracker.
         */
        val localAuthScreenEvent = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectId = NoneSubjectId,
            eventType = LocalAuthEventType.SCREEN,
        )

        /**
         * Logged as ui action clicked on button with subject id retryLocalAuthentication.
         */
        val retryClicked = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CLICKED,
            actionSubject = LocalAuthActionSubject.BUTTON,
            actionSubjectId = RetryLocalAuthActionSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        val backButtonClicked = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CLICKED,
            actionSubject = LocalAuthActionSubject.BUTTON,
            actionSubjectId = DeviceBackButtonSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        val localAuthCanceled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.CANCELED,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectId = CancelLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        val localAuthFailed = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.FAILED,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectId = FailedLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        val localAuthSuccess = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.SUCCESS,
            actionSubject = LocalAuthActionSubject.LOCAL_AUTH_SUBJECT,
            actionSubjectId = SuccessLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        /**
         * Same subject id as localAuthFailed, but reported as shown on error rather than failed on
         * localAuthentication.
         */
        val localAuthError = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_SCREEN,
            action = LocalAuthAction.SHOWN,
            actionSubject = LocalAuthActionSubject.ERROR,
            actionSubjectId = FailedLocalAuthenticationSubjectId,
            eventType = LocalAuthEventType.UI,
        )

        /**
         * Uses the API screen instead of the UI screen, and sends both action and subject as none.
         */
        val authenticateApiCalled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_API,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectId = AuthenticateApiCalled,
            eventType = LocalAuthEventType.OPERATIONAL,
        )

        /**
         * Differs from authenticateApiCalled only in its subject id.
         */
        val authenticateLockDownApiCalled = LocalAuthEvent(
            screen = LocalAuthScreen.LOCAL_AUTH_API,
            action = LocalAuthAction.NONE_ACTION,
            actionSubject = LocalAuthActionSubject.NONE_SUBJECT,
            actionSubjectId = AuthenticateLockDownApiCalled,
            eventType = LocalAuthEventType.OPERATIONAL,
        )
    }
}
