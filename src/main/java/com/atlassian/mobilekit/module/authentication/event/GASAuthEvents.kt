/*
 * Builds the catalogue of analytics events for the authentication module. The nested enums supply
 * the string labels for screen, action and subject, plus the event kind. Top-level vals and
 * functions wrap labels or runtime values as AuthActionSubjectId. The companion of GASAuthEvents
 * combines one value of each into prebuilt AuthAnalytics.AuthEvent instances, and adds factories
 * for events whose subject id must carry a runtime account or cloud id. The companion vals read
 * the top-level ids while they initialize, so those ids must stay plain values with no dependency
 * back on the companion. Nothing here holds mutable state: each event val is built once, and each
 * factory call builds a new event.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.ERROR
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.INFO
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.NONE_SUBJECT
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType.OPERATIONAL
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType.SCREEN
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType.TRACK
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType.UI
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

/**
 * Acts only as a namespace. It declares no instance members, so callers reach everything through
 * the nested enums and the companion and never create an instance.
 */
class GASAuthEvents {

    /**
     * Kind of an event, passed as the type argument of every AuthEvent built here. This enum
     * carries no string, unlike the others in the class. In this file SCREEN always comes with
     * NONE_ACTION, NONE_SUBJECT and noneSubjectId. UI covers visible user actions and shown
     * errors. TRACK is used for account outcomes, the no-site login outcomes and
     * availableSiteSelected. OPERATIONAL covers background and API facts such as migrations,
     * restored accounts and reliability tasks.
     */
    enum class AuthEventType {
        SCREEN,
        UI,
        TRACK,
        OPERATIONAL
    }

    /**
     * Place an event is attributed to, carried as screenName. Not every constant is a screen: the
     * *_NOT_A_SCREEN, API, state-store, migration and library entries stand for code paths that
     * have no UI. The label is the string, not the constant name, and several differ from their
     * constant. Renaming a constant therefore keeps the label, while editing a string changes it
     * for every event that uses that screen.
     */
    enum class AuthScreen(val screenName: String) {
        // Auth screens
        MOBILE_LOGIN_SCREEN("mobileLoginScreen"),
        MOBILE_ATLASSIAN_LOGIN_SCREEN("mobileAtlassianLoginScreen"),
        MOBILE_INVITE_RECEIVE_SCREEN("mobileInviteReceiveScreen"),
        MOBILE_VERIFY_EMAIL_SCREEN("mobileVerifyEmailScreen"),
        /**
         * Its label does not follow the constant name; the string, not MOBILE_SIGNUP_SCREEN, is
         * what the events carry.
         */
        MOBILE_SIGNUP_SCREEN("mobileAtlassianAccountSignupScreen"),
        MOBILE_TOKEN_FLOW_SCREEN("mobileTokenFlowScreen"),
        MOBILE_JOINABLE_SITES_SCREEN("mobileJoinableSitesScreen"),
        MOBILE_JOIN_SITE_PROGRESS_SCREEN("mobileJoinSiteProgressScreen"),
        MOBILE_CREATE_SITE_SCREEN("mobileCreateSiteScreen"),
        MOBILE_CREATE_SITE_PROGRESS_SCREEN("mobileCreateSiteProgressScreen"),
        /**
         * Used by the site switcher events. The label names a bottom sheet, and the cancel event
         * on it uses DISMISSED with BOTTOM_SHEET rather than a button click.
         */
        MOBILE_SITE_SWITCHER_BOTTOM_SHEET("mobileSiteSwitcherBottomSheet"),
        MOBILE_SELECT_SITE_SCREEN("mobileSelectSiteScreen"),
        MOBILE_SITE_READY_SCREEN("mobileSiteReadyScreen"),

        /**
         * The label drops the NOT_A_SCREEN part of the constant name and becomes
         * mobileAuthLoginUseCase; the same holds for the signup and OAuth use-case entries below.
         */
        MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN("mobileAuthLoginUseCase"),

        MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN("mobileAuthSignupUseCase"),
        /**
         * Attribution for events raised from the library's public entry points, such as the login,
         * signup, invite and delete-account API events. The three delete-account link-tap UI
         * events are also recorded here.
         */
        MOBILE_AUTH_API("mobileAuthApi"),
        /**
         * Screen for most of the storage migration events in the companion; only
         * dataKitMigratedToJetpack uses the separate entry on the next line.
         */
        MOBILE_DATAKIT_MIGRATION("mobileDataKitMigration"),
        MOBILE_DATAKIT_MIGRATION_JETPACK("mobileDataKitMigrationJetpack"),
        /**
         * Screen for the account add, remove, migrate, revert and retrieval-failure events grouped
         * under the AuthStateStore comment in the companion.
         */
        MOBILE_AUTH_STATE_STORE("mobileAuthStateStore"),
        MOBILE_AUTH_DATA_KIT("mobileAuthDataKit"),

        // Account Stats
        MOBILE_AUTH_ACCOUNT_STAT_SCREEN("mobileAuthAccountStat"),

        // Delete Account
        MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN("mobileDeleteAccountCanCloseScreen"),
        MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN("mobileDeleteAccountConfirmationScreen"),
        MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN("mobileDeleteAccountSuccessScreen"),

        // Password Reset
        MOBILE_PASSWORD_RESET_SCREEN("mobilePasswordResetScreen"),
        /**
         * The label is mobileOAuthBottomSheet, without the SCREEN suffix the constant name
         * carries.
         */
        MOBILE_OAUTH_BOTTOMSHEET_SCREEN("mobileOAuthBottomSheet"),

        /**
         * One of the few labels without the mobile prefix: noSiteWarningScreen. Anything matching
         * on a common prefix would miss it.
         */
        MOBILE_NO_SITE_WARNING_SCREEN("noSiteWarningScreen"),
        /**
         * Shared by the four reliability task events and accountAlreadyExists. All of them pair it
         * with mobileKitAuthLibSubjectId.
         */
        MOBILE_AUTH_LIB("mobileAuthLib"),

        // OAuth
        MOBILE_OAUTH_SCREEN("mobileOAuthScreen"),
        /**
         * Attribution for the OAuth and token API-call events.
         * manageBrowserSessionApiCalledFromAuthToken reuses a subject id that another event
         * records under MOBILE_AUTH_API.
         */
        MOBILE_AUTH_TOKEN_API("mobileAuthTokenApi"),
        MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN("mobileOAuthUseCase"),

        // Manage Browser Session
        MANAGE_BROWSER_SESSION_SCREEN("manageBrowserSessionScreen"),
        /**
         * Placeholder screen with label none. No event in this file uses it.
         */
        NONE("none"),
        /**
         * Used by the session timeout and session expired notification events, which happen
         * outside the app's own screens.
         */
        SYSTEM_UI_SCREEN("systemUIScreen"),
        /**
         * Screen for the in-app session timeout alert events and for the account id factory
         * sessionTimeoutAccountCreated.
         */
        MOBILE_SESSION_TIMEOUT_ALERT_SCREEN("mobileSessionTimeoutAlertScreen")
    }

    /**
     * Labels for units of work, carried in id. Every id is the constant name in lower camel case,
     * e.g. JOIN_SITE_REST_API gives joinSiteRestApi, and a new constant should follow the same
     * rule.
     */
    enum class AuthTaskId(val id: String) {
        LAUNCH_FLOW("launchFlow"),
        LOGIN_FLOW("loginFlow"),
        SIGNUP_FLOW("signupFlow"),
        PARTIAL_ACCOUNT_FLOW("partialAccountFlow"),
        INVITE_RECEIVED_FLOW("inviteReceivedFlow"),
        VERIFY_EMAIL_FLOW("verifyEmailFlow"),
        TOKEN_FLOW("tokenFlow"),
        JOINABLE_SITES_FLOW("joinableSitesFlow"),
        CREATE_SITE_FLOW("createSiteFlow"),
        SITE_READY_FLOW("siteReadyFlow"),
        DELETE_ACCOUNT_FLOW("deleteAccountFlow"),
        PASSWORD_RESET_FLOW("passwordResetFlow"),

        /**
         * From here to the blank line, the entries name REST calls and related work rather than
         * user flows, and each id ends in RestApi where the constant ends in REST_API.
         */
        AVAILABLE_SITES_REST_API("availableSitesRestApi"),
        PROFILE_REST_API("profileRestApi"),
        JOINABLE_SITES_REST_API("joinableSitesRestApi"),
        JOIN_SITE_REST_API("joinSiteRestApi"),
        CNAS_REST_API("cnasRestApi"),
        CREATE_CLOUD_REST_API("createCloudRestApi"),
        TOKEN_INFO_REST_API("tokenInfoRestApi"),
        CAN_CLOSE_REST_API("canCloseRestApi"),
        DELETE_ACCOUNT_REST_API("deleteAccountRestApi"),
        TRELLO_CREATE_ACCOUNT("trelloCreateAccount"),

        /**
         * Token and consent lookups; the ids keep the get prefix of the constant names.
         */
        GET_TOKEN_INFO("getTokenInfo"),
        GET_CONSENT("getConsent"),
        GET_CONSENT_FORM_CONFIGURATION("getConsentFormConfiguration"),

        /**
         * Site provisioning steps. These run around the create-site flow, whose progress events
         * use the CREATE_SITE_PROGRESS screen in the companion.
         */
        PROVISION_SITE("provisionSite"),
        GET_SITE_PROVISIONING_STATUS("getSiteProvisioningStatus"),
        TRACK_SITE_PROVISIONING_STATUS("trackSiteProvisioningStatus"),
        REFRESH_SITES("refreshSites"),
        PROVISIONING_PROGRESS_API("provisioningProgressApi"),

        // Manage Browser Session
        MANAGE_BROWSER_SESSION_FLOW("manageBrowserSessionFlow"),

        // OAuth
        OAUTH_FLOW("oauthFlow"),
        EXPAND_SCOPE("expandScope"),

        // Session Timeout Alarm
        ADD_SESSION_TIMEOUT_ALARM("addSessionTimeoutAlarm"),
        UPDATE_SESSION_TIMEOUT_ALARM("updateSessionTimeoutAlarm"),
        CANCEL_SESSION_TIMEOUT_ALARM("cancelSessionTimeoutAlarm")
    }

    /**
     * Labels for the three calls behind site creation: create, poll progress, and check name
     * availability. The ids are lower camel case of the constant names.
     */
    enum class SignupApi(val id: String) {
        CREATE_SITE("createSite"),
        CREATE_SITE_PROGRESS("createSiteProgress"),
        CLOUD_NAME_AVAILABILITY("cloudNameAvailability")
    }

    /**
     * Coarse failure reasons for REST calls, carried in reason. The per-API error ids at the end
     * of the file use matching suffixes, but as separate strings with their own spelling. For
     * example IO here is io, while the generic top-level id is ioError.
     */
    enum class AuthRestApiErrorReason(val reason: String) {
        TIMEOUT("timeout"),
        IO("io"),
        NO_CONNECTIVITY("noConnectivity"),
        WRONG_CREDENTIALS("wrongCredentials"),
        BAD_REQUEST("badRequest"),
        /**
         * Catch-all reason when none of the specific ones applies.
         */
        UNKNOWN("unknown"),
        /**
         * Reason for a call that succeeded but produced nothing usable, kept apart from
         * BAD_REQUEST and UNKNOWN.
         */
        EMPTY_RESULT("emptyResult")
    }

    /**
     * Verb of an event, carried as actionName. NONE_ACTION, whose label is none, pairs with every
     * SCREEN event and with most OPERATIONAL ones, where the subject id alone names what happened.
     */
    enum class AuthAction(val actionName: String) {
        NONE_ACTION("none"),
        CLICKED("clicked"),
        SHOWN("shown"),
        NOT_SHOWN("notShown"),
        /**
         * The constant lacks the underscore but the label still uses camel case, loggedIn. It is
         * the action of getLoginCompleteEventForAccountId and of the no-site re-login events.
         */
        LOGGEDIN("loggedIn"),
        CREATED("created"),
        DISMISSED("dismissed"),
        INVOKED("invoked"),
        SWIPED("swiped"),
        VIEWED("viewed"),
        TOGGLED("toggled"),
        OPENED("opened"),
        CANCELLED("cancelled"),
        /**
         * Action of the UI loginSuccess event. The TRACK event built for the same login by
         * getLoginCompleteEventForAccountId uses LOGGEDIN instead, so the two stay distinct.
         */
        LOGGEDIN_SUCCESS("loggedInSuccess"),
        /**
         * Action of processSignupSuccessful. The signup completion factory uses CREATED instead.
         */
        CREATED_SUCCESS("createdSuccess"),
        FAILED("failed"),
        REPORT("report"),
        /**
         * The four TASK_* actions are the only field that differs among the reliability events in
         * the companion; start, success, fail and abort share screen, subject and subject id.
         */
        TASK_START("taskStart"),
        TASK_SUCCESS("taskSuccess"),
        TASK_FAIL("taskFail"),
        /**
         * Abort is kept apart from fail, so a task that stops without an error is not counted as a
         * failure.
         */
        TASK_ABORT("taskAbort"),
        LOGGED("logged"),
        ACCOUNT_ALREADY_EXISTS("accountAlreadyExists"),
        COMPLETED("completed"),
        SUCCESS("success"),
        RETRIEVED("retrieved"),
        REQUEST("request"),
        LAUNCHED("launched"),
        FORCED("forced"),
        /**
         * Outcome pairs such as REFRESHED with REFRESH_FAILED, SAVED with SAVE_FAILED and LOADED
         * with LOAD_FAILED record success and failure as separate actions, not as a flag.
         */
        REFRESHED("refreshed"),
        REFRESH_FAILED("refreshFailed"),
        SAVED("saved"),
        SAVE_FAILED("saveFailed"),
        LOADED("loaded"),
        LOAD_FAILED("loadFailed"),
        /**
         * Action of userLoggedInWithNoSites, the TRACK event on the no-site warning screen.
         */
        LOGGED_IN_WITH_NO_SITES("loggedInWithNoSites"),
        RETRIEVE_FAILED("retrieveFailed")
    }

    /**
     * Object an event acts on, carried as subjectName. The constants mix UI elements, outcome
     * kinds and REST APIs, and a subject is chosen per event, not per screen.
     */
    enum class AuthActionSubject(val subjectName: String) {
        NONE_SUBJECT("none"),
        BUTTON("button"),
        LIST_ITEM("listItem"),
        BOTTOM_SHEET("bottomSheet"),
        ACCOUNT("account"),
        /**
         * Subject of every shown-error event. getErrorEvent also forces it when the error is
         * displayed to the user.
         */
        ERROR("error"),
        /**
         * The label is information, not the constant name. The create-site and delete-account
         * notices use it.
         */
        INFO("information"),
        API("api"),
        CAROUSEL("carousel"),
        LOADING("loading"),

        /**
         * REST API subjects. Most labels add a mobile prefix to the constant name, but the two on
         * the next block do not.
         */
        ACCESSIBLE_PRODUCTS_REST_API("mobileAccessibleProductsRestApi"),
        USER_PROFILE_REST_API("mobileUserProfileRestApi"),
        TOKEN_INFO_REST_API("mobileTokenInfoRestApi"),
        JOINABLE_SITES_REST_API("mobileJoinableSitesRestApi"),
        JOIN_SITE_REST_API("mobileJoinSiteRestApi"),
        CREATE_CLOUD_REST_API("mobileCreateCloudRestApi"),
        CREATE_CLOUD_PROGRESS_REST_API("mobileCreateCloudProgressRestApi"),
        CLOUD_NAME_AVAILABILITY_REST_API("mobileCloudNameAvailabilityRestApi"),

        /**
         * Unlike the REST subjects above, these two labels have no mobile prefix and are identical
         * to the AuthTaskId ids of the same names.
         */
        CAN_CLOSE_REST_API("canCloseRestApi"),
        DELETE_ACCOUNT_REST_API("deleteAccountRestApi"),
        MOBILE_AUTH_LIB("mobileAuthLib"),
        SITES("sites"),
        RECENT_SITES("recentSites"),
        EULA("eula"),
        MARKETING_CONSENT("marketingConsent"),
        SITE("site"),

        /**
         * REQUEST, SUCCESS and FAIL serve as subjects, not actions. The app trust events use
         * REQUEST as the action and put the outcome in the subject.
         */
        REQUEST("request"),
        SUCCESS("success"),
        FAIL("fail"),
        BROWSER("browser"),
        LOGIN_ACCOUNT("loginAccount"),
        OAUTH_REFRESH_TOKEN_REST_API("mobileOAuthRefreshTokenRestApi"),
        OAUTH_CREATE_SESSION_REST_API("mobileOAuthCreateSessionRestApi"),
        OAUTH_LOGOUT_REST_API("mobileOAuthLogoutRestApi"),
        /**
         * Subject of oauthLoginSuccessful, paired with the RETRIEVED action.
         */
        OAUTHTOKENS("oauthTokens"),
        PROGRESS("progress"),
        NOTIFICATION("notification"),
        /**
         * Subject of the session timeout alert dismissal. The notification events use NOTIFICATION
         * instead.
         */
        ALERT("alert")
    }

    companion object {
        /**
         * Follows the SCREEN pattern used by every screen-view event here: NONE_ACTION,
         * NONE_SUBJECT and noneSubjectId, so only screenName tells one view from another.
         */
        val loginStart = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Screen-view event for the invite receive screen, with the same shape as loginStart.
         */
        val processInviteStart = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Screen-view event for the account login screen, with the same shape as loginStart.
         */
        val loginAtlassianAccountStart = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        // login
        val loginButtonClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = loginButton,
            type = UI
        )
        /**
         * The subject id is reached by its package-qualified path because the bare name
         * loginCancel would resolve to this companion val, not to the top-level id.
         */
        val loginCancel = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.loginCancel,
            type = UI
        )
        /**
         * Background fact with no user action, so it is OPERATIONAL and the subject id carries the
         * meaning.
         */
        val loginAccountRestore = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = loginAccountRestored,
            type = OPERATIONAL
        )
        /**
         * The UI-level success signal for a login. The TRACK completion event carrying the account
         * id is built separately by getLoginCompleteEventForAccountId.
         */
        val loginSuccess = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.LOGGEDIN_SUCCESS,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.loginSuccess,
            type = UI
        )
        /**
         * Uses the same cancel subject id as loginInviteCancel, processSignupCanceled and
         * processVerifyEmailCanceled. Only screenName distinguishes them.
         */
        val loginAtlassianAccountCancel = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_ATLASSIAN_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelAtlassianAccountLogin,
            type = UI
        )

        /**
         * loginHelp is the subject id of four events. They differ only in action and subject:
         * button click, sheet shown, list item click and sheet dismissed.
         */
        val loginHelpClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = loginHelp,
            type = UI
        )
        /**
         * Shown event for the login help bottom sheet; loginHelpDismissed records its close.
         */
        val loginHelpShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.BOTTOM_SHEET,
            subjectId = loginHelp,
            type = UI
        )
        /**
         * Records a pick inside the help sheet. The id does not say which item was chosen.
         */
        val loginHelpItemClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = loginHelp,
            type = UI
        )
        val loginHelpDismissed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.DISMISSED,
            subjectName = AuthActionSubject.BOTTOM_SHEET,
            subjectId = loginHelp,
            type = UI
        )
        /**
         * SWIPED with CAROUSEL. The id does not record the swipe direction or the page reached.
         */
        val loginCarouselSwiped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.SWIPED,
            subjectName = AuthActionSubject.CAROUSEL,
            subjectId = loginCarousel,
            type = UI
        )
        /**
         * The two legal-link taps share action, subject and screen and differ only in subject id.
         */
        val loginUserNoticeLinkTapped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = loginUserNoticeLink,
            type = UI
        )
        val loginPrivacyPolicyLinkTapped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = loginPrivacyPolicyLink,
            type = UI
        )
        /**
         * Has the same shape that getErrorEvent builds for a displayed error: SHOWN, ERROR and UI
         * with the storage failure id.
         */
        val loginStorageFailure = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = loginErrorStorageFailed,
            type = UI
        )
        /**
         * Not displayed, so it is OPERATIONAL with no action or subject, unlike the shown storage
         * error above.
         */
        val loginAccountConsumedError = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = loginErrorAccountConsumed,
            type = OPERATIONAL
        )

        // signup
        val signupClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = signUpButton,
            type = UI
        )

        /**
         * Recorded on the login screen although it concerns signup, because the signup entry point
         * lives there.
         */
        val signUpNoValidResult = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = signUpInvalidResult,
            type = OPERATIONAL
        )

        // process invitation
        val processInviteAccountRestored = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = processInvitationAccountRestored,
            type = OPERATIONAL
        )
        /**
         * The invitation errors from here to processInvitationEmailMismatch all share SHOWN, ERROR
         * and UI on the invite screen and differ only in subject id.
         */
        val processInviteStorageFailure = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processInvitationStorageFailed,
            type = UI
        )
        /**
         * Shown-error event for an invalid invitation.
         */
        val processInviteInvalidInvitation = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processInvitationInvalidInvitation,
            type = UI
        )
        /**
         * Shown-error event for an expired invitation.
         */
        val processInviteExpiredInvitation = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processInvitationExpiredInvitation,
            type = UI
        )
        /**
         * Shown-error event for an invitation whose host was not the one expected.
         */
        val processInviteUnexpectedHostError = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processInvitationUnexpectedHostError,
            type = UI
        )
        val processInviteAccountExistsWithEmailAndSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = processInvitationAccountExistsWithEmailAndSite,
            type = UI
        )
        /**
         * Package-qualified subject id, because the companion val has the same name as the
         * top-level id.
         */
        val processInvitationFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processInvitationFailed,
            type = UI
        )
        /**
         * Package-qualified subject id for the same shadowing reason. The top-level text is
         * inviteEmailMismatch.
         */
        val processInvitationEmailMismatch = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processInvitationEmailMismatch,
            type = UI
        )

        /**
         * Same cancel id as the other login cancel events, attributed to the invite screen.
         */
        val loginInviteCancel = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelAtlassianAccountLogin,
            type = UI
        )

        // process signup
        val processSignupStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )
        /**
         * The restored, storage-failed and partial-storage-failed signup events all use
         * package-qualified ids because each shares its name with a top-level id.
         */
        val processSignupAccountRestored = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processSignupAccountRestored,
            type = OPERATIONAL
        )
        /**
         * Shown-error event when saving the signed-up account fails.
         */
        val processSignupStorageFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processSignupStorageFailed,
            type = UI
        )
        /**
         * Shown-error event for the partial account storage failure, kept apart from the
         * full-account storage failure above.
         */
        val processSignupPartialAccountStorageFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processSignupPartialAccountStorageFailed,
            type = UI
        )
        /**
         * Needs no package-qualified path: the id is processSignUpFailed with a capital U, and
         * Kotlin names are case-sensitive, so it is not shadowed by this val.
         */
        val processSignupFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processSignUpFailed,
            type = UI
        )
        /**
         * A button click with the shared cancel id, attributed to the signup screen.
         */
        val processSignupCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelAtlassianAccountLogin,
            type = UI
        )
        /**
         * UI success signal with CREATED_SUCCESS. The TRACK completion event with the account id
         * comes from getProcessSignupCompleteEventForAccountId and uses CREATED.
         */
        val processSignupSuccessful = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.CREATED_SUCCESS,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processSignupSuccessful,
            type = UI
        )

        // process verify email
        val processVerifyEmailStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )
        /**
         * The verify-email errors that follow share SHOWN, ERROR and UI and differ only in subject
         * id. The invalid-link id text starts with verifyEmailReceive.
         */
        val processVerifyEmailInvalid = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailInvalid,
            type = UI
        )
        /**
         * Shown-error event for a verify-email link whose host was not the one expected.
         */
        val processVerifyEmailUnExpectedHost = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailUnExpectedHost,
            type = UI
        )
        /**
         * Shown-error event for an email mismatch during verification.
         */
        val processVerifyEmailMismatch = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailMismatch,
            type = UI
        )
        /**
         * Operational, not shown. Its subject id text starts with loginVerifyEmail rather than
         * verifyEmail.
         */
        val processVerifyEmailPartialAccountExists = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailPartialAccountExists,
            type = OPERATIONAL
        )
        /**
         * Operational event recorded when an account is restored during the verify-email flow.
         */
        val processVerifyEmailAccountRestored = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailAccountRestored,
            type = OPERATIONAL
        )
        /**
         * Shared cancel id, attributed to the verify-email screen.
         */
        val processVerifyEmailCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelAtlassianAccountLogin,
            type = UI
        )

        /**
         * Shown-error event for a failed email verification.
         */
        val processVerifyEmailFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailFailed,
            type = UI
        )

        /**
         * The subject id is the top-level val processVerifyEmailPersisteceFailed, whose text is
         * verifyEmailStorageFailed. Its name differs from this val, so no qualified path is
         * needed.
         */
        val processVerifyEmailStorageFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = processVerifyEmailPersisteceFailed,
            type = UI
        )

        /**
         * Shown-error event for the partial account storage failure in the verify-email flow.
         */
        val processVerifyEmailPartialAccountStorageFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.processVerifyEmailPartialAccountStorageFailed,
            type = UI
        )

        // join sites
        val joinableSitesFlowStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.joinableSitesFlowStarted,
            type = UI
        )
        /**
         * The SCREEN view of the joinable sites screen. The flow start just above is a separate UI
         * event with its own id.
         */
        val joinableSitesViewed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )
        /**
         * Screen-view event for the join site progress screen.
         */
        val joinSiteProgressStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Button click on the joinable sites screen, with the joinSite id.
         */
        val joinClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = joinSite,
            type = UI
        )

        /**
         * The continue and cancel reverify choices are both button clicks on the progress screen;
         * only the subject id separates them.
         */
        val joinSiteContinueToReverifyEmail = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.joinSiteContinueToReverifyEmail,
            type = UI
        )

        /**
         * Button click for declining to reverify the email.
         */
        val joinSiteCancelReverifyEmail = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.joinSiteCancelReverifyEmail,
            type = UI
        )

        /**
         * Cancel click on the joinable sites screen. The top-level id text is cancelJoinableSites.
         */
        val joinableSitesCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.joinableSitesCanceled,
            type = UI
        )

        /**
         * createSite is shared with createSiteButtonClicked. Here it is a LIST_ITEM on the
         * joinable sites list, there a BUTTON on the create site screen.
         */
        val joinableSitesCreateSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = createSite,
            type = UI
        )

        /**
         * List item click on a joinable site.
         */
        val joinableSitesSiteSelected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = joinableSite,
            type = UI
        )

        /**
         * Operational record that the joinable sites flow found no sites.
         */
        val joinableSitesNoSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = joinableSitesFlowNoSites,
            type = OPERATIONAL
        )

        /**
         * Operational record that the joinable sites flow completed.
         */
        val joinableSitesComplete = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_JOINABLE_SITES_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.joinableSitesComplete,
            type = OPERATIONAL
        )

        // site switcher
        val siteSwitcherStart = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * A dismissal, not a click. Its top-level id text is siteSwitcherBottomSheet.
         */
        val siteSwitcherCancel = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.DISMISSED,
            subjectName = AuthActionSubject.BOTTOM_SHEET,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteSwitcherCancel,
            type = UI
        )

        /**
         * List item click for adding sites from the switcher.
         */
        val siteSwitcherAddSitesClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteSwitcherAddSitesClicked,
            type = UI
        )

        /**
         * The two site switcher errors are shown to the user, so they use SHOWN, ERROR and UI.
         */
        val siteSwitcherAccountInvalid = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteSwitcherAccountInvalid,
            type = UI
        )

        /**
         * Shown-error event for a site URL string that is not valid.
         */
        val siteSwitcherInvalidUrl = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteSwitcherInvalidUrl,
            type = UI
        )

        /**
         * siteSelected, whose text is availableSite, also serves availableSiteSelected. This one
         * is UI on the switcher, that one TRACK on the select site screen.
         */
        val siteSwitcherSiteSelected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = siteSelected,
            type = UI
        )

        // create site
        val siteNameCheckStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.LOADING,
            subjectId = siteNameRequested,
            type = UI
        )
        /**
         * Error while checking the site name; the loading and available events around it use
         * LOADING and INFO subjects on the same screen.
         */
        val siteNameAvailabilityError = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = siteNameAvailability,
            type = UI
        )
        /**
         * Shown INFO event when the site name is available.
         */
        val siteNameAvailable = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.INFO,
            subjectId = siteNameIsAvailable,
            type = UI
        )
        /**
         * Screen-view event for the create site screen.
         */
        val createSiteStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )
        /**
         * Screen-view event for the create site progress screen.
         */
        val createSiteProgressStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )
        /**
         * UI event with no action or subject, separate from createSiteStarted. The top-level id
         * text starts with a capital letter.
         */
        val createSiteStartedForPendingAccount = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.createSiteStartedForPendingAccount,
            type = UI
        )

        /**
         * Button click on the create site screen, sharing the createSite id with the joinable
         * sites list item.
         */
        val createSiteButtonClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = createSite,
            type = UI
        )

        /**
         * Uses the siteReadyFatal id although it sits on the create site progress screen.
         */
        val createSiteFatalError = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = siteReadyFatal,
            type = UI
        )

        /**
         * A lambda, not an event, so it is called as createSiteCompleted(cloudId) and builds a new
         * event each time. The cloud id text becomes the subject id through SiteReadyComplete. For
         * a CloudId whose value is c1, the event has subjectId AuthActionSubjectId("c1") on the
         * progress screen, typed OPERATIONAL.
         */
        val createSiteCompleted = { cloudId: CloudId ->
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = SiteReadyComplete(cloudId.value),
                type = OPERATIONAL
            )
        }

        /**
         * Button click to cancel on the create site progress screen. The top-level id text is
         * cancelCreateSite.
         */
        val createSiteCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.createSiteCanceled,
            type = UI
        )

        // select site screen
        @JvmStatic
        val selectSiteStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        @JvmStatic
        val selectSiteCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelSelectSite,
            type = UI
        )

        /**
         * TRACK rather than UI, unlike the similar site pick in the switcher, even though both use
         * siteSelected.
         */
        @JvmStatic
        val availableSiteSelected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SELECT_SITE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = siteSelected,
            type = TRACK
        )

        /**
         * The three consent events use noneSubjectId and carry their meaning in action and
         * subject: EULA viewed, and marketing consent viewed or toggled.
         */
        val createSiteEulaViewed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.VIEWED,
            subjectName = AuthActionSubject.EULA,
            subjectId = noneSubjectId,
            type = UI
        )

        /**
         * Viewed event for the marketing consent, with noneSubjectId.
         */
        val createSiteMarketingConsentViewed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.VIEWED,
            subjectName = AuthActionSubject.MARKETING_CONSENT,
            subjectId = noneSubjectId,
            type = UI
        )

        /**
         * The toggle event does not record whether consent ended up on or off.
         */
        val createSiteMarketingConsentToggled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_CREATE_SITE_SCREEN,
            actionName = AuthAction.TOGGLED,
            subjectName = AuthActionSubject.MARKETING_CONSENT,
            subjectId = noneSubjectId,
            type = UI
        )

        // account not signed in
        @JvmStatic
        val loginErrorAccountNotSignedIn = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = errorAccountNotSignedin,
            type = OPERATIONAL
        )

        /**
         * The API-call events on MOBILE_AUTH_API are OPERATIONAL, with no action or subject, and
         * differ only in subject id.
         */
        @JvmStatic
        val directLoginApiCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = startDirectLoginApiCalled,
            type = OPERATIONAL
        )

        /**
         * Package-qualified id, because this val shares its name with the top-level
         * loginApiCalled.
         */
        @JvmStatic
        val loginApiCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.loginApiCalled,
            type = OPERATIONAL
        )

        val sessionAccountsDetected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.sessionAccountsDetected,
            type = OPERATIONAL
        )

        /**
         * Operational API-call event for the verify-email entry point.
         */
        @JvmStatic
        val verifyEmailCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.verifyEmailCalled,
            type = OPERATIONAL
        )

        /**
         * Subject id is signUpCalled with a capital U, so it is not shadowed by this val.
         */
        @JvmStatic
        val signupCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = signUpCalled,
            type = OPERATIONAL
        )

        /**
         * Operational API-call event for the invite entry point.
         */
        @JvmStatic
        val inviteApiCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.inviteApiCalled,
            type = OPERATIONAL
        )

        /**
         * Unlike the other API events it is typed UI, with action INVOKED and subject API.
         * oauthRevokeTokensApiCalled follows the same pattern.
         */
        @JvmStatic
        val logoutAPICalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.INVOKED,
            subjectName = AuthActionSubject.API,
            subjectId = logoutSubjectId,
            type = UI
        )

        // site is ready
        val siteReadyStart = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * The site ready outcomes are OPERATIONAL and differ only in subject id. The with-site and
         * without-site variants exist for both full and partial accounts.
         */
        val siteReadyAccountRestored = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyAccountRestored,
            type = OPERATIONAL
        )

        /**
         * The top-level id text is siteReadyAccountExistsWithSite.
         */
        val siteReadyAccountExistsWithNewSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyAccountExistsWithNewSite,
            type = OPERATIONAL
        )

        /**
         * Refers to siteReadyAccountExistsWithOutNewSite, capital O, whose text is
         * siteReadyAccountExists.
         */
        val siteReadyAccountExistsWithoutNewSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = siteReadyAccountExistsWithOutNewSite,
            type = OPERATIONAL
        )

        /**
         * Partial-account variant where a new site was created.
         */
        val siteReadyPartialAccountExistsWithNewSite = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyPartialAccountExistsWithNewSite,
            type = OPERATIONAL
        )

        /**
         * Refers to siteReadyPartialAccountWithoutNewSite, a shorter name than this val.
         */
        val siteReadyPartialAccountExistsWithoutNewSite =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = siteReadyPartialAccountWithoutNewSite,
                type = OPERATIONAL
            )

        /**
         * The site ready errors share SHOWN, ERROR and UI; the id texts are
         * siteReadyLoginRequired, siteReadyInvalid and siteReadyErrorStorageFailure.
         */
        val siteReadyErrorLoginRequired = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyErrorLoginRequired,
            type = UI
        )

        /**
         * Shown-error event for an invalid site ready link.
         */
        val siteReadyErrorInvalidLink = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyErrorInvalidLink,
            type = UI
        )

        /**
         * Shown-error event when saving fails on the site ready screen.
         */
        val siteReadyErrorStorageFailure = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = ERROR,
            subjectId = com.atlassian.mobilekit.module.authentication.event.siteReadyErrorStorageFailure,
            type = UI
        )

        // DataKit
        val dataKitMigrationStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.dataKitMigrationStarted,
            type = OPERATIONAL
        )

        /**
         * The migration events share MOBILE_DATAKIT_MIGRATION and OPERATIONAL with no action or
         * subject; only the subject id tells start, failure, success, fallback and the others
         * apart.
         */
        val dataKitMigrationFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.dataKitMigrationFailed,
            type = OPERATIONAL
        )

        /**
         * Operational record of a successful migration.
         */
        val dataKitMigrationSuccess = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.dataKitMigrationSuccess,
            type = OPERATIONAL
        )

        /**
         * Operational record of a fallback to the file store.
         */
        val dataKitFallBackToFileStore = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.dataKitFallBackToFileStore,
            type = OPERATIONAL
        )

        /**
         * The only migration event on the MOBILE_DATAKIT_MIGRATION_JETPACK screen.
         */
        val dataKitMigratedToJetpack = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION_JETPACK,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = dataKitMigrateToJetpack,
            type = OPERATIONAL
        )

        /**
         * Operational record of a move to the secure store.
         */
        val dataKitMigrateToSecureStore = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.dataKitMigrateToSecureStore,
            type = OPERATIONAL
        )

        /**
         * Refers to datakitSecureStoreStabilityException, lower-case k, whose text uses dataKit
         * with a capital K.
         */
        val dataKitSecureStoreStabilityException = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = datakitSecureStoreStabilityException,
            type = OPERATIONAL
        )

        /**
         * Operational record that cipher streams were turned off.
         */
        val dataKitDisableCipherStreams = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DATAKIT_MIGRATION,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = datakitDisableCipherStreams,
            type = OPERATIONAL
        )

        // AuthStateStore operational
        val loginAccountAddedNew = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_STATE_STORE,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.loginAccountAddedNew,
            type = OPERATIONAL
        )
        /**
         * The state store events all use package-qualified ids because each shares its name with a
         * top-level val.
         */
        val loginAccountRemoved = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_STATE_STORE,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.loginAccountRemoved,
            type = OPERATIONAL
        )
        /**
         * Operational record that the auth state was migrated.
         */
        val authStateMigrated = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_STATE_STORE,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.authStateMigrated,
            type = OPERATIONAL
        )
        /**
         * Operational record that an earlier version of the auth state was used.
         */
        val authStateVersionReverted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_STATE_STORE,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.authStateVersionReverted,
            type = OPERATIONAL
        )
        /**
         * Operational record that the auth state could not be retrieved.
         */
        val authStateRetrievalFailed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_STATE_STORE,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.authStateRetrievalFailed,
            type = OPERATIONAL
        )

        // account stats
        val accountStatsEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_ACCOUNT_STAT_SCREEN,
                actionName = AuthAction.REPORT,
                subjectName = AuthActionSubject.ACCOUNT,
                subjectId = accountStatsSubjectId,
                type = OPERATIONAL
            )

        // custom scheme registration
        val customSchemeRegisteredEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = customSchemeRegisteredSubjectId,
                type = OPERATIONAL
            )

        // Manage Browser Session events
        @JvmStatic
        val manageBrowserSessionApiCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.manageBrowserSessionApiCalled,
            type = OPERATIONAL
        )

        // Delete Account
        val deleteAccountCanCloseScreen = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Screen-view event for the delete account confirmation screen.
         */
        val deleteAccountConfirmationScreen = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Screen-view event for the delete account success screen.
         */
        val deleteAccountSuccessScreen = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Continue on the can-close screen. The id text is continueDeleteAccount, separate from
         * the confirmation button's deleteAccount.
         */
        val deleteAccountCanCloseContinue = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountCanCloseContinue,
            type = UI
        )

        /**
         * deleteAccountFlowCancel is shared by the close events of all three delete-account
         * screens, so only screenName tells which screen was closed.
         */
        val deleteAccountCanCloseScreenClosed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountFlowCancel,
            type = UI
        )

        /**
         * The two notices shown when deletion is not possible use INFO rather than ERROR.
         */
        val deleteAccountCannotDelete = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = INFO,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountCannotDelete,
            type = UI
        )

        /**
         * INFO notice for a managed account on the can-close screen.
         */
        val deleteAccountManaged = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = INFO,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountManaged,
            type = UI
        )

        /**
         * Button click on the confirmation screen with the deleteAccount id.
         */
        val deleteAccountConfirmationContinue = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccount,
            type = UI
        )

        /**
         * Close event for the confirmation screen, with the shared flow-cancel id.
         */
        val deleteAccountConfirmationScreenClosed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountFlowCancel,
            type = UI
        )

        /**
         * The dialog cancel and confirm clicks sit on the confirmation screen and differ only in
         * subject id.
         */
        val deleteAccountDialogCancel = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountDialogCancel,
            type = UI
        )

        /**
         * Confirm click in the delete account dialog.
         */
        val deleteAccountDialogConfirm = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountDialogConfirm,
            type = UI
        )

        /**
         * Close event for the success screen, with the shared flow-cancel id.
         */
        val deleteAccountSuccessScreenClosed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_DELETE_ACCOUNT_SUCCESS_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountFlowCancel,
            type = UI
        )

        @JvmStatic
        val deleteAccountApiCalled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.deleteAccountApiCalled,
            type = OPERATIONAL
        )

        /**
         * The three link-tap events are attributed to MOBILE_AUTH_API, not to a delete-account
         * screen, and differ only in subject id.
         */
        val deleteAccountSupportLinkTapped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountSupportLink,
            type = UI
        )

        /**
         * Tap on the exception link.
         */
        val deleteAccountExceptionLinkTapped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountExceptionLink,
            type = UI
        )

        /**
         * Tap on the forbidden link.
         */
        val deleteAccountForbiddenLinkTapped = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_AUTH_API,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = deleteAccountForbiddenLink,
            type = UI
        )

        // password reset
        val passwordResetAccountRestored = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_PASSWORD_RESET_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = com.atlassian.mobilekit.module.authentication.event.passwordResetAccountRestored,
            type = OPERATIONAL
        )

        // Reliability Analytics
        val reliabilityAnalyticStartEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_LIB,
                actionName = AuthAction.TASK_START,
                subjectName = AuthActionSubject.MOBILE_AUTH_LIB,
                subjectId = mobileKitAuthLibSubjectId,
                type = OPERATIONAL
            )
        /**
         * Success counterpart of the task start event just above; only the action differs.
         */
        val reliabilityAnalyticSuccessEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_LIB,
                actionName = AuthAction.TASK_SUCCESS,
                subjectName = AuthActionSubject.MOBILE_AUTH_LIB,
                subjectId = mobileKitAuthLibSubjectId,
                type = OPERATIONAL
            )
        /**
         * Fail counterpart. getErrorEvent offers a different failure shape with FAILED and a
         * caller-chosen subject.
         */
        val reliabilityAnalyticFailEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_LIB,
                actionName = AuthAction.TASK_FAIL,
                subjectName = AuthActionSubject.MOBILE_AUTH_LIB,
                subjectId = mobileKitAuthLibSubjectId,
                type = OPERATIONAL
            )
        /**
         * Abort counterpart, the fourth of the TASK_* set.
         */
        val reliabilityAnalyticAbortEvent =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_LIB,
                actionName = AuthAction.TASK_ABORT,
                subjectName = AuthActionSubject.MOBILE_AUTH_LIB,
                subjectId = mobileKitAuthLibSubjectId,
                type = OPERATIONAL
            )

        // OAuth
        val oauthBottomSheetStarted = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * DISMISSED with BOTTOM_SHEET, like the login help sheet, but with its own
         * oAuthBottomSheet id.
         */
        val oauthBottomSheetDismissed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            actionName = AuthAction.DISMISSED,
            subjectName = AuthActionSubject.BOTTOM_SHEET,
            subjectId = oAuthBottomSheet,
            type = UI
        )

        /**
         * The signup and login choices are list item clicks in the sheet and differ only in
         * subject id.
         */
        val oauthBottomSheetSignUpSelected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = oAuthSignUpOption,
            type = UI
        )

        /**
         * List item click for the login choice.
         */
        val oauthBottomSheetLoginSelected = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_BOTTOMSHEET_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.LIST_ITEM,
            subjectId = oAuthLoginOption,
            type = UI
        )

        /**
         * Shares screen and subject id with the reliability events but uses its own action
         * ACCOUNT_ALREADY_EXISTS and subject ACCOUNT.
         */
        val accountAlreadyExists =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_LIB,
                actionName = AuthAction.ACCOUNT_ALREADY_EXISTS,
                subjectName = AuthActionSubject.ACCOUNT,
                subjectId = mobileKitAuthLibSubjectId,
                type = OPERATIONAL
            )

        /**
         * Screen-view event for the OAuth screen.
         */
        val oauthScreenEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Button click that cancels the OAuth sign-in.
         */
        val oauthSignInCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = cancelOAuthSignIn,
            type = UI
        )

        /**
         * SHOWN with PROGRESS marks the token fetch in progress.
         */
        val oauthFetchingTokensEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.PROGRESS,
            subjectId = oAuthFetchingTokens,
            type = UI
        )

        /**
         * RETRIEVED with OAUTHTOKENS marks the tokens obtained; oauthFetchingTokensEvent is its
         * progress counterpart.
         */
        val oauthLoginSuccessful = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.RETRIEVED,
            subjectName = AuthActionSubject.OAUTHTOKENS,
            subjectId = oAuthLoginSuccessful,
            type = UI
        )

        /**
         * The outcome sits in the subject, SUCCESS or FAIL, while the action stays REQUEST; the
         * two app trust ids give the same outcome again.
         */
        val appTrustSuccess = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.REQUEST,
            subjectName = AuthActionSubject.SUCCESS,
            subjectId = appTrustJWTSuccessActionSubjectId,
            type = UI
        )

        /**
         * Failure counterpart: action REQUEST, subject FAIL.
         */
        val appTrustFail = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.REQUEST,
            subjectName = AuthActionSubject.FAIL,
            subjectId = appTrustJWTFailActionSubjectId,
            type = UI
        )

        /**
         * oAuthNoBrowserFound, oAuthUnsupportedBrowserFound and oAuthBrowserLaunched are reused by
         * the manage browser session events, which change only the screen.
         */
        val oauthNoBrowserFound = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = oAuthNoBrowserFound,
            type = UI
        )

        /**
         * Shown-error event for a browser that is present but not supported.
         */
        val oauthUnsupportedBrowserFound = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = oAuthUnsupportedBrowserFound,
            type = UI
        )

        /**
         * LAUNCHED with BROWSER marks the hand-off to the browser.
         */
        val oauthBrowserLaunched = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.LAUNCHED,
            subjectName = AuthActionSubject.BROWSER,
            subjectId = oAuthBrowserLaunched,
            type = UI
        )

        // OAuth REST API
        val oauthStartApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthStartApiCalled,
                type = OPERATIONAL
            )

        /**
         * The token API events that follow are OPERATIONAL with no action or subject; each subject
         * id text ends in ApiCalled or names the missing piece.
         */
        val oauthStartSignupApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthStartSignupApiCalled,
                type = OPERATIONAL
            )

        /**
         * Operational record of the continue-with API call.
         */
        val oauthContinueWithApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthContinueWithApiCalled,
                type = OPERATIONAL
            )

        /**
         * Operational record of the verify-email API call.
         */
        val oauthVerifyEmailApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthVerifyEmailApiCalled,
                type = OPERATIONAL
            )

        /**
         * Operational record of the email reverification API call.
         */
        val oauthEmailReverificationApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthEmailReverificationApiCalled,
                type = OPERATIONAL
            )

        /**
         * Operational record of the password reset API call.
         */
        val oauthPasswordResetApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthPasswordResetApiCalled,
                type = OPERATIONAL
            )

        /**
         * Typed UI with INVOKED and API, the same shape as logoutAPICalled, not OPERATIONAL like
         * the other token API events.
         */
        val oauthRevokeTokensApiCalled =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.INVOKED,
                subjectName = AuthActionSubject.API,
                subjectId = oAuthRevokeTokensApiCalled,
                type = UI
            )

        /**
         * The logout and refresh variants of the missing refresh token record separate ids, so
         * each call site can be told apart.
         */
        val oauthLogoutApiMissingRefreshToken =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthLogoutApiMissingRefreshToken,
                type = OPERATIONAL
            )

        /**
         * Refresh variant of the missing refresh token record.
         */
        val oauthRefreshTokensApiMissingRefreshToken =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthRefreshTokensApiMissingRefreshToken,
                type = OPERATIONAL
            )

        /**
         * Operational record that the OAuth domain was not found.
         */
        val oauthDomainNotFound =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = oAuthDomainNotFound,
                type = OPERATIONAL
            )

        /**
         * A shown error despite a neutral name: SHOWN, ERROR and UI with the oAuthSetup id.
         */
        val oauthSetup = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = oAuthSetup,
            type = UI
        )

        /**
         * Shown error when the account that logged in does not match the enforced one.
         */
        val enforceLoginAccountEmailMismatch = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = enforceLoginAccount,
            type = UI
        )

        /**
         * FORCED and SUCCESS events share LOGIN_ACCOUNT and the devicePolicy id; the action alone
         * says whether enforcement was applied or succeeded.
         */
        val enforcedLoginAccount = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.FORCED,
            subjectName = AuthActionSubject.LOGIN_ACCOUNT,
            subjectId = devicePolicy,
            type = UI
        )

        /**
         * Success counterpart of the enforced login account event.
         */
        val enforcedLoginAccountSuccess = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_OAUTH_SCREEN,
            actionName = AuthAction.SUCCESS,
            subjectName = AuthActionSubject.LOGIN_ACCOUNT,
            subjectId = devicePolicy,
            type = UI
        )

        // Manage Browser Session
        val manageBrowserSessionScreenEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Cancel click on the manage browser session screen.
         */
        val manageBrowserSessionCanceled = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = com.atlassian.mobilekit.module.authentication.event.manageBrowserSessionCanceled,
            type = UI
        )

        /**
         * Same subject id as oauthNoBrowserFound, attributed to the manage browser session screen.
         */
        val manageBrowserSessionNoBrowserFound = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = oAuthNoBrowserFound,
            type = UI
        )

        /**
         * Same subject id as oauthBrowserLaunched, attributed to the manage browser session
         * screen.
         */
        val manageBrowserSessionBrowserLaunched = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            actionName = AuthAction.LAUNCHED,
            subjectName = AuthActionSubject.BROWSER,
            subjectId = oAuthBrowserLaunched,
            type = UI
        )

        /**
         * Same subject id as oauthUnsupportedBrowserFound, attributed to the manage browser
         * session screen.
         */
        val manageBrowserSessionUnsupportedBrowserFound = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MANAGE_BROWSER_SESSION_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.ERROR,
            subjectId = oAuthUnsupportedBrowserFound,
            type = UI
        )

        // Manage Browser Session REST API
        val manageBrowserSessionApiCalledFromAuthToken =
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_AUTH_TOKEN_API,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = com.atlassian.mobilekit.module.authentication.event.manageBrowserSessionApiCalled,
                type = OPERATIONAL
            )

        // No Site Warning
        val noSiteWarningShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * Builds its own AuthActionSubjectId from the same text as the top-level createSite rather
         * than reusing that val.
         */
        val noSiteWarningCreateSiteClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = AuthActionSubjectId("createSite"),
            type = UI
        )

        /**
         * Inline id cancel, not noneSubjectId or any shared cancel id.
         */
        val noSiteWarningCancelClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = AuthActionSubjectId("cancel"),
            type = UI
        )

        /**
         * TRACK with LOGGED_IN_WITH_NO_SITES and noneSubjectId; the account is not identified in
         * the event.
         */
        val userLoggedInWithNoSites = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.LOGGED_IN_WITH_NO_SITES,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = noneSubjectId,
            type = TRACK
        )

        /**
         * The same-account and different-account outcomes share LOGGEDIN and TRACK. Only the
         * inline ids sameAAID and differentAAID separate them.
         */
        val userLoggedInWithSameAccountAfterNoSites = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.LOGGEDIN,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = AuthActionSubjectId("sameAAID"),
            type = TRACK
        )

        /**
         * Different-account outcome, with the inline id differentAAID.
         */
        val userLoggedInWithDifferentAccountAfterNoSites = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_NO_SITE_WARNING_SCREEN,
            actionName = AuthAction.LOGGEDIN,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = AuthActionSubjectId("differentAAID"),
            type = TRACK
        )

        // Session Timeout Analytics
        val sessionTimeoutNotificationShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionTimeoutNotificationId,
            type = UI
        )

        /**
         * The notification events form a grid of two ids, timeout and expired, by four actions:
         * SHOWN, NOT_SHOWN, CLICKED and CANCELLED.
         */
        val sessionTimeoutNotificationNotShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.NOT_SHOWN,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionTimeoutNotificationId,
            type = UI
        )

        /**
         * Shown event for the session expired notification.
         */
        val sessionExpiredNotificationShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.SHOWN,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionExpiredNotificationId,
            type = UI
        )

        /**
         * NOT_SHOWN event for the session expired notification.
         */
        val sessionExpiredNotificationNotShown = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.NOT_SHOWN,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionExpiredNotificationId,
            type = UI
        )

        /**
         * Clicked event for the session timeout notification.
         */
        val sessionTimeoutNotificationClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionTimeoutNotificationId,
            type = UI
        )

        /**
         * Clicked event for the session expired notification.
         */
        val sessionExpiredNotificationClicked = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionExpiredNotificationId,
            type = UI
        )

        /**
         * Dismissal is recorded as CANCELLED for notifications, whereas the in-app alert below
         * uses DISMISSED.
         */
        val sessionTimeoutNotificationDismissed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.CANCELLED,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionTimeoutNotificationId,
            type = UI
        )

        /**
         * CANCELLED event for the session expired notification.
         */
        val sessionExpiredNotificationDismissed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.SYSTEM_UI_SCREEN,
            actionName = AuthAction.CANCELLED,
            subjectName = AuthActionSubject.NOTIFICATION,
            subjectId = sessionExpiredNotificationId,
            type = UI
        )

        /**
         * Screen-view event for the session timeout alert.
         */
        val sessionTimeoutAlertViewed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            actionName = AuthAction.NONE_ACTION,
            subjectName = AuthActionSubject.NONE_SUBJECT,
            subjectId = noneSubjectId,
            type = SCREEN
        )

        /**
         * DISMISSED with ALERT for the in-app session timeout alert.
         */
        val sessionTimeoutAlertDismissed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            actionName = AuthAction.DISMISSED,
            subjectName = AuthActionSubject.ALERT,
            subjectId = sessionTimeoutAlertId,
            type = UI
        )

        /**
         * Login button click on the session timeout alert.
         */
        val sessionTimeoutAlertLoginButtonPressed = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
            actionName = AuthAction.CLICKED,
            subjectName = AuthActionSubject.BUTTON,
            subjectId = sessionTimeoutAlertLoginButtonId,
            type = UI
        )

        /**
         * Lambda that builds a new OPERATIONAL event for each call, with the account id text as
         * subject id. It builds the id inline rather than through the top-level lambda of the same
         * name. For an account value a7, subjectId is AuthActionSubjectId("a7").
         */
        val sessionTimeoutAccountCreated = { accountId: RemoteAccountId ->
            AuthAnalytics.AuthEvent(
                screenName = AuthScreen.MOBILE_SESSION_TIMEOUT_ALERT_SCREEN,
                actionName = AuthAction.NONE_ACTION,
                subjectName = AuthActionSubject.NONE_SUBJECT,
                subjectId = AuthActionSubjectId(accountId.value),
                type = OPERATIONAL
            )
        }

        /**
         * TRACK completion event for a login. The subject id is the account id itself, because
         * CompleteLogin only wraps the text. Passing u1 gives subjectId AuthActionSubjectId("u1")
         * with action LOGGEDIN on the login screen.
         */
        fun getLoginCompleteEventForAccountId(accountId: String): AuthAnalytics.AuthEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_LOGIN_SCREEN,
            actionName = AuthAction.LOGGEDIN,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = CompleteLogin(accountId),
            type = AuthEventType.TRACK
        )

        /**
         * Same construction as the login completion, but with action CREATED on the invite screen;
         * CompleteProcessInvite also just wraps the account id.
         */
        fun getProcessInviteCompleteEventForAccountId(
            accountId: String
        ): AuthAnalytics.AuthEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN,
            actionName = AuthAction.CREATED,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = CompleteProcessInvite(accountId),
            type = AuthEventType.TRACK
        )

        /**
         * Signup completion: CREATED on the signup screen, with the account id as subject id.
         */
        fun getProcessSignupCompleteEventForAccountId(
            accountId: String
        ): AuthAnalytics.AuthEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SIGNUP_SCREEN,
            actionName = AuthAction.CREATED,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = CompleteSignup(accountId),
            type = AuthEventType.TRACK
        )

        /**
         * Verify-email completion: CREATED on the verify email screen, with the account id as
         * subject id.
         */
        fun getProcessVerifyEmailCompleteEventForAccountId(
            accountId: String
        ): AuthAnalytics.AuthEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN,
            actionName = AuthAction.CREATED,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = CompleteProcessVerifyEmail(accountId),
            type = AuthEventType.TRACK
        )

        /**
         * Site ready completion. It uses the same SiteReadyComplete wrapper that
         * createSiteCompleted applies to a cloud id, so the subject id is whatever text is passed,
         * an account id here.
         */
        fun getSiteIsReadyCompleteEventForAccountId(
            accountId: String
        ): AuthAnalytics.AuthEvent = AuthAnalytics.AuthEvent(
            screenName = AuthScreen.MOBILE_SITE_READY_SCREEN,
            actionName = AuthAction.CREATED,
            subjectName = AuthActionSubject.ACCOUNT,
            subjectId = SiteReadyComplete(accountId),
            type = AuthEventType.TRACK
        )

        /**
         * Picks one of two shapes by isDisplayedToUser. A displayed error becomes SHOWN, ERROR and
         * UI, and actionSubject is ignored. Otherwise it becomes FAILED and OPERATIONAL with
         * actionSubject, or NONE_SUBJECT if null. The subject id is the same in both.
         */
        fun getErrorEvent(
            screen: AuthScreen,
            actionSubjectId: AuthActionSubjectId,
            isDisplayedToUser: Boolean,
            actionSubject: AuthActionSubject? = null
        ): AuthAnalytics.AuthEvent =
            if (isDisplayedToUser) {
                // Displayed branch. For example getErrorEvent(MOBILE_JOINABLE_SITES_SCREEN,
                // joinableSitesTimeout, true, JOINABLE_SITES_REST_API) gives subject ERROR, not
                // the API subject.
                AuthAnalytics.AuthEvent(
                    screenName = screen,
                    actionName = AuthAction.SHOWN,
                    subjectName = ERROR,
                    subjectId = actionSubjectId,
                    type = UI
                )
            } else {
                // Background branch. The same arguments with false give FAILED with subject
                // JOINABLE_SITES_REST_API and type OPERATIONAL; with no actionSubject the subject
                // falls back to NONE_SUBJECT.
                AuthAnalytics.AuthEvent(
                    screenName = screen,
                    actionName = AuthAction.FAILED,
                    subjectName = actionSubject
                        ?: NONE_SUBJECT,
                    subjectId = actionSubjectId,
                    type = OPERATIONAL
                )
            }
    }
}

/**
 * Subject id of every SCREEN event in the companion and of several UI events that need no specific
 * id, such as the consent views.
 */
public val noneSubjectId: AuthActionSubjectId = AuthActionSubjectId("none")
/**
 * Subject id of the login button click; the text is mobileLogin, not the val name.
 */
public val loginButton: AuthActionSubjectId = AuthActionSubjectId("mobileLogin")
/**
 * Subject id of the signup button click; the text is mobileSignup.
 */
public val signUpButton: AuthActionSubjectId = AuthActionSubjectId("mobileSignup")
public val cancelAtlassianAccountLogin: AuthActionSubjectId = AuthActionSubjectId("cancelAtlassianAccountLogin")
public val createSite: AuthActionSubjectId = AuthActionSubjectId("createSite")
/**
 * Wraps the given text unchanged; CompleteProcessInvite, CompleteSignup,
 * CompleteProcessVerifyEmail and SiteReadyComplete do the same, so the names do not change the
 * resulting id.
 */
public fun CompleteLogin(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
/**
 * Text is cancelLogin, while the companion event of the same name refers to this id by its
 * qualified path.
 */
public val loginCancel: AuthActionSubjectId = AuthActionSubjectId("cancelLogin")
public val loginErrorStorageFailed: AuthActionSubjectId = AuthActionSubjectId("loginErrorStorageFailed")
public val loginAccountRestored: AuthActionSubjectId = AuthActionSubjectId("loginAccountRestored")
/**
 * The val name says ErrorAccountConsumed but the text is loginAccountConsumed.
 */
public val loginErrorAccountConsumed: AuthActionSubjectId = AuthActionSubjectId("loginAccountConsumed")
public val loginSuccess: AuthActionSubjectId = AuthActionSubjectId("loginSuccess")
/**
 * Subject id of signUpNoValidResult; the text is signupNoValidResultAvailable.
 */
public val signUpInvalidResult: AuthActionSubjectId = AuthActionSubjectId("signupNoValidResultAvailable")
public val startDirectLoginApiCalled: AuthActionSubjectId = AuthActionSubjectId("startDirectLoginApiCalled")
public val loginApiCalled: AuthActionSubjectId = AuthActionSubjectId("loginApiCalled")
public val loginHelp: AuthActionSubjectId = AuthActionSubjectId("loginHelp")
public val loginCarousel: AuthActionSubjectId = AuthActionSubjectId("loginCarousel")
public val loginUserNoticeLink: AuthActionSubjectId = AuthActionSubjectId("loginUserNoticeLink")
public val loginPrivacyPolicyLink: AuthActionSubjectId = AuthActionSubjectId("loginPrivacyPolicyLink")
public val sessionAccountsDetected: AuthActionSubjectId = AuthActionSubjectId("sessionAccountsDetected")
/**
 * Subject id of logoutAPICalled; the text is logout.
 */
public val logoutSubjectId: AuthActionSubjectId = AuthActionSubjectId("logout")
public fun CompleteProcessInvite(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val verifyEmailCalled: AuthActionSubjectId = AuthActionSubjectId("verifyEmailCalled")
public fun CompleteSignup(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val signUpCalled: AuthActionSubjectId = AuthActionSubjectId("signupCalled")
public val inviteApiCalled: AuthActionSubjectId = AuthActionSubjectId("inviteApiCalled")
/**
 * The invitation ids below use text starting with inviteReceive, not processInvitation as in the
 * val names.
 */
public val processInvitationAccountRestored: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveAccountRestored")
public val processInvitationStorageFailed: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveStorageFailed")
public val processInvitationInvalidInvitation: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationInvalid")
public val processInvitationExpiredInvitation: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationExpired")
public val processInvitationUnexpectedHostError: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationWithUnexpectedHost")
public val processInvitationAccountExistsWithEmailAndSite: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveAccountExistsWithEmailAndSite")
public val processInvitationFailed: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationFailed")
/**
 * The text is inviteEmailMismatch, without the Receive part the other invitation ids carry.
 */
public val processInvitationEmailMismatch: AuthActionSubjectId = AuthActionSubjectId("inviteEmailMismatch")
/**
 * First of the per-API error id families. Each family combines an API prefix with a reason suffix,
 * but spelling differs between families, e.g. siteTimeOut versus userProfileTimeout. An id cannot
 * be built by joining a prefix to one fixed suffix, so use these vals.
 */
public val siteNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("siteNoConnectivity")
public val siteTimeOut: AuthActionSubjectId = AuthActionSubjectId("siteTimeOut")
public val siteIO: AuthActionSubjectId = AuthActionSubjectId("siteIO")
public val siteBadRequest: AuthActionSubjectId = AuthActionSubjectId("siteBadRequest")
/**
 * The site family has a NoSites member that the other families lack.
 */
public val siteNoSites: AuthActionSubjectId = AuthActionSubjectId("siteNoSites")
public val siteWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("siteWrongCredentials")
public val siteUnknown: AuthActionSubjectId = AuthActionSubjectId("siteUnknown")
/**
 * User profile error family, with the same six reasons as the site family apart from NoSites.
 */
public val userProfileNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("userProfileNoConnectivity")
public val userProfileTimeout: AuthActionSubjectId = AuthActionSubjectId("userProfileTimeout")
public val userProfileIO: AuthActionSubjectId = AuthActionSubjectId("userProfileIO")
public val userProfileBadRequest: AuthActionSubjectId = AuthActionSubjectId("userProfileBadRequest")
public val userProfileWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("userProfileWrongCredentials")
public val userProfileUnknown: AuthActionSubjectId = AuthActionSubjectId("userProfileUnknown")
/**
 * Joinable sites error family; it adds a Server member to the usual reasons.
 */
public val joinableSitesNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("joinableSitesNoConnectivity")
public val joinableSitesTimeout: AuthActionSubjectId = AuthActionSubjectId("joinableSitesTimeout")
public val joinableSitesIO: AuthActionSubjectId = AuthActionSubjectId("joinableSitesIO")
public val joinableSitesBadRequest: AuthActionSubjectId = AuthActionSubjectId("joinableSitesBadRequest")
public val joinableSitesWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("joinableSitesWrongCredentials")
public val joinableSitesUnknown: AuthActionSubjectId = AuthActionSubjectId("joinableSitesUnknown")
public val joinableSitesServer: AuthActionSubjectId = AuthActionSubjectId("joinableSitesServer") // internal server error
/**
 * Join site error family. After the common reasons it adds three specific ones on the next lines.
 */
public val joinSiteNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("joinSiteNoConnectivity")
public val joinSiteTimeout: AuthActionSubjectId = AuthActionSubjectId("joinSiteTimeout")
public val joinSiteIO: AuthActionSubjectId = AuthActionSubjectId("joinSiteIO")
public val joinSiteBadRequest: AuthActionSubjectId = AuthActionSubjectId("joinSiteBadRequest")
public val joinSiteWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("joinSiteWrongCredentials")
public val joinSiteUnknown: AuthActionSubjectId = AuthActionSubjectId("joinSiteUnknown")
/**
 * The extra join site reasons: verification required, precondition failed and license exceeded.
 */
public val joinSiteVerificationRequired: AuthActionSubjectId = AuthActionSubjectId("joinSiteVerificationRequired")
public val joinSitePreconditionFailed: AuthActionSubjectId = AuthActionSubjectId("joinSitePreconditionFailed")
public val joinSiteLicenseExceeded: AuthActionSubjectId = AuthActionSubjectId("joinSiteLicenseExceeded")
/**
 * Token info error family; like the site family it spells TimeOut with a capital O.
 */
public val tokenInfoNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("tokenInfoNoConnectivity")
public val tokenInfoTimeOut: AuthActionSubjectId = AuthActionSubjectId("tokenInfoTimeOut")
public val tokenInfoIO: AuthActionSubjectId = AuthActionSubjectId("tokenInfoIO")
public val tokenInfoBadRequest: AuthActionSubjectId = AuthActionSubjectId("tokenInfoBadRequest")
public val tokenInfoUnknown: AuthActionSubjectId = AuthActionSubjectId("tokenInfoUnknown")
public val tokenInfoWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("tokenInfoWrongCredentials")
/**
 * Subject id of siteNameAvailabilityError; the loading event uses siteNameRequested, whose text is
 * siteNameAvailabilityRequested.
 */
public val siteNameAvailability: AuthActionSubjectId = AuthActionSubjectId("siteNameAvailability")
public val siteNameIsAvailable: AuthActionSubjectId = AuthActionSubjectId("siteNameIsAvailable")
public val siteNameRequested: AuthActionSubjectId = AuthActionSubjectId("siteNameAvailabilityRequested")
/**
 * Generic reason ids with no API prefix, for errors not tied to one family.
 */
public val noConnectivity: AuthActionSubjectId = AuthActionSubjectId("noConnectivity")
public val timeout: AuthActionSubjectId = AuthActionSubjectId("timeout")
/**
 * The text is ioError, while AuthRestApiErrorReason.IO uses io.
 */
public val ioError: AuthActionSubjectId = AuthActionSubjectId("ioError")
public val wrongCredentials: AuthActionSubjectId = AuthActionSubjectId("wrongCredentials")
public val unknown: AuthActionSubjectId = AuthActionSubjectId("unknown")
/**
 * The signup ids use text starting with signup, not processSignup.
 */
public val processSignupAccountRestored: AuthActionSubjectId = AuthActionSubjectId("signupAccountRestored")
public val processSignupStorageFailed: AuthActionSubjectId = AuthActionSubjectId("signupStorageFailed")
public val processSignupPartialAccountStorageFailed: AuthActionSubjectId = AuthActionSubjectId("signupPartialAccountStorageFailed")
/**
 * Capital U in the val name, and the text is signupErrorFailed.
 */
public val processSignUpFailed: AuthActionSubjectId = AuthActionSubjectId("signupErrorFailed")
public val processSignupSuccessful: AuthActionSubjectId = AuthActionSubjectId("signupSuccess")
public fun CompleteProcessVerifyEmail(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
/**
 * The text begins with verifyEmailReceiveInvitation, although the flow is email verification.
 */
public val processVerifyEmailInvalid: AuthActionSubjectId = AuthActionSubjectId("verifyEmailReceiveInvitationInvalid")
public val processVerifyEmailUnExpectedHost: AuthActionSubjectId = AuthActionSubjectId("verifyEmailReceiveInvitationWithUnexpectedHost")
public val processVerifyEmailMismatch: AuthActionSubjectId = AuthActionSubjectId("verifyEmailMismatch")
/**
 * The text begins with login, unlike the other verify-email ids.
 */
public val processVerifyEmailPartialAccountExists: AuthActionSubjectId = AuthActionSubjectId("loginVerifyEmailPartialAccountExists")
public val processVerifyEmailAccountRestored: AuthActionSubjectId = AuthActionSubjectId("verifyEmailAccountRestored")
public val processVerifyEmailFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailErrorFailed")
/**
 * The text is verifyEmailStorageFailed; the companion event processVerifyEmailStorageFailed refers
 * to it under this val name.
 */
public val processVerifyEmailPersisteceFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailStorageFailed")
public val processVerifyEmailPartialAccountStorageFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailPartialAccountStorageFailed")
public val joinableSitesFlowStarted: AuthActionSubjectId = AuthActionSubjectId("joinableSitesFlowStarted")
public val joinableSitesFlowNoSites: AuthActionSubjectId = AuthActionSubjectId("joinableSitesFlowNoSites")
/**
 * The text is cancelJoinableSites.
 */
public val joinableSitesCanceled: AuthActionSubjectId = AuthActionSubjectId("cancelJoinableSites")
public val joinableSite: AuthActionSubjectId = AuthActionSubjectId("joinableSite")
public val joinSite: AuthActionSubjectId = AuthActionSubjectId("joinSite")
public val joinSiteContinueToReverifyEmail: AuthActionSubjectId = AuthActionSubjectId("joinSiteContinueToReverifyEmail")
public val joinSiteCancelReverifyEmail: AuthActionSubjectId = AuthActionSubjectId("joinSiteCancelReverifyEmail")
public val joinableSitesComplete: AuthActionSubjectId = AuthActionSubjectId("joinableSitesComplete")
/**
 * The text starts with a capital C, unlike nearly all other ids.
 */
public val createSiteStartedForPendingAccount: AuthActionSubjectId = AuthActionSubjectId("CreateSiteStartedForPendingAccount")
public val siteReadyFatal: AuthActionSubjectId = AuthActionSubjectId("siteReadyFatal")
/**
 * Fixed text, unlike the createSiteCompleted lambda in the companion, which puts the cloud id in
 * the subject id instead.
 */
public val createSiteComplete: AuthActionSubjectId = AuthActionSubjectId("createSiteComplete")
public fun ErrorTag(tag: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(tag) // attach onto an error subjectId
public val createSiteCanceled: AuthActionSubjectId = AuthActionSubjectId("cancelCreateSite")
public val siteSwitcherCancel: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherBottomSheet") // cancel site switcher without switching
public val siteSwitcherAddSitesClicked: AuthActionSubjectId = AuthActionSubjectId("addSites")
public val siteSwitcherAccountInvalid: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherInvalidAccountId")
public val siteSwitcherInvalidUrl: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherInvalidSiteUrlString")
/**
 * Wraps a request path unchanged into an id, the same way the completion functions wrap account
 * ids.
 */
public fun RequestPath(path: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(path)
/**
 * The text is availableSite; both site pick events in the companion share it.
 */
public val siteSelected: AuthActionSubjectId = AuthActionSubjectId("availableSite")
public val errorAccountNotSignedin: AuthActionSubjectId = AuthActionSubjectId("loginErrorAccountNotSignedIn")
public val cancelSelectSite: AuthActionSubjectId = AuthActionSubjectId("cancelSelectSite")
public val siteReadyAccountRestored: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountRestored")
/**
 * The text is siteReadyAccountExistsWithSite, shorter than the val name.
 */
public val siteReadyAccountExistsWithNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountExistsWithSite")
/**
 * Wraps the given text unchanged. The companion passes a cloud id through it in
 * createSiteCompleted and an account id in getSiteIsReadyCompleteEventForAccountId.
 */
public fun SiteReadyComplete(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val siteReadyAccountExistsWithOutNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountExists")
public val siteReadyPartialAccountExistsWithNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyPartialAccountExistsWithSite")
/**
 * The text is siteReadyPartialAccountExists.
 */
public val siteReadyPartialAccountWithoutNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyPartialAccountExists")
public val siteReadyErrorLoginRequired: AuthActionSubjectId = AuthActionSubjectId("siteReadyLoginRequired")
/**
 * The text is siteReadyInvalid.
 */
public val siteReadyErrorInvalidLink: AuthActionSubjectId = AuthActionSubjectId("siteReadyInvalid")
public val siteReadyErrorStorageFailure: AuthActionSubjectId = AuthActionSubjectId("siteReadyErrorStorageFailure")
public val dataKitMigrationStarted: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationStarted")
public val dataKitMigrationFailed: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationFailed")
public val dataKitMigrationSuccess: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationSuccess")
public val dataKitFallBackToFileStore: AuthActionSubjectId = AuthActionSubjectId("dataKitFallBackToFileStore")
public val dataKitMigrateToJetpack: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrateToJetpack")
public val dataKitMigrateToSecureStore: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrateToSecureStore")
/**
 * Lower-case k in the val name, but the text uses dataKit with a capital K like its neighbours.
 */
public val datakitSecureStoreStabilityException: AuthActionSubjectId = AuthActionSubjectId("dataKitSecureStoreStabilityException")
public val datakitDisableCipherStreams: AuthActionSubjectId = AuthActionSubjectId("dataKitDisableCipherStreams")
/**
 * The text is loginAccountAdded, without New.
 */
public val loginAccountAddedNew: AuthActionSubjectId = AuthActionSubjectId("loginAccountAdded")
public val loginAccountRemoved: AuthActionSubjectId = AuthActionSubjectId("loginAccountRemoved")
public val authStateMigrated: AuthActionSubjectId = AuthActionSubjectId("authStateMigrated") // auth state is migrated to latest version
public val authStateVersionReverted: AuthActionSubjectId = AuthActionSubjectId("authStateVersionReverted") // earlier than current version is used to restore data
public val authStateRetrievalFailed: AuthActionSubjectId = AuthActionSubjectId("authStateRetrievalFailed") // for whatever reason,  we could not retrieve the state
/**
 * Subject id of accountStatsEvent.
 */
public val accountStatsSubjectId: AuthActionSubjectId = AuthActionSubjectId("accountStats")
/**
 * Subject id of customSchemeRegisteredEvent.
 */
public val customSchemeRegisteredSubjectId: AuthActionSubjectId = AuthActionSubjectId("customSchemeRegistered")

// Managed browser session action subject ids
public val manageBrowserSessionApiCalled: AuthActionSubjectId = AuthActionSubjectId("manageBrowserSession")
/**
 * Subject id of the cancel click on the manage browser session screen.
 */
public val manageBrowserSessionCanceled: AuthActionSubjectId = AuthActionSubjectId("manageBrowserSessionCanceled")

// Delete account action subject ids
public val deleteAccountCanCloseContinue: AuthActionSubjectId = AuthActionSubjectId("continueDeleteAccount")
/**
 * The text is cannotDeleteAccount.
 */
public val deleteAccountCannotDelete: AuthActionSubjectId = AuthActionSubjectId("cannotDeleteAccount")
/**
 * The text is managedAccount.
 */
public val deleteAccountManaged: AuthActionSubjectId = AuthActionSubjectId("managedAccount")
/**
 * Dialog cancel and confirm texts are cancelDeleteAccount and confirmDeleteAccount.
 */
public val deleteAccountDialogCancel: AuthActionSubjectId = AuthActionSubjectId("cancelDeleteAccount")
public val deleteAccountDialogConfirm: AuthActionSubjectId = AuthActionSubjectId("confirmDeleteAccount")
/**
 * The text is deleteAccountScreenClosed; all three delete-account screens use it for their close
 * event.
 */
public val deleteAccountFlowCancel: AuthActionSubjectId = AuthActionSubjectId("deleteAccountScreenClosed")
/**
 * Subject id of the confirmation button click.
 */
public val deleteAccount: AuthActionSubjectId = AuthActionSubjectId("deleteAccount")
/**
 * Subject id of deleteAccountApiCalled.
 */
public val deleteAccountApiCalled: AuthActionSubjectId = AuthActionSubjectId("deleteAccountApiCalled")

// Delete account error action subject ids
public val canCloseTimeout: AuthActionSubjectId = AuthActionSubjectId("canCloseTimeout")
/**
 * The can-close error family adds Forbidden to the usual reasons.
 */
public val canCloseNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("canCloseNoConnectivity")
public val canCloseIO: AuthActionSubjectId = AuthActionSubjectId("canCloseIO")
public val canCloseUnknown: AuthActionSubjectId = AuthActionSubjectId("canCloseUnknown")
public val canCloseWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("canCloseWrongCredentials")
public val canCloseBadRequest: AuthActionSubjectId = AuthActionSubjectId("canCloseBadRequest")
/**
 * Forbidden member of the can-close family, absent from the other families.
 */
public val canCloseForbidden: AuthActionSubjectId = AuthActionSubjectId("canCloseForbidden")
/**
 * The delete account error family adds Forbidden and TooManyRequests to the usual reasons.
 */
public val deleteAccountTimeout: AuthActionSubjectId = AuthActionSubjectId("deleteAccountTimeout")
public val deleteAccountNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("deleteAccountNoConnectivity")
public val deleteAccountIO: AuthActionSubjectId = AuthActionSubjectId("deleteAccountIO")
public val deleteAccountUnknown: AuthActionSubjectId = AuthActionSubjectId("deleteAccountUnknown")
public val deleteAccountWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("deleteAccountWrongCredentials")
public val deleteAccountBadRequest: AuthActionSubjectId = AuthActionSubjectId("deleteAccountBadRequest")
public val deleteAccountForbidden: AuthActionSubjectId = AuthActionSubjectId("deleteAccountForbidden")
/**
 * Only family member with a too-many-requests reason.
 */
public val deleteAccountTooManyRequests: AuthActionSubjectId = AuthActionSubjectId("deleteAccountTooManyRequests")
/**
 * Subject ids of the three link-tap events on MOBILE_AUTH_API.
 */
public val deleteAccountSupportLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountSupportLink")
public val deleteAccountExceptionLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountExceptionLink")
public val deleteAccountForbiddenLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountForbiddenLink")

// OAuth Prompt
public val oAuthSignUpOption: AuthActionSubjectId = AuthActionSubjectId("oauthSignupOption")
/**
 * The text is oauthLoginOption.
 */
public val oAuthLoginOption: AuthActionSubjectId = AuthActionSubjectId("oauthLoginOption")
/**
 * Subject id of oauthBottomSheetDismissed.
 */
public val oAuthBottomSheet: AuthActionSubjectId = AuthActionSubjectId("oauthBottomSheet")


/**
 * The text starts with a capital P, like the pending-account create-site id.
 */
public val passwordResetAccountRestored: AuthActionSubjectId = AuthActionSubjectId("PasswordResetAccountRestored")

// Cloud auth lib action subject IDs
public val mobileKitAuthLibSubjectId: AuthActionSubjectId = AuthActionSubjectId("mobileKitAuthLib")
/**
 * Shared by the four reliability task events and accountAlreadyExists.
 */
public val oAuthStartApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthStartApiCalled")
public val cancelOAuthSignIn: AuthActionSubjectId = AuthActionSubjectId("cancelOAuthSignIn")
public val oAuthFetchingTokens: AuthActionSubjectId = AuthActionSubjectId("oauthFetchingTokens")
public val oAuthLoginSuccessful: AuthActionSubjectId = AuthActionSubjectId("oauthLoginSuccessful")
public val oAuthStartSignupApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthStartSignupApiCalled")
public val oAuthContinueWithApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthContinueWithApiCalled")
public val oAuthVerifyEmailApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthVerifyEmailApiCalled")
public val oAuthEmailReverificationApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthEmailReverificationApiCalled")
public val oAuthPasswordResetApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthPasswordResetApiCalled")
/**
 * These three browser ids are shared between the OAuth screen and the manage browser session
 * screen.
 */
public val oAuthNoBrowserFound: AuthActionSubjectId = AuthActionSubjectId("oauthNoBrowserFound")
public val oAuthUnsupportedBrowserFound: AuthActionSubjectId = AuthActionSubjectId("oauthUnsupportedBrowserFound")
public val oAuthBrowserLaunched: AuthActionSubjectId = AuthActionSubjectId("oauthBrowserLaunched")
/**
 * Subject id of oauthRevokeTokensApiCalled.
 */
public val oAuthRevokeTokensApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthRevokeTokensApiCalled")
public val oAuthLogoutApiMissingRefreshToken: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutApiMissingRefreshToken")
public val oAuthRefreshTokensApiMissingRefreshToken: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokensApiMissingRefreshToken")
public val oAuthDomainNotFound: AuthActionSubjectId = AuthActionSubjectId("oauthDomainNotFound")
public val oAuthSetup: AuthActionSubjectId = AuthActionSubjectId("oauthSetup")
/**
 * Subject id of enforceLoginAccountEmailMismatch.
 */
public val enforceLoginAccount: AuthActionSubjectId = AuthActionSubjectId("enforceLoginAccount")
/**
 * Subject id shared by the forced and success enforced-login events.
 */
public val devicePolicy: AuthActionSubjectId = AuthActionSubjectId("devicePolicy")
/**
 * OAuth create session error family, with the six usual reasons.
 */
public val oAuthCreateSessionNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionNoConnectivity")
public val oAuthCreateSessionTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionTimeout")
public val oAuthCreateSessionIO: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionIO")
public val oAuthCreateSessionBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionBadRequest")
public val oAuthCreateSessionUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionUnknown")
public val oAuthCreateSessionWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionWrongCredentials")
/**
 * OAuth refresh token error family, with the same six reasons.
 */
public val oAuthRefreshTokenNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenNoConnectivity")
public val oAuthRefreshTokenTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenTimeout")
public val oAuthRefreshTokenIO: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenIO")
public val oAuthRefreshTokenBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenBadRequest")
public val oAuthRefreshTokenUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenUnknown")
public val oAuthRefreshTokenWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenWrongCredentials")
/**
 * OAuth logout error family, with the same six reasons.
 */
public val oAuthLogoutNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutNoConnectivity")
public val oAuthLogoutTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutTimeout")
public val oAuthLogoutIO: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutIO")
public val oAuthLogoutBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutBadRequest")
public val oAuthLogoutUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutUnknown")
public val oAuthLogoutWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutWrongCredentials")

// App trust signature verification results
public val appTrustJWTSuccessActionSubjectId: AuthActionSubjectId = AuthActionSubjectId("appTrustJWTSuccess")
/**
 * Subject id of the failed app trust event.
 */
public val appTrustJWTFailActionSubjectId: AuthActionSubjectId = AuthActionSubjectId("appTrustJWTFail")

// handle session timeout and notifications in modules
public val sessionTimeoutNotificationId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutNotification")
/**
 * The timeout and expired notification ids each appear with four actions in the companion.
 */
public val sessionExpiredNotificationId: AuthActionSubjectId = AuthActionSubjectId("sessionExpiredNotification")
public val sessionTimeoutAlertLoginButtonId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutAlertLoginButton")
public val sessionTimeoutAlertId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutAlert")
/**
 * Lambda that wraps a remote account id's text as a subject id. It gives the same text as the
 * companion's sessionTimeoutAccountCreated, but returns only the id, not a whole event.
 */
public val sessionTimeoutAccountCreated: (RemoteAccountId) -> AuthActionSubjectId = { remoteAccountId ->
    AuthActionSubjectId(remoteAccountId.value)
}
