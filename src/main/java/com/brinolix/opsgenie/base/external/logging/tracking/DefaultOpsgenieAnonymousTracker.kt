/*
 * Sends analytics events through the anonymous Atlassian tracker and records each one as an
 * error-logging breadcrumb. Each of the three action methods works the same way. It first adds any
 * error type carried by the action to the attributes. It then builds a screen-scoped event of one
 * kind (UI, operational or track), attaches the subject id when there is one, and logs the event.
 * Last, it records a breadcrumb from the same attributes. Screen views write a "viewed" breadcrumb
 * first and then log straight to the screen tracker. ErrorEventLogger is reached through its type
 * here, not through an injected instance.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContainer
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.squareup.anvil.annotations.ContributesBinding
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bound to OpsgenieAnonymousTracker in the AppScope graph as a singleton, so every caller in that
 * graph shares this one instance.
 */
@ContributesBinding(AppScope::class)
@Singleton
class DefaultOpsgenieAnonymousTracker @Inject constructor(
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking
) : OpsgenieAnonymousTracker {

    override fun trackUiEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>
    ) {
        // addErrorFromAction returns the same map when the action carries no
        // AnalyticErrorType.Error. Otherwise it returns a copy that also holds "errorType" set to
        // the error type's analyticName, so that key reaches both the event and the breadcrumb.
        val allAttributes = attributes.addErrorFromAction(action)
        // The event gets only the plain action type title. No "Failed" suffix and no object or
        // container context are attached to it; those values appear only in the breadcrumb.
        atlassianAnonymousTracking.screenTracker(screen.screenName).ui()
            .action(action.analyticActionType.title, action.subject.subject)
            .addSubjectId(action.subjectId)
            .setAttributes(allAttributes)
            .log()
        recordBreadcrumb(allAttributes, screen, context.analyticObject, context.analyticContainer, action)
    }

    override fun trackScreen(screen: AnalyticScreenType, attributes: Map<String, Serializable>) {
        // Breadcrumb values must be strings, so each attribute is turned into a string with
        // toString. Unlike the action paths, this one does not call recordScreen.
        ErrorEventLogger.recordBreadcrumb("viewed ${screen.screenName}", attributes.mapValues { it.value.toString() })
        atlassianAnonymousTracking.screenTracker(screen.screenName).log(attributes)
    }

    override fun trackOperationalEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>
    ) {
        val allAttributes = attributes.addErrorFromAction(action)
        atlassianAnonymousTracking.screenTracker(screen.screenName).operational()
            .action(action.analyticActionType.title, action.subject.subject)
            .addSubjectId(action.subjectId)
            .setAttributes(allAttributes)
            .log()
        // Only the operational path reports to the error logger, and only for errors of type
        // OTHER; the event itself is logged first.
        ErrorEventLogger.logOperationalEventError(screen, action)
        recordBreadcrumb(allAttributes, screen, context.analyticObject, context.analyticContainer, action)
    }

    override fun trackEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>
    ) {
        val allAttributes = attributes.addErrorFromAction(action)
        atlassianAnonymousTracking.screenTracker(screen.screenName).track()
            .action(action.analyticActionType.title, action.subject.subject)
            .addSubjectId(action.subjectId)
            .setAttributes(allAttributes)
            .log()
        recordBreadcrumb(allAttributes, screen, context.analyticObject, context.analyticContainer, action)
    }

    private fun recordBreadcrumb(
        allAttributes: Map<String, Any>,
        screen: AnalyticScreenType,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        action: AnalyticAction
    ) {
        // Fixed keys are written after the caller's attributes are copied, so a caller attribute
        // named "screen", "object", "objectId", "container" or "containerId" is replaced. For
        // example, {screen=x} becomes {screen=<screenName>}.
        val stringAttributes = allAttributes.mapValues { it.value.toString() }.toMutableMap()
        analyticObject?.let {
            stringAttributes["object"] = it.objectType.title
            stringAttributes["objectId"] = it.objectId
        }
        container?.let {
            // The container is identified by its enum name, while the object above uses its type's
            // title.
            stringAttributes["container"] = it.analyticContainerType.name
            stringAttributes["containerId"] = it.containerId
        }
        stringAttributes["screen"] = screen.screenName
        // The screen is recorded before the breadcrumb, on every tracked action.
        ErrorEventLogger.recordScreen(screenName = screen.screenName)
        ErrorEventLogger.recordBreadcrumb(
            message = "${action.subject.subject} ${action.analyticActionType.title}",
            stringAttributes
        )
    }
}
