/*
 * The finished analytics event that either chain of the builder language produces.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType

data class OpsgenieAnalyticEvent(
    val screen: AnalyticScreenType,
    val action: AnalyticAction,
    val context: AnalyticContext = AnalyticContext()
)
