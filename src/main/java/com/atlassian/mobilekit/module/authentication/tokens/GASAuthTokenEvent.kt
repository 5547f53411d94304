/*
 * Holds a fixed set of prebuilt analytics events for the OAuth sign-in flow, plus a factory for
 * error events. Each event bundles a screen, an action, an action subject, a subject id and an
 * event type into one AuthTokenEvent, in that argument order. Callers read the companion
 * properties directly, so no instance of the class is ever needed. Interactions on the sign-in
 * screen are typed UI, while API bookkeeping on MOBILE_AUTH_TOKEN_API is typed OPERATIONAL with
 * NONE action and subject. getErrorEvent builds a new event per call, choosing between a
 * user-visible UI error and a silent operational failure.
 */
package com.atlassian.mobilekit.module.authentication.tokens

class GASAuthTokenEvent {
    companion object {
        /**
         * This is the only SCREEN-typed event here. Its action and subject are NONE because it
         * records the screen itself rather than an interaction on it.
         */
        val oauthScreenEvent = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            NoneSubjectId,
            AuthTokenEventType.SCREEN
        )

        val oauthSignInCanceled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.CLICKED,
            AuthTokenActionSubject.BUTTON,
            CancelOAuthSignIn,
            AuthTokenEventType.UI
        )

        /**
         * This is a UI event with a PROGRESS subject, unlike the OPERATIONAL API events below.
         */
        val oauthFetchingTokensEvent = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SHOWN,
            AuthTokenActionSubject.PROGRESS,
            OAuthFetchingTokens,
            AuthTokenEventType.UI
        )

        val oauthLoginSuccessful = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.RETRIEVED,
            AuthTokenActionSubject.OAUTHTOKENS,
            OAuthLoginSuccessful,
            AuthTokenEventType.UI
        )

        /**
         * This event and the next share screen, action, subject and type, so only the subject id
         * tells them apart in analytics.
         */
        val oauthNoBrowserFound = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SHOWN,
            AuthTokenActionSubject.ERROR,
            OAuthNoBrowserFound,
            AuthTokenEventType.UI
        )

        val oauthUnsupportedBrowserFound = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SHOWN,
            AuthTokenActionSubject.ERROR,
            OAuthUnsupportedBrowserFound,
            AuthTokenEventType.UI
        )

        val oauthBrowserLaunched = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.LAUNCHED,
            AuthTokenActionSubject.BROWSER,
            OAuthBrowserLaunched,
            AuthTokenEventType.UI
        )

        /**
         * From here through oauthDomainNotFound, every event uses the same screen, action, subject
         * and type. The subject id is the only field that separates them.
         */
        val oauthStartApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthStartApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthStartSignupApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthStartSignupApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthContinueWithApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthContinueWithApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthVerifyEmailApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthVerifyEmailApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthEmailReverificationApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthEmailReverificationApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthLogoutApiCalled = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthLogoutApiCalled,
            AuthTokenEventType.OPERATIONAL
        )

        /**
         * This missing-refresh-token case and the refresh one below use separate subject ids, so
         * the logout and refresh paths stay distinguishable.
         */
        val oauthLogoutApiMissingRefreshToken = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthLogoutApiMissingRefreshToken,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthRefreshTokensApiMissingRefreshToken = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthRefreshTokensApiMissingRefreshToken,
            AuthTokenEventType.OPERATIONAL
        )

        val oauthDomainNotFound = AuthTokenEvent(
            AuthTokenScreen.MOBILE_AUTH_TOKEN_API,
            AuthTokenAction.NONE_ACTION,
            AuthTokenActionSubject.NONE_SUBJECT,
            OAuthDomainNotFound,
            AuthTokenEventType.OPERATIONAL
        )

        /**
         * Despite its name, this is built as a SHOWN ERROR UI event, the same shape as the browser
         * errors above.
         */
        val oauthSetup = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SHOWN,
            AuthTokenActionSubject.ERROR,
            OAuthSetup,
            AuthTokenEventType.UI
        )

        val enforceLoginAccountEmailMismatch = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SHOWN,
            AuthTokenActionSubject.ERROR,
            EnforceLoginAccount,
            AuthTokenEventType.UI
        )

        /**
         * This event and the next both use the LOGIN_ACCOUNT subject and the DevicePolicy id. Only
         * the action, FORCED versus SUCCESS, differs.
         */
        val enforcedLoginAccount = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.FORCED,
            AuthTokenActionSubject.LOGIN_ACCOUNT,
            DevicePolicy,
            AuthTokenEventType.UI
        )

        val enforcedLoginAccountSuccess = AuthTokenEvent(
            AuthTokenScreen.MOBILE_OAUTH_SCREEN,
            AuthTokenAction.SUCCESS,
            AuthTokenActionSubject.LOGIN_ACCOUNT,
            DevicePolicy,
            AuthTokenEventType.UI
        )

        /**
         * This is the only event on MOBILE_DEVICE_INTEGRITY, reporting on the DEVICE subject as a
         * UI event.
         */
        val deviceIntegrity =
            AuthTokenEvent(
                AuthTokenScreen.MOBILE_DEVICE_INTEGRITY,
                AuthTokenAction.REPORT,
                AuthTokenActionSubject.DEVICE,
                Integrity,
                AuthTokenEventType.UI
            )

        /**
         * The return type is inferred as AuthTokenEvent. For example,
         * getErrorEvent(MOBILE_OAUTH_SCREEN, OAuthDomainNotFound, false) yields FAILED,
         * NONE_SUBJECT and OPERATIONAL. With true, it yields SHOWN, ERROR and UI.
         */
        @Suppress("CyclomaticComplexMethod")
        fun getErrorEvent(
            screen: AuthTokenScreen,
            actionSubjectId: AuthTokenActionSubjectId,
            isDisplayedToUser: Boolean,
            actionSubject: AuthTokenActionSubject? = null
        ) = if (isDisplayedToUser) {
            // In the user-visible branch, any actionSubject passed in is ignored, and the subject
            // is always ERROR.
            AuthTokenEvent(
                screen,
                AuthTokenAction.SHOWN,
                AuthTokenActionSubject.ERROR,
                actionSubjectId,
                AuthTokenEventType.UI
            )
        } else {
            // A null actionSubject falls back to NONE_SUBJECT, so the event always carries a
            // non-null subject.
            AuthTokenEvent(
                screen,
                AuthTokenAction.FAILED,
                actionSubject ?: AuthTokenActionSubject.NONE_SUBJECT,
                actionSubjectId,
                AuthTokenEventType.OPERATIONAL
            )
        }
    }
}
