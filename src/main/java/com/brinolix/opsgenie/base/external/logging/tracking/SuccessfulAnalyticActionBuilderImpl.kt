/*
 * Implements the phrase builder as a single stateless object. Every call returns a new
 * SuccessfulAnalyticActionImpl, so no state is shared between calls.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

internal object SuccessfulAnalyticActionBuilderImpl: SuccessfulAnalyticActionBuilder {
    override fun AnalyticActionType.a(subjectType: AnalyticSubjectType): SuccessfulAnalyticAction {
        return SuccessfulAnalyticActionImpl(
            this, subjectType
        )
    }

    /**
     * Gives the same result as a; the two differ only in wording at the call site.
     */
    override fun AnalyticActionType.an(subjectType: AnalyticSubjectType): SuccessfulAnalyticAction {
        return SuccessfulAnalyticActionImpl(
            this, subjectType
        )
    }

    /**
     * Copies the type and subject into a new instance and replaces any earlier id. The receiver is
     * left unchanged.
     */
    override fun SuccessfulAnalyticAction.withId(subjectId: String): SuccessfulAnalyticAction {
        return SuccessfulAnalyticActionImpl(
            this.analyticActionType, this.subject, subjectId
        )
    }
}
