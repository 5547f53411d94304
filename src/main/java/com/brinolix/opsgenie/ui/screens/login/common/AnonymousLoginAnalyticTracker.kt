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
 * Each track* method taking an error sends an Execute event when error is null. Otherwise it sends
 * an operational Fail event whose errorType comes from the throwable. The null default lets
 * success paths call with no arguments.
 */
internal class AnonymousLoginAnalyticTracker @Inject constructor(
    private val tracker: OpsgenieAnonymousTracker
) {
    /**
     * Reported on LoginEnterEmail, like trackRealmInfo. The other result trackers use the Login
     * screen.
     */
    fun trackAuthenticationType(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.AuthenticationType
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.AuthenticationType,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }

    fun trackRealmInfo(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.Realm
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.LoginEnterEmail,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.Realm,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }

    fun trackUserInfo(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.UserInformation
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.UserInformation,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }

    fun trackLoginWithLocalAccountId(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.Me
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.Me,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }

    /**
     * Password and token logins share the Code subject, so the two can't be told apart in these
     * events.
     */
    fun trackLoginWithPasswordOrToken(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.Code
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.Code,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }

    fun trackLoginMode(
        error: Throwable? = null,
        token: String?,
        atlassianLocalAuthId: String?,
        state: LoginState
    ) {
        // isSSO is true only for a token without an Atlassian local auth id. For example, a token
        // with a null id gives true, and a token with an id gives false. isSSO is never null, so
        // only organizationName can be dropped by the filter.
        val dimensions = mapOf(
            "isSSO" to (token != null && atlassianLocalAuthId == null),
            "organizationName" to state.customerName
        ).filterNotNullValues()

        // Success and failure carry the same dimensions, so both outcomes can be split by SSO and
        // organization.
        if (error == null) {
            tracker.track(dimensions = dimensions) {
                did {
                    forAction(
                        actionType = AnalyticActionType.Login,
                        subjectType = AnalyticSubjectType.User,
                    )
                }.at {
                    AnalyticScreenType.Login
                }
            }
        } else {
            tracker.operational(dimensions = dimensions) {
                failedTo {
                    withError(
                        analyticAction = forAction(
                            actionType = AnalyticActionType.Login,
                            subjectType = AnalyticSubjectType.User,
                        ),
                        error = error
                    )
                }.at {
                    AnalyticScreenType.Login
                }
            }
        }
    }

    /**
     * The subjectDetail strings here are event identifiers. Renaming one produces a different
     * event from the tracker's point of view.
     */
    fun trackCancelButtonClickedOnProviderLogin() {
        tracker.trackUiEvent(
            screenType = AnalyticScreenType.LoginContinueWithProvider,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectDetail = "cancelSSO"
            )
        )
    }

    fun trackPasswordSignInButtonClicked() {
        tracker.trackUiEvent(
            screenType = AnalyticScreenType.LoginEnterPassword,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectDetail = "passwordSignIn"
            )
        )
    }

    fun trackContinueWithSSOButtonClicked() {
        tracker.trackUiEvent(
            screenType = AnalyticScreenType.LoginContinueWithProvider,
            action = AnalyticAction(
                actionType = AnalyticActionType.Click,
                subjectType = AnalyticSubjectType.Button,
                subjectDetail = "continueWithSSO"
            )
        )
    }

    /**
     * Only the success event carries subjectDetail "idToken". The failure event leaves it unset.
     */
    fun trackIdTokenRequest(error: Throwable? = null) {
        if (error == null) {
            tracker.trackEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Execute,
                    subjectType = AnalyticSubjectType.IdToken,
                    subjectDetail = "idToken"
                )
            )
        } else {
            tracker.trackOperationalEvent(
                screenType = AnalyticScreenType.Login,
                action = AnalyticAction(
                    actionType = AnalyticActionType.Fail,
                    subjectType = AnalyticSubjectType.IdToken,
                    errorType = error.analyticErrorType()
                )
            )
        }
    }
}
