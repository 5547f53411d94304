package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

import java.io.Serializable

/**
 * Extension function to provide a DSL for tracking regular events using [OpsgenieGasV3EventTracker].
 *
 * @param attributes Map of attributes to be associated with the [OpsgenieAnalyticEvent].
 * @param tags List of tags to be associated with the [OpsgenieAnalyticEvent].
 * @param eventBuilder Lambda function to build the [OpsgenieAnalyticEvent] using [EmptyEventBuilderContext].
 */
@AnalyticsDSLAnnotation
@Deprecated("Analytics DSL has been deprecated in favor of feature focused Tracker interfaces")
fun OpsgenieGasV3EventTracker.track(
    attributes: Map<String, Serializable> = emptyMap(),
    tags: List<String> = emptyList(),
    eventBuilder: EmptyEventBuilderContext.() -> OpsgenieAnalyticEvent
) {
    // The lambda runs with EmptyEventBuilderContext as receiver. Only screen, action and context
    // of its result are forwarded; attributes and tags come from this call's parameters.
    val eventBuilderContext = EmptyEventBuilderContext
    val event = eventBuilder(eventBuilderContext)
    trackEvent(
        screen = event.screen,
        action = event.action,
        context = event.context,
        attributes = attributes,
        tags = tags
    )
}

/**
 * Extension function to provide a DSL for tracking UI events using [OpsgenieGasV3EventTracker].
 *
 * @param attributes Map of attributes to be associated with the [OpsgenieAnalyticEvent].
 * @param tags List of tags to be associated with the [OpsgenieAnalyticEvent].
 * @param eventBuilder Lambda function to build the [OpsgenieAnalyticEvent] using [EmptyEventBuilderContext].
 */
@AnalyticsDSLAnnotation
@Deprecated("Analytics DSL has been deprecated in favor of feature focused Tracker interfaces")
fun OpsgenieGasV3EventTracker.ui(
    attributes: Map<String, Serializable> = emptyMap(),
    tags: List<String> = emptyList(),
    eventBuilder: EmptyEventBuilderContext.() -> OpsgenieAnalyticEvent
) {
    // Same steps as track, but the result goes to trackUiEvent.
    val eventBuilderContext = EmptyEventBuilderContext
    val event = eventBuilder(eventBuilderContext)
    trackUiEvent(
        screen = event.screen,
        action = event.action,
        context = event.context,
        attributes = attributes,
        tags = tags
    )
}

/**
 * Extension function to provide a DSL for tracking operational events using [OpsgenieGasV3EventTracker].
 *
 * @param attributes Map of attributes to be associated with the [OpsgenieAnalyticEvent].
 * @param tags List of tags to be associated with the [OpsgenieAnalyticEvent].
 * @param eventBuilder Lambda function to build the [OpsgenieAnalyticEvent] using [EmptyEventBuilderContext].
 */
@AnalyticsDSLAnnotation
@Deprecated("Analytics DSL has been deprecated in favor of feature focused Tracker interfaces")
fun OpsgenieGasV3EventTracker.operational(
    attributes: Map<String, Serializable> = emptyMap(),
    tags: List<String> = emptyList(),
    eventBuilder: EmptyEventBuilderContext.() -> OpsgenieAnalyticEvent
) {
    // Same steps as track, but the result goes to trackOperationalEvent.
    val eventBuilderContext = EmptyEventBuilderContext
    val event = eventBuilder(eventBuilderContext)
    trackOperationalEvent(
        screen = event.screen,
        action = event.action,
        context = event.context,
        attributes = attributes,
        tags = tags
    )
}

/**
 * Lets an object type take an id inline, as in from { AlertEntity.withId(alertId) }.
 */
fun AnalyticObjectType.withId(id: String): AnalyticObjectBuilder {
    return AnalyticObjectBuilder(this, id)
}

private fun uiEvent(opsgenieUserTracker: OpsgenieUserTracker, alertId: String) {
    // This cast throws ClassCastException for any other OpsgenieUserTracker. Once it succeeds, the
    // parameter is smart-cast, so the DSL extensions can be called on it.
    with(opsgenieUserTracker as OpsgenieGasV3EventTracker) {
        opsgenieUserTracker.ui {
            // Click on the other actions button at the alert detail screen
            at { AnalyticScreenType.AlertDetail }
                .did { AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("otherActions") }
        }
        // The same event without the DSL
        opsgenieUserTracker.trackUiEvent(
            AnalyticScreenType.AlertDetail,
            AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "otherActions")
        )
        // An event with the object it originates from
        opsgenieUserTracker.ui {
            at { AnalyticScreenType.AlertDetail }
                .from { AnalyticObjectType.AlertEntity.withId(alertId) }
                .did { AnalyticActionType.Swipe.a(AnalyticSubjectType.Tab) }
        }
    }
}


private fun operationalEvent(opsgenieUserTracker: OpsgenieUserTracker, throwable: Throwable) {
    // The same cast as above, which throws for any tracker of another type.
    with(opsgenieUserTracker as OpsgenieGasV3EventTracker) {
        opsgenieUserTracker.operational {
            // failedTo with withError records a failed action and carries the throwable with it.
            at { AnalyticScreenType.PostmortemSummary }
                .failedTo { AnalyticActionType.Initialize.a(AnalyticSubjectType.NativeRenderer).withError(throwable) }
        }
    }
}

private fun trackEvent(opsgenieUserTracker: OpsgenieUserTracker, alertId: String) {
    // The same cast as above, which throws for any tracker of another type.
    with(opsgenieUserTracker as OpsgenieGasV3EventTracker) {
        opsgenieUserTracker.track {
            // Here did comes before at, the reverse of the UI example, so both chain orders
            // appear.
            did { AnalyticActionType.Create.an(AnalyticSubjectType.Alert).withId(alertId) }
                .at { AnalyticScreenType.CreateAlert }
        }
    }
}
