/*
 * Declares extension functions that assemble a SuccessfulAnalyticAction as a phrase, such as
 * Create.a(subject).withId(id). a or an picks the subject, and withId adds its id.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType

interface SuccessfulAnalyticActionBuilder {
    fun AnalyticActionType.a(subjectType: AnalyticSubjectType): SuccessfulAnalyticAction
    fun AnalyticActionType.an(subjectType: AnalyticSubjectType): SuccessfulAnalyticAction
    fun SuccessfulAnalyticAction.withId(subjectId: String): SuccessfulAnalyticAction
}
