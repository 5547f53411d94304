/*
 * Implements the failure builder by handing the action and subject steps to
 * SuccessfulAnalyticActionBuilderImpl, then turning the action into a FailedAnalyticActionImpl
 * once an error is attached. A failedTo block therefore chains the same way as a did block, with
 * withError as its last step.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticErrorType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.external.logging.tracking.model.analyticErrorType

object FailedAnalyticActionBuilderImpl : FailedAnalyticActionBuilder {
    override fun AnalyticActionType.a(subjectType: AnalyticSubjectType): SuccessfulAnalyticAction {
        // run makes SuccessfulAnalyticActionBuilderImpl the innermost receiver, so its extension a
        // is the one picked, and this@a refers to the AnalyticActionType receiver of this
        // function.
        return SuccessfulAnalyticActionBuilderImpl.run {
            this@a.a(subjectType)
        }
    }

    override fun AnalyticActionType.an(subjectType: AnalyticSubjectType) : SuccessfulAnalyticAction {
        return SuccessfulAnalyticActionBuilderImpl.run {
            this@an.an(subjectType)
        }
    }

    override fun SuccessfulAnalyticAction.withId(subjectId: String): SuccessfulAnalyticAction {
        return SuccessfulAnalyticActionBuilderImpl.run {
            this@withId.withId(subjectId)
        }
    }

    /**
     * Copies the type, subject and subject id unchanged and only adds the error.
     */
    override fun SuccessfulAnalyticAction.withError(error: AnalyticErrorType.Error): FailedAnalyticAction {
        return FailedAnalyticActionImpl(
            analyticActionType = this.analyticActionType,
            subject = this.subject,
            subjectId = this.subjectId,
            error = error
        )
    }

    override fun SuccessfulAnalyticAction.withError(errorFactory: () -> AnalyticErrorType.Error): FailedAnalyticAction {
        // The factory is invoked once, right away, and not later when the event is sent.
        return FailedAnalyticActionImpl(
            analyticActionType = this.analyticActionType,
            subject = this.subject,
            subjectId = this.subjectId,
            error = errorFactory()
        )
    }

    override fun SuccessfulAnalyticAction.withError(throwable: Throwable): FailedAnalyticAction {
        return FailedAnalyticActionImpl(
            analyticActionType = this.analyticActionType,
            subject = this.subject,
            subjectId = this.subjectId,
            error = throwable.analyticErrorType()

        )
    }
}
