package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.observability.logError
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.datakit.DatakitException
import retrofit2.HttpException

/**
 * A missing env means PROD. NOWHERE unless the destination matches an entry and the tag is
 * whitelisted.
 */
private fun DynamicConfig.getReportingDestinationForTag(
    tag: String,
    env: AuthEnvironment? = null,
): ErrorReporterDestination {
    val logging = getLogging(env ?: AuthEnvironment.PROD)
    val destination = logging.destination
    if (destination != null) {
        val reporterDestination =
            ErrorReporterDestination.entries.find {
                // Case-insensitive substring match; the first entry whose name contains the value
                // wins.
                it.name.contains(destination, true)
            }
        if (reporterDestination != null) {
            return if (!logging.tagWhitelist.contains(tag)) {
                ErrorReporterDestination.NOWHERE
            } else {
                reporterDestination
            }
        }
    }
    return ErrorReporterDestination.NOWHERE
}

/**
 * Breadth-first from the receiver. Each throwable's cause is queued before its suppressed
 * exceptions.
 */
internal fun Throwable.traverse(): Sequence<Throwable> =
    sequence {
        val q = mutableListOf<Throwable>()
        q += this@traverse
        while (q.isNotEmpty()) {
            val e = q.removeFirst()
            yield(e)
            e.cause?.also { q.add(it) }
            q.addAll(e.suppressedExceptions)
        }
    }

/**
 * Wrapper class to help track events for the authentication module.
 *
 * @param tracker is the default anonymous tracker to be used.
 * @param storedAttributes is a map of values that should be tracked with every event, it should
 * be immutable and can only be initialized by the constructor, use the [addingAttributes] method
 * to add new ones, this will create a new instance of [AuthAnalytics] with the new attributes.
 * @param dynamicConfig is an instance of [DynamicConfig] used to decide where internal errors
 * are reported.
 */
@OpenClassDebug
public class AuthAnalytics(
    public val tracker: AtlassianAnonymousTracking,
    private val storedAttributes: Map<String, Any>? = emptyMap(),
    private val dynamicConfig: DynamicConfig,
) {

    public companion object {
        /** Account type for session auth */
        public const val ACCOUNT_TYPE_SESSION: Int = 0

        /** Account type will be recorded as OAuth */
        public const val ACCOUNT_TYPE_OAUTH: Int = 1

        /**
         * These are values for an email verification strategy, with hard as 0 and soft as 1.
         */
        public const val EMAIL_VERIFICATION_STRATEGY_HARD: Int = 0
        public const val EMAIL_VERIFICATION_STRATEGY_SOFT: Int = 1

        /**
         * This key and the one below are attribute keys that describe a work profile.
         */
        public const val IS_WORK_PROFILE = "isWorkProfile"
        public const val WORK_PROFILE_OWNER_PACKAGE_NAME = "workProfileOwnerPackageName"

        public const val SOCIAL_OPTION: String = "social_option"
        public const val OAUTH_START_OPTION: String = "start_with"

        /**
         * These are attribute keys describing the browser that was offered or chosen.
         */
        public const val BROWSER_LIST: String = "browser_list"
        public const val SELECTED_BROWSER_PACKAGE_NAME: String = "packageName"
        public const val FORCED_BROWSER: String = "forced_browser"

        /** Event property for email verification */
        public const val EMAIL_VERIFIED: String = "email_verified"

        /** Auth type. Values from [ACCOUNT_TYPE_SESSION], [ACCOUNT_TYPE_OAUTH] */
        public const val AUTH_TYPE: String = "auth_type"

        /**
         * These are generic attribute keys shared by several events.
         */
        public const val ENTRY_COUNT: String = "entry_count"
        public const val PROP_OPTION: String = "option"
        public const val PROP_INDEX: String = "index"
        public const val CALLER_NAME: String = "caller_name"
        public const val STEP_UP: String = "stepUp"

        /** verify-email option */
        public const val verifyEmailOption: String = "verify-email"

        /** login/changepassword option */
        public const val passwordResetOption: String = "login/changepassword"

        /** signup option */
        public const val signupOption: String = "signup"

        /** signup/welcome option */
        public const val signupWelcomeOption: String = "signup/welcome"

        /** invite option */
        public const val inviteOption: String = "invite"

        /** Soft verification request status */
        public const val SOFT_VERIFY_REQUEST: String = "soft_verify_req"

        /** Token type */
        public const val TOKEN_AUTH_TYPE: String = "auth_type"
        /**
         * The value matches ACCOUNT_TYPE_OAUTH, and TOKEN_AUTH_TYPE is the same key string as
         * AUTH_TYPE. Token events therefore report under the same auth_type key as other events.
         */
        public const val TOKEN_ACCOUNT_TYPE_OAUTH: Int = 1
        /**
         * This is the fixed property map for token events that use OAuth, built from the two
         * constants above.
         */
        internal val TOKEN_EVENT_PROPERTIES_OAUTH: Map<String, Any> = mapOf(TOKEN_AUTH_TYPE to TOKEN_ACCOUNT_TYPE_OAUTH)

        /** Client assertion */
        public const val TOKEN_CLIENT_ASSERTION_PROPERTY: String = "client_assertion"

        /** Error code */
        public const val ERROR_CODE_PROPERTY: String = "error_code"

        /** Error string */
        public const val ERROR_STR_PROPERTY: String = "error_str"

        /** Error detail */
        public const val JSS_SERVER_ERROR_DETAILS: String = "errorDetail"

        /** Error key */
        public const val JSS_SERVER_ERROR_KEY: String = "errorKey"

        /**
         * This is an attribute key whose string differs from the constant name.
         */
        public const val ACCOUNT_ALREADY_EXISTS: String = "account_already_loggedIn"

        /**
         * These are the property keys written by the task reporting methods below.
         */
        public const val PROP_TASK_ID = "taskId"
        public const val PROP_ERROR_REASON = "error_reason"
        public const val PROP_CLOUD_ID = "cloud_id"
        public const val PROP_API = "API"
        public const val PROP_REASON = "reason"
        public const val PROP_SITE_URL = "site_url"
        public const val PROP_LOCAL_ID = "localId"
        public const val PROP_SESSION_REMOTE_IDS = "sessionRemoteIds"
        public const val PROP_ERROR_CATEGORY = "errorCategory"

        /**
         * Contains the blamed dependency when [PROP_ERROR_CATEGORY] is one of
         * [PROP_ERROR_CATEGORY_DEPENDENCY] or [PROP_ERROR_CATEGORY_CONTRACT], otherwise
         * [PROP_BLAMED_DEPENDENCY_NONE].
         */
        public const val PROP_BLAMED_DEPENDENCY = "blamedDependency"

        /** The blamed dependency when no exact blame can be established. */
        public const val PROP_BLAMED_DEPENDENCY_NONE = "none"

        /** The error is caused because of an internal logic or unknown cause. */
        public const val PROP_ERROR_CATEGORY_INTERNAL = "internal"

        /** The error is caused because of a dependency, eg. network call. */
        public const val PROP_ERROR_CATEGORY_DEPENDENCY = "dependency"

        /** The error is caused because of a contract, eg. HTTP response error. */
        public const val PROP_ERROR_CATEGORY_CONTRACT = "contract"

        /** The status code of the failed request, when known. */
        public const val PROP_STATUS_CODE = "statusCode"

        /**
         * Contains one of the `PROP_STATUS_CODE_CATEGORY_<xxx>` values depending on the
         * [PROP_STATUS_CODE].
         */
        public const val PROP_STATUS_CODE_CATEGORY = "statusCodeCategory"

        /** None of the standard range of status codes applies. */
        public const val PROP_STATUS_CODE_CATEGORY_NONE = "none"

        /**
         * These are the values for PROP_STATUS_CODE_CATEGORY, each matching one of the ranges
         * below.
         */
        public const val PROP_STATUS_CODE_CATEGORY_1XX = "1xx"
        public const val PROP_STATUS_CODE_CATEGORY_2XX = "2xx"
        public const val PROP_STATUS_CODE_CATEGORY_3XX = "3xx"
        public const val PROP_STATUS_CODE_CATEGORY_4XX = "4xx"
        public const val PROP_STATUS_CODE_CATEGORY_5XX = "5xx"
        /**
         * Trace id keys are written only when the matching id is non-null.
         */
        public const val PROP_X_TRACE_ID: String = "xTraceId"
        public const val PROP_ATL_TRACE_ID: String = "atlTraceId"
        /**
         * These are inclusive bounds that pair with the PROP_STATUS_CODE_CATEGORY_ names above,
         * and they are used only to pick that category.
         */
        internal val STATUS_CODE_CATEGORY_1XX = (100..199)
        internal val STATUS_CODE_CATEGORY_2XX = (200..299)
        internal val STATUS_CODE_CATEGORY_3XX = (300..399)
        internal val STATUS_CODE_CATEGORY_4XX = (400..499)
        internal val STATUS_CODE_CATEGORY_5XX = (500..599)

        /** Product identifier to tag for events related to `mobile-kit` service(s). */
        public const val ANALYTICS_PRODUCT_TAG: String = "identityMobilePlatform"
    }

    /** Returns a new [AuthAnalytics] with [newAttributes] merged into the stored attributes. */
    public fun addingAttributes(newAttributes: Map<String, Any?>): AuthAnalytics {
        // The receiver is left unchanged. Only the returned instance carries the merged
        // attributes.
        val mergedAttributes = mergeAttributes(newAttributes)
        return AuthAnalytics(tracker, mergedAttributes, dynamicConfig)
    }

    /** Track an anonymous event. */
    public fun trackEvent(authEvent: AuthEvent, attributes: Map<String, Any?>? = emptyMap()) {
        // Stored attributes are merged under attributes, and a null attributes map sends only the
        // stored ones.
        trackAnonymousEvent(authEvent, attributes)
    }

    /** Track an anonymous platform event. */
    public fun trackPlatformEvent(event: AuthEvent, attributes: Map<String, Any?>? = emptyMap()) {
        // Platform events differ from plain events only by the product tag added here.
        trackAnonymousEvent(event, attributes, tags = listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * This secondary constructor starts with no stored attributes.
     */
    public constructor(
        tracker: AtlassianAnonymousTracking,
        dynamicConfig: DynamicConfig
    ) : this(tracker, emptyMap(), dynamicConfig)

    /** Track an event for a user. */
    public fun trackEvent(
        authEvent: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        currentWorkspace: CurrentWorkspace,
        attributes: Map<String, Any?>? = emptyMap()
    ) {
        // The data use policy is taken from the current workspace, and no tags are sent.
        trackUserEvent(
            authEvent,
            atlassianAccountId,
            currentWorkspace.dataUsePolicyIdentifier,
            attributes,
            tags = emptyList()
        )
    }

    /** Method to track a platform event for a user. */
    public fun trackPlatformEvent(
        authEvent: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        currentWorkspace: CurrentWorkspace,
        attributes: Map<String, Any?>? = emptyMap()
    ) {
        trackUserEvent(
            authEvent,
            atlassianAccountId,
            currentWorkspace.dataUsePolicyIdentifier,
            attributes,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    /** Method to track a platform event for a user. */
    public fun trackPlatformEvent(
        event: AuthEvent,
        accountId: AtlassianAccountId,
        dataUsePolicy: DataUsePolicyIdentifier,
        parameters: Map<String, Any?>? = emptyMap()
    ) {
        trackUserEvent(
            event,
            accountId,
            dataUsePolicy,
            parameters,
            tags = listOf(ANALYTICS_PRODUCT_TAG)
        )
    }

    /** Method to track a platform event for a user with custom event tags. */
    public fun trackPlatformEvent(
        authEvent: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        currentWorkspace: CurrentWorkspace,
        attributes: Map<String, Any?>? = emptyMap(),
        tags: List<String>
    ) {
        trackUserEvent(
            authEvent,
            atlassianAccountId,
            currentWorkspace.dataUsePolicyIdentifier,
            attributes,
            tags
        )
    }

    /** Defines the class to compose the AuthEvent for the auth_module. */
    public data class AuthEvent(
        val screen: GASAuthEvents.AuthScreen,
        val action: GASAuthEvents.AuthAction,
        val actionSubject: GASAuthEvents.AuthActionSubject,
        val actionSubjectId: AuthActionSubjectId?,
        val eventType: GASAuthEvents.AuthEventType
    ) {

        /**
         * This compares the same five fields that the hashCode below combines; keep the two in
         * step if a field is added or removed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthEvent) return false

            if (screen != other.screen) return false
            if (action != other.action) return false
            if (actionSubject != other.actionSubject) return false
            if (actionSubjectId != other.actionSubjectId) return false
            if (eventType != other.eventType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = screen.hashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + actionSubject.hashCode()
            // A null actionSubjectId contributes 0, so events that differ only by a null or absent
            // subject id hash alike.
            result = 31 * result + (actionSubjectId?.hashCode() ?: 0)
            result = 31 * result + eventType.hashCode()
            return result
        }

        override fun toString(): String {
            return "AuthEvent(screen=$screen, action=$action, actionSubject=$actionSubject, " +
                "actionSubjectId=$actionSubjectId, eventType=$eventType)"
        }

        public companion object {
            /** Builds an event from the names GASAuthEvents uses. */
            public operator fun invoke(
                screenName: GASAuthEvents.AuthScreen,
                actionName: GASAuthEvents.AuthAction,
                subjectName: GASAuthEvents.AuthActionSubject,
                subjectId: AuthActionSubjectId?,
                type: GASAuthEvents.AuthEventType
            ): AuthEvent = AuthEvent(screenName, actionName, subjectName, subjectId, type)
        }
    }

    /** Track datakit issues. */
    public fun trackEvent(error: DatakitException) {
        // The fallback text keeps the error_str property present even when the exception has no
        // message.
        val errorMap = mapOf(ERROR_STR_PROPERTY to (error.message ?: "No Error message"))
        trackEvent(GASAuthEvents.dataKitSecureStoreStabilityException, errorMap)
    }

    /**
     * This returns the raw operational tracker, so events logged through it carry neither the
     * stored attributes nor any tags.
     */
    internal fun getAtlassianContextTracking(screen: GASAuthEvents.AuthScreen): AtlassianContextTracking {
        return tracker.screenTracker(screen.screenName).operational()
    }

    /** Report start of a reliability task that needs to be measured. */
    public fun taskStart(
        taskId: GASAuthEvents.AuthTaskId,
        extras: Map<String, Any> = emptyMap(),
    ) {
        // Because the pair is on the right of the plus, taskId replaces any taskId key already in
        // extras.
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticStartEvent, attributes = extras + (PROP_TASK_ID to taskId.id))
    }

    /**
     * Report success of a running reliability task.
     *
     * @param taskId identifier. This shall match corresponding [taskStart] call.
     * @param extras extra properties to track.
     */
    public fun taskSuccess(
        taskId: GASAuthEvents.AuthTaskId,
        extras: Map<String, Any> = emptyMap(),
    ) {
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticSuccessEvent, attributes = extras + mapOf(PROP_TASK_ID to taskId.id))
    }

    /**
     * Report abort of a running reliability task.
     *
     * @param taskId identifier. This shall match corresponding [taskStart] call.
     * @param cancelReason optional cancellation reason.
     * @param extras extra properties to track.
     */
    public fun taskAbort(
        taskId: GASAuthEvents.AuthTaskId,
        cancelReason: String? = null,
        extras: Map<String, Any> = emptyMap(),
    ) {
        val properties = mutableMapOf<String, Any>()
        properties.putAll(extras)
        // taskId is written after extras, so it overrides a taskId key in extras. The reason is
        // added only when it is non-null.
        properties[PROP_TASK_ID] = taskId.id
        if (cancelReason != null) {
            properties[PROP_ERROR_REASON] = cancelReason
        }
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticAbortEvent, attributes = properties)
    }

    /**
     * Report failure (runtime error) of a running task.
     *
     * @param taskId identifier. This shall match corresponding [taskStart] call.
     * @param errorMessage optional error message.
     * @param throwable optional error; the innermost [ValidationError] in its chain, if any, is used
     * to derive the reported details, and the throwable itself is passed on as the cause.
     */
    public fun taskFail(
        taskId: GASAuthEvents.AuthTaskId,
        errorMessage: String? = null,
        throwable: Throwable? = null,
        attributes: Map<String, Any> = emptyMap(),
    ) {
        // The last ValidationError that traverse() yields from the throwable's chain is preferred
        // over the throwable itself. When the chain holds none, the throwable is used as is, and a
        // null throwable stays null.
        val resolvedError = throwable?.traverse()
            ?.mapNotNull { it as? ValidationError }
            ?.lastOrNull()
            ?: throwable
        val validationError = resolvedError as? ValidationError

        // The HTTP response is looked up in the chain of the resolved error, not of the original
        // throwable. Only the first HttpError or HttpException found counts; any later ones are
        // ignored.
        val httpResponse = resolvedError
            ?.traverse()
            ?.mapNotNull {
                when (it) {
                    is HttpError -> it.response()
                    is HttpException -> it.response()
                    else -> null
                }
            }
            ?.firstOrNull()

        // The message is taken in this order: "errorType message" from the ValidationError, then
        // the throwable's own message, then errorMessage. A caller's errorMessage is therefore
        // dropped whenever the throwable carries a message.
        taskFail(
            taskId = taskId,
            errorMessage = validationError
                ?.let { "${it.errorType} ${it.message}" }
                ?: throwable?.message
                ?: errorMessage,
            errorCategory = validationError?.errorCategory,
            statusCode = validationError?.errorCode ?: httpResponse?.code(),
            traceIds = validationError?.traceIds
                ?.takeIf {
                    // NoTraceIds on the ValidationError is treated as absent, so trace ids can
                    // still come from the HTTP response before falling back to NoTraceIds.
                    it != TraceIds.NoTraceIds
                }
                ?: httpResponse?.let {
                    TraceIds(it)
                }
                ?: TraceIds.NoTraceIds,
            cause = throwable,
            extras = attributes,
        )
    }

    /**
     * Report failure (runtime error) of a running task with error categorization for distinguishing
     * Platform and dependency issues.
     *
     * @param taskId identifier. This shall match corresponding [taskStart] call.
     * @param errorMessage optional error message.
     * @param errorCategory optional error category.
     * @param statusCode code indicates the status of the network request.
     * @param traceIds trace identifiers of the failed request.
     * @param cause reported along with internal errors.
     * @param extras extra properties to track.
     */
    @Suppress("LongParameterList")
    public fun taskFail(
        taskId: GASAuthEvents.AuthTaskId,
        errorMessage: String? = null,
        errorCategory: ErrorCategory? = null,
        statusCode: Int? = null,
        traceIds: TraceIds = TraceIds.NoTraceIds,
        cause: Throwable? = null,
        extras: Map<String, Any> = emptyMap(),
    ) {
        // Only an explicit Internal category reaches the error reporter. A null category is still
        // logged as "internal" below but is never sent to the reporter.
        if (errorCategory == ErrorCategory.Internal) {
            // When no cause is given, an Exception is built from the message, so the reporter
            // always receives a throwable, even one with a null message.
            val throwable = cause ?: Exception(errorMessage)
            reportInternalError(taskId.id, throwable, errorMessage ?: "")
        }

        val properties = mutableMapOf<String, Any>()
        properties[PROP_TASK_ID] = taskId.id
        // The message is left out of the event whenever the configured destination for this task
        // id is NOWHERE.
        if (errorMessage != null && shouldReportErrorMessage(taskId.id)) {
            properties[PROP_ERROR_REASON] = errorMessage
        }
        properties[PROP_ERROR_CATEGORY] = when (errorCategory) {
            is ErrorCategory.Contract -> PROP_ERROR_CATEGORY_CONTRACT
            is ErrorCategory.Dependency -> PROP_ERROR_CATEGORY_DEPENDENCY
            ErrorCategory.Internal, null -> PROP_ERROR_CATEGORY_INTERNAL
        }
        // A dependency is blamed only for Contract and Dependency, and "none" is used otherwise.
        properties[PROP_BLAMED_DEPENDENCY] = when (errorCategory) {
            is ErrorCategory.Contract -> errorCategory.dependency
            is ErrorCategory.Dependency -> errorCategory.dependency
            else -> PROP_BLAMED_DEPENDENCY_NONE
        }
        // The raw code is sent only when known, while the category below is always sent.
        if (statusCode != null) {
            properties[PROP_STATUS_CODE] = statusCode
        }
        // The ranges are inclusive, and a null code falls through to "none". For example, 404
        // gives "4xx", while 99 and 600 both give "none".
        properties[PROP_STATUS_CODE_CATEGORY] = when (statusCode) {
            in STATUS_CODE_CATEGORY_1XX -> PROP_STATUS_CODE_CATEGORY_1XX
            in STATUS_CODE_CATEGORY_2XX -> PROP_STATUS_CODE_CATEGORY_2XX
            in STATUS_CODE_CATEGORY_3XX -> PROP_STATUS_CODE_CATEGORY_3XX
            in STATUS_CODE_CATEGORY_4XX -> PROP_STATUS_CODE_CATEGORY_4XX
            in STATUS_CODE_CATEGORY_5XX -> PROP_STATUS_CODE_CATEGORY_5XX
            else -> PROP_STATUS_CODE_CATEGORY_NONE
        }
        // Each trace id is added only when present, so the keys may be missing from the event.
        traceIds.atlTraceId?.let { properties[PROP_ATL_TRACE_ID] = it }
        traceIds.xTraceId?.let { properties[PROP_X_TRACE_ID] = it }

        // extras are added last, so an extras entry with the same key overwrites taskId, the
        // category or the status fields. taskStart, taskSuccess and taskAbort apply extras first,
        // so taskId wins there.
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticFailEvent, properties + extras)
    }

    /**
     * Stored attributes go in first, so on a duplicate key the new value wins. For example, stored
     * {a=1} merged with {a=2, b=3} gives {a=2, b=3}. A null or empty side is skipped, and the
     * result is always a fresh map whose insertion order follows LinkedHashMap.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any?>?): Map<String, Any> {
        val mergedAttributes = LinkedHashMap<String, Any>()
        if (!storedAttributes.isNullOrEmpty()) {
            mergedAttributes.putAll(storedAttributes)
        }
        if (!newAttributes.isNullOrEmpty()) {
            newAttributes.forEach { (key, value) -> if (value != null) mergedAttributes[key] = value }
        }
        return mergedAttributes
    }

    private fun trackAnonymousEvent(
        authEvent: AuthEvent,
        attributes: Map<String, Any?>?,
        tags: List<String> = emptyList(),
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        val screenTracking = tracker.screenTracker(authEvent.screen.screenName)
        // Every branch adds the merged attributes and tags. SCREEN logs the screen tracker
        // directly, without an action or subject.
        when (authEvent.eventType) {
            GASAuthEvents.AuthEventType.SCREEN -> {
                screenTracking.log(mergedAttributes, tags)
            }
            GASAuthEvents.AuthEventType.UI -> {
                var log = screenTracking.ui()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                // When setSubjectId returns null, the builder without the subject id is kept, so
                // the event is still logged.
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
            GASAuthEvents.AuthEventType.TRACK -> {
                var log = screenTracking.track()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
            GASAuthEvents.AuthEventType.OPERATIONAL -> {
                var log = screenTracking.operational()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }

    /**
     * This mirrors trackAnonymousEvent, except that every event is tied to the given user.
     */
    private fun trackUserEvent(
        authEvent: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        attributes: Map<String, Any?>?,
        tags: List<String>,
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        // addUser attaches the account id and data use policy before the screen tracker is taken,
        // so every branch below logs with those identifiers.
        val addedIdentifiers = tracker.addUser(atlassianAccountId, dataUsePolicyIdentifier)
            .screenTracker(authEvent.screen.screenName)
        when (authEvent.eventType) {
            GASAuthEvents.AuthEventType.SCREEN -> {
                addedIdentifiers.log(mergedAttributes, tags)
            }
            GASAuthEvents.AuthEventType.UI -> {
                var log = addedIdentifiers.ui()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
            GASAuthEvents.AuthEventType.TRACK -> {
                var log = addedIdentifiers.track()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
            GASAuthEvents.AuthEventType.OPERATIONAL -> {
                var log = addedIdentifiers.operational()
                    .action(authEvent.action.actionName, authEvent.actionSubject.subjectName)
                authEvent.actionSubjectId?.let { subjectId -> log = log.setSubjectId(subjectId.subjectId) ?: log }
                log.setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }

    /**
     * This is the cause and message for an internal failure, sent only to the destination
     * configured for the task.
     */
    private fun reportInternalError(
        taskId: String,
        cause: Throwable,
        message: String,
    ) {
        // The destination is looked up with the task id as the tag. Any destination other than
        // SENTRY or SPLUNK, NOWHERE included, reports nothing.
        when (dynamicConfig.getReportingDestinationForTag(taskId)) {
            ErrorReporterDestination.SENTRY -> {
                Sawyer.safe.wtf(taskId, cause, message)
            }
            ErrorReporterDestination.SPLUNK -> {
                logError(taskId, cause)
            }
            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * This reads the destination again, so it can differ from the destination used in
     * reportInternalError if the config changes between the two calls.
     */
    private fun shouldReportErrorMessage(taskId: String): Boolean {
        return dynamicConfig.getReportingDestinationForTag(taskId) != ErrorReporterDestination.NOWHERE
    }

}
