/*
 * Describes an action that can be turned into an AnalyticAction. build copies the type, subject
 * and optional id, and leaves the error at its default, NoError.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

interface SuccessfulAnalyticAction {
    val analyticActionType: AnalyticActionType
    val subject: AnalyticSubjectType
    val subjectId: String?

    companion object {
        fun SuccessfulAnalyticAction.build(): AnalyticAction {
            return AnalyticAction(
                analyticActionType, subject, subjectId
            )
        }
    }
}
