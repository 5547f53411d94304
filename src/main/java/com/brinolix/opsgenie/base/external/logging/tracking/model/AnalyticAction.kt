/*
 * Pairs an action type and subject with an optional id, and an error defaulting to NoError.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

data class AnalyticAction(
    val analyticActionType: AnalyticActionType,
    val subject: AnalyticSubjectType,
    val subjectId: String? = null,
    val error: AnalyticErrorType = AnalyticErrorType.NoError
)
