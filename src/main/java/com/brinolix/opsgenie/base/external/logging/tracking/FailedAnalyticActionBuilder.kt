/*
 * Receiver for failedTo blocks, offering a, an and withId from the success builder plus three ways
 * to attach an error: a ready value, a Throwable or a factory.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticErrorType

interface FailedAnalyticActionBuilder : SuccessfulAnalyticActionBuilder {
    fun SuccessfulAnalyticAction.withError(error: AnalyticErrorType.Error): FailedAnalyticAction
    fun SuccessfulAnalyticAction.withError(throwable: Throwable): FailedAnalyticAction
    fun SuccessfulAnalyticAction.withError(errorFactory: () -> AnalyticErrorType.Error): FailedAnalyticAction
}
