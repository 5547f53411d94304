/*
 * Data holder returned by withError, carrying the action fields plus the error.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticErrorType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

data class FailedAnalyticActionImpl(
    override val analyticActionType: AnalyticActionType,
    override val subject: AnalyticSubjectType,
    override val subjectId: String? = null,
    override val error: AnalyticErrorType.Error
): FailedAnalyticAction
