/*
 * Reports login-flow analytics through an anonymous tracker, choosing the event kind from how each
 * step ended. Most methods take an optional error. With null they record an Execute action via
 * trackEvent. With an error they record a Fail action via trackOperationalEvent, converting the
 * error with analyticErrorType. Each method fixes its own screen and subject, so callers only pass
 * the outcome. trackLoginMode uses the track and operational builders with dimensions taken from
 * its arguments and LoginState, and the click methods report UI events with a fixed button id.
 */
package com.brinolix.opsgenie.ui.screens.login.common

import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.operational
import com.brinolix.opsgenie.base.external.logging.tracking.track
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType
import com.brinolix.opsgenie.ui.screens.login.LoginState
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import javax.inject.Inject

/**
 * Keeps no state besides the injected tracker, so calls are independent and may come in any order.
 */
class AnonymousLoginAnalyticTracker @Inject constructor(
    private val tracker: OpsgenieAnonymousTracker
) {
    /**
     * Reports resolving the authentication type on the email-entry screen; pass the caught error
     * to report a failure instead of a success.
     */
    fun trackAuthenticationType(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.AuthenticationType
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.AuthenticationType,
                    error = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * Same success and failure pattern as trackAuthenticationType, on the email-entry screen, but
     * under the Realm subject.
     */
    fun trackRealmInfo(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.Realm
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.Realm,
                    error = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * Unlike the two email-step methods, this reports on the general Login screen, under the
     * UserInformation subject.
     */
    fun trackUserInfo(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.UserInformation
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.UserInformation,
                    error = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * Reports logging in with the local account id under the Me subject; a non-null error turns it
     * into a Fail operational event.
     */
    fun trackLoginWithLocalAccountId(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.Me
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.Me,
                    error = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * Reports the password or token login step under the Code subject on the Login screen.
     */
    fun trackLoginWithPasswordOrToken(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.Code
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.Code,
                    error = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * The defaulted error comes before parameters with no default, so a call that leaves out error
     * must pass the rest by name.
     */
    fun trackLoginMode(
        error: Throwable? = null,
        token: String?,
        atlassianLocalAuthId: String?,
        state: LoginState
    ) {
        // isSSO is true only for a token with no local auth id: token "abc" with a null id gives
        // true, both set gives false, and a null token gives false. Only organizationName can be
        // null here, and filterNotNullValues is applied to the map before it is sent.
        val dimensions = mapOf(
            "isSSO" to (token != null && atlassianLocalAuthId == null),
            "organizationName" to state.customerName
        ).filterNotNullValues()

        // Success uses the track builder to record a Login action on the User subject at the Login
        // screen, carrying the dimensions.
        if (error == null) {
            tracker.track(attributes = dimensions) {
                did {
                    AnalyticActionType.Login.a(AnalyticSubjectType.User)
                }.at {
                    AnalyticScreenType.Login
                }
            }
        } else {
            // Failure uses the operational builder and passes the raw Throwable to withError, not
            // the analyticErrorType conversion the other methods use.
            tracker.operational(attributes = dimensions) {
                failedTo {
                    AnalyticActionType.Login.a(AnalyticSubjectType.User).withError(error)
                }.at {
                    AnalyticScreenType.Login
                }
            }
        }
    }

    /**
     * UI click on the provider-login screen, identified by the button id cancelSSO.
     */
    fun trackCancelButtonClickedOnProviderLogin() {
        tracker.trackUiEvent(
            screen = AnalyticScreenType.LoginContinueWithProvider,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "cancelSSO"
            )
        )
    }

    /**
     * UI click on the password-entry screen, identified by the button id passwordSignIn.
     */
    fun trackPasswordSignInButtonClicked() {
        tracker.trackUiEvent(
            screen = AnalyticScreenType.LoginEnterPassword,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "passwordSignIn"
            )
        )
    }

    /**
     * Shares the provider-login screen with the cancel click; only the button id continueWithSSO
     * tells the two apart.
     */
    fun trackContinueWithSSOButtonClicked() {
        tracker.trackUiEvent(
            screen = AnalyticScreenType.LoginContinueWithProvider,
            action = AnalyticAction(
                analyticActionType = AnalyticActionType.Click,
                subject = AnalyticSubjectType.Button,
                subjectId = "continueWithSSO"
            )
        )
    }

    /**
     * Success carries subjectId idToken but the failure event sets no subjectId, so the two
     * outcomes differ in that field as well as the action type.
     */
    fun trackIdTokenRequest(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Execute,
                    subject = AnalyticSubjectType.IdToken,
                    subjectId = "idToken"
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screen = AnalyticScreenType.Login,
                action = AnalyticAction(
                    analyticActionType = AnalyticActionType.Fail,
                    subject = AnalyticSubjectType.IdToken,
                    error = error.analyticErrorType()
                )
            )
        }
    }
}
