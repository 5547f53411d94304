/*
 * Holds the screen, and any object context chosen before the action; did or failedTo then turns it
 * into a finished OpsgenieAnalyticEvent.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.FailedAnalyticAction.Companion.buildWithError
import com.brinolix.opsgenie.base.external.logging.tracking.SuccessfulAnalyticAction.Companion.build
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType

data class EventBuilderContextRequiresAction(
    val screen: AnalyticScreenType,
    val analyticContext: AnalyticContext = AnalyticContext()
) {
    @AnalyticsDSLAction
    fun did(block: SuccessfulAnalyticActionBuilder.() -> SuccessfulAnalyticAction): OpsgenieAnalyticEvent {
        return OpsgenieAnalyticEvent(
            screen = screen,
            action = SuccessfulAnalyticActionBuilderImpl.block().build(),
            context = analyticContext
        )
    }

    @AnalyticsDSLAction
    fun failedTo(block: FailedAnalyticActionBuilder.() -> FailedAnalyticAction): OpsgenieAnalyticEvent {
        return OpsgenieAnalyticEvent(
            screen = screen,
            action = FailedAnalyticActionBuilderImpl.block().buildWithError(),
            context = analyticContext
        )
    }
}
