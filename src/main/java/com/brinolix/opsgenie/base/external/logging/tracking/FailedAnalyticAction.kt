/*
 * Extends a successful action with an error, and converts it to the AnalyticAction model.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticErrorType

interface FailedAnalyticAction : SuccessfulAnalyticAction {
    val error: AnalyticErrorType.Error

    companion object {
        fun FailedAnalyticAction.buildWithError(): AnalyticAction {
            // Passes the same fields a successful action carries, with the error as the fourth
            // argument.
            return AnalyticAction(
                analyticActionType,
                subject,
                subjectId,
                error
            )
        }
    }
}
