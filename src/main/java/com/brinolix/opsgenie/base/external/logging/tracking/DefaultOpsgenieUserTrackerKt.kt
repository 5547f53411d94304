/*
 * Extension helpers shared by the trackers. They choose the event kind and its object and
 * container context, and name the action, adding "Failed" to failed operational actions. They also
 * add the error type to attributes, set a subject id only when one exists, and report OTHER errors
 * to the error logger. That reporting leaves out errors whose message contains a known generic
 * text. Each helper returns its result and leaves its receiver map unchanged.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserScreenTracking
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContainer
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticErrorType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.ErrorTypeName

/**
 * This is the attribute key for the error type. When the action carries an Error, it overwrites
 * any caller attribute of the same name.
 */
const val ARGUMENT_ERROR_TYPE = "errorType"

/**
 * Extra keys are sent with the logError call in logOperationalEventError.
 */
private const val TAG_KEY_SCREEN = "screen"

private const val TAG_KEY_ACTION = "action"

private const val TAG_KEY_SUBJECT = "subject"

// Errors whose message contains one of these are not reported
private val IGNORED_ERROR_MESSAGES = listOf(
    "An error occurred. Please try again later."
)

/**
 * The when is used as an expression with no else branch, so a new TrackType value will not compile
 * until it gets a branch here. Within each kind there are four cases. With both container and
 * object present, the four-argument call gets container name and id, then object title and id.
 * With only the object, *WithObject is used. With only the container, *WithContainer is used. With
 * neither, the plain call is used.
 */
fun AtlassianUserScreenTracking.trackType(
    analyticObject: AnalyticObject?,
    analyticContainer: AnalyticContainer?,
    trackType: TrackType
): AtlassianContextTracking {
    return when (trackType) {
        TrackType.TRACK -> {
            // The container is identified by its enum name and the object by its type's title,
            // matching the breadcrumb keys.
            if (analyticContainer != null && analyticObject != null) {
                this.track(
                    analyticContainer.analyticContainerType.name, analyticContainer.containerId,
                    analyticObject.objectType.title, analyticObject.objectId,
                )
            } else if (analyticContainer == null && analyticObject != null) {
                trackWithObject(analyticObject.objectType.title, analyticObject.objectId)
            } else if (analyticContainer != null && analyticObject == null) {
                trackWithContainer(analyticContainer.analyticContainerType.name, analyticContainer.containerId)
            } else {
                track()
            }
        }
        TrackType.UI -> {
            if (analyticContainer != null && analyticObject != null) {
                this.ui(
                    analyticContainer.analyticContainerType.name, analyticContainer.containerId,
                    analyticObject.objectType.title, analyticObject.objectId,
                )
            } else if (analyticContainer == null && analyticObject != null) {
                uiWithObject(analyticObject.objectType.title, analyticObject.objectId)
            } else if (analyticContainer != null && analyticObject == null) {
                uiWithContainer(analyticContainer.analyticContainerType.name, analyticContainer.containerId)
            } else {
                ui()
            }
        }
        TrackType.OPERATIONAL -> {
            if (analyticContainer != null && analyticObject != null) {
                this.operational(
                    analyticContainer.analyticContainerType.name, analyticContainer.containerId,
                    analyticObject.objectType.title, analyticObject.objectId,
                )
            } else if (analyticContainer == null && analyticObject != null) {
                operationalWithObject(analyticObject.objectType.title, analyticObject.objectId)
            } else if (analyticContainer != null && analyticObject == null) {
                operationalWithContainer(analyticContainer.analyticContainerType.name, analyticContainer.containerId)
            } else {
                operational()
            }
        }
    }
}

/**
 * Worked cases for a title T. OPERATIONAL with an AnalyticErrorType.Error gives "TFailed". UI or
 * TRACK with an error gives "T". OPERATIONAL with any other error value, null included, also gives
 * "T".
 */
fun AnalyticAction.getActionName(trackType: TrackType): String {
    val actionName = if (trackType == TrackType.OPERATIONAL &&
        this.error is AnalyticErrorType.Error
    ) {
        analyticActionType.title + "Failed"
    } else {
        analyticActionType.title
    }
    return actionName
}

/**
 * The result is a new read-only copy only when the action carries an Error. Otherwise the receiver
 * itself is returned. A Map<String, Serializable> is accepted here because Kotlin's Map is
 * covariant in its value type.
 */
fun Map<String, Any>.addErrorFromAction(action: AnalyticAction): Map<String, Any> {
    return when (val error = action.error) {
        is AnalyticErrorType.Error -> {
            val errorMap = this.toMutableMap()
            errorMap[ARGUMENT_ERROR_TYPE] = error.type.analyticName
            errorMap.toMap()
        }
        else -> this
    }
}

/**
 * A null subject id leaves the builder untouched. Otherwise the result of setSubjectId is
 * returned, so later chained calls use whatever that call gives back.
 */
fun AbstractContextFactory.addSubjectId(subjectId: String?): AbstractContextFactory {
    var chain: AbstractContextFactory = this
    if (subjectId != null) {
        chain = setSubjectId(subjectId)
    }
    return chain
}

/**
 * Three conditions must all hold before anything is reported: the error is an
 * AnalyticErrorType.Error, its type is OTHER, and its cause passes the message filter. Other error
 * types reach analytics only as the errorType attribute.
 */
fun ErrorEventLogger.logOperationalEventError(screen: AnalyticScreenType, action: AnalyticAction) {
    val error = (action.error as? AnalyticErrorType.Error)
    if (error != null && error.type == ErrorTypeName.OTHER && shouldReportError(error.cause)) {
        logError(
            error = error.cause,
            message = "AnalyticErrorType OTHER",

            extras = mapOf(
                TAG_KEY_SCREEN to screen.screenName,
                TAG_KEY_ACTION to action.analyticActionType.title,
                TAG_KEY_SUBJECT to action.subject.subject,
            )
        )
    }
}

/**
 * A cause whose localizedMessage is null is always reported. Otherwise the match ignores case and
 * looks for the ignored text anywhere in the message. For example, "Failed: an error occurred.
 * please try again later." is not reported.
 */
private fun shouldReportError(cause: Throwable): Boolean {
    return cause.localizedMessage?.let {
        IGNORED_ERROR_MESSAGES.none { ignoredMessage ->
            it.contains(ignoredMessage, true)
        }
    } ?: true
}
