/*
 * Runs compliance evaluations for an event owner. Each onEvalTriggered call launches a coroutine
 * in the subclass's scope and passes either a policy response or the DevicePolicyApi to the
 * subclass's evaluate. If evaluate throws, the exception is tracked in analytics and a
 * ComplianceErrorEvent is posted under the same stream id. A cancellation is rethrown after that
 * post. Subclasses supply eventId, scope, defaultChannel and evaluate.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceLogoutActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal abstract class AbstractEventOwner(
    val complianceAnalytics: DeviceComplianceAnalytics
) : EventOwner {

    override fun onEvalTriggered(
        atlassianPolicyResponse: AtlassianPolicyResponse,
        eventStreamId: String
    ) {
        scope.launch {
            try {
                // If the scope was already cancelled, this throws and evaluate is skipped, but the
                // catch still reports an error.
                ensureActive()
                // platform specific evaluation logic implemented in sub-classes
                evaluate(atlassianPolicyResponse, eventStreamId)
            } catch (ex: Exception) {
                postEvaluationErrorEvent(eventStreamId, ex)
                // The rethrow comes after posting, so a cancellation still produces an error
                // event. Other exceptions are reported and then swallowed here.
                if (ex is CancellationException) {
                    throw ex
                }
            }
        }
    }

    override fun onEvalTriggered(
        devicePolicyApi: DevicePolicyApi,
        eventStreamId: String
    ) {
        scope.launch {
            try {
                ensureActive()
                // platform specific evaluation logic implemented in sub-classes
                evaluate(devicePolicyApi, eventStreamId)
            } catch (ex: Exception) {
                postEvaluationErrorEvent(eventStreamId, ex)
                if (ex is CancellationException) {
                    throw ex
                }
            }
        }
    }

    /**
     * Lazy, so eventId is read on the first error, after the subclass has set its override. An
     * eager initializer would run in the base constructor and see null.
     */
    private val evaluationErrorEvent by lazy {
        Event.ComplianceErrorEvent(eventId)
    }

    private suspend fun postEvaluationErrorEvent(
        eventStreamId: String,
        ex: Exception
    ) {
        // NonCancellable so the error is still tracked and posted when the coroutine was cancelled
        withContext(NonCancellable) {
            // For example, an IllegalStateException with no message and a cause message of timeout
            // gives the text "IllegalStateException - timeout". With neither message, the text
            // ends in null.
            complianceAnalytics.trackPlatformEvent(
                GASDeviceComplianceEvents.getEvaluationErrorEvent(eventStreamId),
                mapOf(
                    "eventId" to eventId.name,
                    "error_str" to "${ex::class.java.simpleName} - ${ex.message ?: ex.cause?.message}"
                )
            )
            defaultChannel.postAsync(evaluationErrorEvent, eventStreamId = eventStreamId)
        }
    }

    /**
     * This is a getter, so each access builds a new logout EventActionData.
     */
    val logoutActionData get() = EventActionData(
        title = EventTextData(R.string.devicecompliance_logout_button_text),
        action = StartLogout,
        actionAnalyticsData = EventActionAnalyticsData(DeviceComplianceLogoutActionSubjectId)
    )
}
