/*
 * Logs errors as operational analytics events that carry the error tag, the message and the stack
 * trace as attributes. Both public overloads hand off to logErrorInternal. The first requires a
 * Throwable and takes its message by default. The second requires a message and makes the
 * Throwable optional.
 */
package com.atlassian.mobilekit.module.authentication.observability

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.ErrorTag
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

private const val KEY_MESSAGE = "message"
private const val KEY_STACK_TRACE = "stackTrace"
private const val KEY_TAG = "tag"

fun AuthAnalytics.logError(
    tag: String,
    error: Throwable,
    message: String? = error.message,
    attributes: Map<String, String> = emptyMap()
) {
    logErrorInternal(tag, message, error, attributes)
}

fun AuthAnalytics.logError(
    tag: String,
    message: String,
    error: Throwable? = null,
    attributes: Map<String, String> = emptyMap()
) {
    logErrorInternal(tag, message, error, attributes)
}

private fun AuthAnalytics.logErrorInternal(
    tag: String,
    message: String?,
    error: Throwable?,
    attributes: Map<String, String> = emptyMap()
) {
    trackPlatformEvent(
        AuthAnalytics.AuthEvent(
            GASAuthEvents.AuthScreen.NONE,
            GASAuthEvents.AuthAction.LOGGED,
            GASAuthEvents.AuthActionSubject.ERROR,
            ErrorTag(tag),
            GASAuthEvents.AuthEventType.OPERATIONAL
        ),
        buildMap {
            putAll(attributes)
            // Written after the caller's attributes, so the tag, stackTrace and message keys
            // overwrite any caller entries with the same names; a null error or message simply
            // leaves its key out.
            put(KEY_TAG, tag)
            error?.let { put(KEY_STACK_TRACE, it.stackTraceToString()) }
            message?.let { put(KEY_MESSAGE, it) }
        }
    )
}
