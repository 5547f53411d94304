/*
 * Entry point of a small builder language for analytics events, written either screen first or
 * action first. Calling at gives a context that still needs an action, and from can attach an
 * object to it first; calling did or failedTo gives a context that still needs a screen. Each step
 * returns a new value, so the chain has to end on the step that produces an OpsgenieAnalyticEvent.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.FailedAnalyticAction.Companion.buildWithError
import com.brinolix.opsgenie.base.external.logging.tracking.SuccessfulAnalyticAction.Companion.build
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticContext
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType

object EmptyEventBuilderContext {
    @AnalyticsDSLScreen
    fun at(analyticScreenType: () -> AnalyticScreenType): EventBuilderContextRequiresAction {
        return EventBuilderContextRequiresAction(
            screen = analyticScreenType()
        )
    }

    @AnalyticsDSLObject
    fun EventBuilderContextRequiresAction.from(analyticObjectBuilderFactory: () -> AnalyticObjectBuilder): EventBuilderContextRequiresAction {
        return EventBuilderContextRequiresAction(
            screen = this.screen,
            analyticContext = AnalyticContext(
                analyticObjectBuilderFactory().build()
            )
        )
    }

    @AnalyticsDSLAction
    fun did(block: SuccessfulAnalyticActionBuilder.() -> SuccessfulAnalyticAction): EventBuilderContextRequiresScreen {
        return EventBuilderContextRequiresScreen(
            SuccessfulAnalyticActionBuilderImpl.block().build()
        )
    }

    @AnalyticsDSLAction
    fun failedTo(block: FailedAnalyticActionBuilder.() -> FailedAnalyticAction): EventBuilderContextRequiresScreen {
        return EventBuilderContextRequiresScreen(
            FailedAnalyticActionBuilderImpl.block().buildWithError()
        )
    }
}
