/*
 * Holds what the builder produces. Actions with equal type, subject and id compare equal, and the
 * id defaults to null.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

data class SuccessfulAnalyticActionImpl(
    override val analyticActionType: AnalyticActionType,
    override val subject: AnalyticSubjectType,
    override val subjectId: String? = null
): SuccessfulAnalyticAction
