/*
 * Holds an action that was built first, and completes the event once at supplies the screen.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType

data class EventBuilderContextRequiresScreen(
    val action: AnalyticAction
) {
    @AnalyticsDSLScreen
    fun at(analyticScreenType: () -> AnalyticScreenType): OpsgenieAnalyticEvent {
        // The event's context stays at its empty default here.
        return OpsgenieAnalyticEvent(
            analyticScreenType(),
            action
        )
    }

    @AnalyticsDSLObject
    fun OpsgenieAnalyticEvent.from(analyticObjectBuilderFactory: () -> AnalyticObjectBuilder): OpsgenieAnalyticEvent {
       return OpsgenieAnalyticEvent(
            screen = this.screen,
            context = this.context.copy(
                analyticObjectBuilderFactory().build()
            ),
            action = this.action
        )
    }

}
