/*
 * Sends authentication token analytics events to a tracker, either anonymously or tied to an
 * account id. Each entry point first merges the caller's attributes over a default auth-type
 * attribute. It then gets a screen tracker named after the event's screen and switches on the
 * event type to log a screen, UI, track or operational event built from the event's action,
 * subject and subject id. Anonymous TRACK events are never sent; they only write an info log line.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier

/**
 * The tracker is the only state; every call builds its trackers from it again, so nothing carries
 * over between events.
 */
open class AuthTokenAnalytics(val tracker: AtlassianAnonymousTracking) {

    companion object {
        internal const val TAG = "AuthTokenAnalytics"
        internal const val TOKEN_AUTH_TYPE = "auth_type"
        internal const val EMAIL_VERIFIED = "email_verified"
        internal const val TOKEN_ACCOUNT_TYPE_OAUTH = 1
        /**
         * Every event starts with these attributes, and a caller's key of the same name replaces
         * them; passing auth_type to 2 sends 2 instead of 1.
         */
        internal val TOKEN_EVENT_PROPERTIES_OAUTH = mapOf(TOKEN_AUTH_TYPE to TOKEN_ACCOUNT_TYPE_OAUTH)
        internal const val TOKEN_ERROR_CODE_PROPERTY = "error_code"
        internal const val TOKEN_ERROR_STR_PROPERTY = "error_str"
        const val ANALYTICS_PRODUCT_TAG = "identityMobilePlatform"
        internal const val OAUTH_START_OPTION = "start_with"
        // email-verification strategy
        internal const val EMAIL_VERIFICATION_STRATEGY_HARD = 0
        internal const val EMAIL_VERIFICATION_STRATEGY_SOFT = 1

        internal const val SOFT_VERIFY_REQUEST = "soft_verify_req"

        internal const val BROWSER_LIST = "browser_list"
        internal val SELECTED_BROWSER_PACKAGE_NAME = "packageName"
        internal const val FORCED_BROWSER = "forced_browser"

        // identity domain option
        const val signupWelcomeOption = "signup/welcome"
        const val signupOption = "signup"
        const val inviteOption = "invite"
        const val verifyEmailOption = "verify-email"
        internal const val ENTRY_COUNT = "entry_count"
        internal const val IS_SECURE = "isSecure"
        internal const val TOKEN_ERROR_REASON = "error_reason"
        internal const val SOCIAL_OPTION = "social_option"
    }

    /**
     * With no account id, the event goes through the anonymous path and carries no product tags.
     */
    open internal fun trackEvent(authTokenEvent: AuthTokenEvent, newAttributes: Map<String, Any?>? = emptyMap()) =
        trackAnonymousEvent(authTokenEvent, newAttributes)

    /**
     * Passing an account id sends the event through the user path, where tags are always an empty
     * list.
     */
    internal open fun trackEvent(
        authTokenEvent: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        newAttributes: Map<String, Any?>? = emptyMap()
    ) = trackUserEvent(authTokenEvent, atlassianAccountId, newAttributes)

    /**
     * Same as the anonymous trackEvent, but the product tag is attached; only UI and OPERATIONAL
     * events pass tags on, so SCREEN events lose it.
     */
    internal open fun trackPlatformEvent(authEvent: AuthTokenEvent, newAttributes: Map<String, Any?>? = emptyMap()) {
        trackAnonymousEvent(authEvent, newAttributes, listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * Null values are skipped rather than stored, so a null cannot clear the default;
     * {error_code=401, error_str=null} becomes {auth_type=1, error_code=401}, and a null or empty
     * map yields just {auth_type=1}.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any?>?): MutableMap<String, Any> {
        val attributes =
            mutableMapOf<String, Any>().apply { putAll(TOKEN_EVENT_PROPERTIES_OAUTH) }
        if (!newAttributes.isNullOrEmpty()) {
            newAttributes.forEach { (key, value) -> if (value != null) attributes[key] = value }
        }
        return attributes
    }

    private fun trackAnonymousEvent(
        authTokenEvent: AuthTokenEvent,
        newAttributes: Map<String, Any?>?,
        productTags: List<String> = emptyList()
    ) {
        val attributes = mergeAttributes(newAttributes)
        // A new screen tracker is requested for each event, keyed by the screen's name string.
        val screenTracking = tracker.screenTracker(authTokenEvent.screen.screenName)

        when (authTokenEvent.eventType) {
            AuthTokenEventType.SCREEN -> {
                // Screen events send only the merged attributes; the action, subject and subject
                // id of the event are ignored here.
                screenTracking.log(attributes)
            }
            AuthTokenEventType.UI -> {
                screenTracking.ui()
                    .action(authTokenEvent.action.actionName, authTokenEvent.actionSubject.subjectName)
                    .setSubjectId(authTokenEvent.actionSubjectId.subjectId)
                    .setAttributes(attributes)
                    .setTags(productTags)
                    .log()
            }
            // TRACK events are only sent with an account id, so this branch logs the skip and
            // sends nothing.
            AuthTokenEventType.TRACK -> {
                Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${authTokenEvent.screen.screenName} and action" +
                        " ${authTokenEvent.action.actionName} as it is a user only event "
                )
            }
            AuthTokenEventType.OPERATIONAL -> {
                screenTracking.operational()
                    .action(authTokenEvent.action.actionName, authTokenEvent.actionSubject.subjectName)
                    .setSubjectId(authTokenEvent.actionSubjectId.subjectId)
                    .setAttributes(attributes)
                    .setTags(productTags)
                    .log()
            }
        }
    }

    private fun trackUserEvent(
        authTokenEvent: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        newAttributes: Map<String, Any?>?
    ) {
        val attributes = mergeAttributes(newAttributes)
        // The account is attached with an empty data-use policy identifier before the screen
        // tracker is obtained, so each branch below logs against that user.
        val userScreenTracking = tracker.addUser(atlassianAccountId, EmptyDataUsePolicyIdentifier).userScreenTracker(authTokenEvent.screen.screenName)

        when (authTokenEvent.eventType) {
            AuthTokenEventType.SCREEN -> {
                userScreenTracking.log(attributes)
            }
            AuthTokenEventType.UI -> {
                userScreenTracking.ui()
                    .action(authTokenEvent.action.actionName, authTokenEvent.actionSubject.subjectName)
                    .setSubjectId(authTokenEvent.actionSubjectId.subjectId).setAttributes(attributes).setTags(
                        emptyList()
                    )
                    .log()
            }
            AuthTokenEventType.TRACK -> {
                // Unlike the anonymous path, TRACK events are sent here, built the same way as UI
                // and operational events.
                userScreenTracking.track()
                    .action(authTokenEvent.action.actionName, authTokenEvent.actionSubject.subjectName)
                    .setSubjectId(authTokenEvent.actionSubjectId.subjectId).setAttributes(attributes).setTags(
                        emptyList()
                    )
                    .log()
            }
            AuthTokenEventType.OPERATIONAL -> {
                userScreenTracking.operational()
                    .action(authTokenEvent.action.actionName, authTokenEvent.actionSubject.subjectName)
                    .setSubjectId(authTokenEvent.actionSubjectId.subjectId).setAttributes(attributes).setTags(
                        emptyList()
                    )
                    .log()
            }
        }
    }
}
