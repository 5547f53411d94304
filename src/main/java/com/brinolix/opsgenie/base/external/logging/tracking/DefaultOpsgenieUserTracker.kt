/*
 * Sends analytics events through the signed-in user tracker and records each one as an
 * error-logging breadcrumb. Unlike the anonymous tracker, it attaches the object and container
 * context to the event itself. It also gives failed operational events a "Failed" suffix on the
 * action name. All three public action methods pass into one private trackEvent and differ only in
 * the TrackType they pass. The operational path also reports OTHER errors to the injected error
 * logger. The start and stop methods pass timing of UI-viewed events through to the library
 * unchanged.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContainer
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.squareup.anvil.annotations.ContributesBinding
import java.io.Serializable
import javax.inject.Inject

/**
 * Bound to OpsgenieUserTracker in the AuthScope graph, so one instance lives as long as the
 * AuthenticatedScope component that holds it.
 */
@ContributesBinding(AuthScope::class)
@AuthenticatedScope
class DefaultOpsgenieUserTracker @Inject constructor(
    private val atlassianUserTracking: AtlassianUserTracking,
    private val errorEventLogger: ErrorEventLogger,
) : OpsgenieUserTracker {

    /**
     * Nothing here pairs start with stop; each call goes straight to the library.
     */
    override fun startUiViewedEvent() {
        atlassianUserTracking.startUIViewedEvent()
    }

    override fun startUiViewedEvent(properties: Map<String, Any>) {
        atlassianUserTracking.startUIViewedEvent(properties)
    }

    override fun stopUiViewedEvent() {
        atlassianUserTracking.stopUIViewedEvent()
    }

    override fun trackUiEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>,
    ) {
        // The subject id always comes from the action; the private overload accepts null and then
        // leaves it unset.
        trackEvent(
            screen = screen,
            action = action,
            analyticObject = context.analyticObject,
            container = context.analyticContainer,
            attributes = attributes,
            subjectId = action.subjectId,
            trackType = TrackType.UI
        )
    }

    override fun trackScreen(screen: AnalyticScreenType, attributes: Map<String, Serializable>) {
        // Every attribute value is turned into a string for the breadcrumb, while the event
        // receives the original Serializable values.
        errorEventLogger.recordBreadcrumb("viewed ${screen.screenName}", attributes.mapValues { it.value.toString() })
        atlassianUserTracking.userScreenTracker(screen.screenName)
            .log(attributes)
    }

    override fun trackOperationalEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>,
    ) {
        trackEvent(
            screen = screen,
            action = action,
            analyticObject = context.analyticObject,
            container = context.analyticContainer,
            attributes = attributes,
            subjectId = action.subjectId,
            trackType = TrackType.OPERATIONAL
        )
        // The error is reported after the event and its breadcrumb, and only when the action's
        // error is of type OTHER and its message passes the filter.
        errorEventLogger.logOperationalEventError(screen, action)
    }

    override fun trackEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext,
        attributes: Map<String, Serializable>,
        tags: List<String>,
    ) {
        trackEvent(
            screen = screen,
            action = action,
            analyticObject = context.analyticObject,
            container = context.analyticContainer,
            attributes = attributes,
            subjectId = action.subjectId,
            trackType = TrackType.TRACK
        )
    }

    /**
     * trackType picks the event kind and whichever of container and object are present.
     * getActionName may then add "Failed" to the action name. The attributes already hold
     * errorType when the action failed. The subject id is set only when it is non-null.
     */
    private fun trackEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        subjectId: String?,
        trackType: TrackType,
    ) {
        val allAttributes = attributes.addErrorFromAction(action)
        atlassianUserTracking.userScreenTracker(screen.screenName)
            .trackType(analyticObject, container, trackType)
            .action(action.getActionName(trackType), action.subject.subject)
            .setAttributes(allAttributes)
            .addSubjectId(subjectId)
            .log()
        // The breadcrumb message uses the plain action title. A failed operational event logged as
        // "TFailed" therefore appears in breadcrumbs as "<subject> T".
        recordBreadcrumb(allAttributes, screen, analyticObject, container, action)
    }

    private fun recordBreadcrumb(
        allAttributes: Map<String, Any>,
        screen: AnalyticScreenType,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        action: AnalyticAction,
    ) {
        // The fixed keys below overwrite any caller attribute of the same name, for example a
        // caller's "screen" value.
        val stringAttributes = allAttributes.mapValues { it.value.toString() }.toMutableMap()
        analyticObject?.let {
            stringAttributes["object"] = it.objectType.title
            stringAttributes["objectId"] = it.objectId
        }
        container?.let {
            stringAttributes["container"] = it.analyticContainerType.name
            stringAttributes["containerId"] = it.containerId
        }
        stringAttributes["screen"] = screen.screenName
        // The screen is recorded before the breadcrumb on each action, so the two stay in step.
        errorEventLogger.recordScreen(screenName = screen.screenName)
        errorEventLogger.recordBreadcrumb(
            message = "${action.subject.subject} ${action.analyticActionType.title}",
            stringAttributes
        )
    }
}
