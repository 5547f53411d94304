/*
 * Declares the contract for recording analytics. Three event calls share the same parameters: a
 * screen and an action, plus an optional context, attributes and tags. A separate screen-view call
 * takes only a screen and attributes. Callers may omit the optional values, and the defaults
 * supply an empty AnalyticContext, an empty map and an empty list.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import java.io.Serializable

interface OpsgenieGasV3EventTracker {

    fun trackEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext = AnalyticContext(),
        attributes: Map<String, Serializable> = emptyMap(),
        tags: List<String> = emptyList()
    )

    fun trackOperationalEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext = AnalyticContext(),
        attributes: Map<String, Serializable> = emptyMap(),
        tags: List<String> = emptyList()
    )

    fun trackUiEvent(
        screen: AnalyticScreenType,
        action: AnalyticAction,
        context: AnalyticContext = AnalyticContext(),
        attributes: Map<String, Serializable> = emptyMap(),
        tags: List<String> = emptyList()
    )

    /**
     * Takes no action, context or tags, unlike the three event calls above.
     */
    fun trackScreen(
        screen: AnalyticScreenType,
        attributes: Map<String, Serializable> = emptyMap()
    )
}
