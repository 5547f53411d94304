/*
 * Drives one verification request through a status machine held in a keyed live-data repository. A
 * new entry starts in StartFetchPolicy, and fetchAndVerify fetches the policy on the IO dispatcher
 * and stores it on the entry. It then asks the login trigger to evaluate on the request's own
 * stream and waits until every EventId has reported, then writes a result status or saves the
 * policy. Screen callbacks (retry, cancel, acknowledge, action click, foreground changes) change
 * the status synchronously through update, while background work writes through updateAsync.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceVerificationCancelActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceVerificationRetryActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReportHelper
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicecompliance.events.framework.firstEvaluationErrorEvent
import com.atlassian.mobilekit.devicecompliance.events.framework.firstNotCompliantEvent
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the verification for one account: fetch its policy, evaluate every compliance event owner
 * against it on the request's own event stream, and save the policy once the device complies.
 */
@OpenClassDebug
internal open class DeviceComplianceVerificationRepo(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val globalState: ComplianceState,
    private val loginEvalTrigger: LoginEvalTrigger,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val dispatcherProvider: DispatcherProvider
) : AbstractLiveDataRepository<DeviceComplianceVerificationRequest, DeviceComplianceVerificationRepoData>(KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO) {
    companion object {
        /**
         * Key under which the base repository stores these entries.
         */
        private const val KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO = "KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO"

        /**
         * Evaluations that have not all reported within this time end in ShowEvalTimeoutError.
         */
        internal val evaluationTimeout = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * Tracks the screen event each time an entry is built; the fetch itself is started by
     * newEntrySaved, not here.
     */
    override fun buildNewEntry(request: DeviceComplianceVerificationRequest): DeviceComplianceVerificationRepoData {
        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationScreenEvent)
        return DeviceComplianceVerificationRepoData(request, StartFetchPolicy)
    }

    /**
     * The fetch starts only once the entry is stored, so its results always find the entry.
     */
    override fun newEntrySaved(request: DeviceComplianceVerificationRequest) {
        fetchAndVerify(request)
    }

    /**
     * A verification still fetching when the state was saved is started again after a restore.
     */
    override fun entryExists(request: DeviceComplianceVerificationRequest) {
        // Without a restore, an existing entry keeps its status, so asking again for the same
        // request id does not start a second fetch.
        if (isRestored) {
            // The lambda receives the entry stored under this request id.
            with(request.requestId) { data ->
                if (data.status == StartFetchPolicy) fetchAndVerify(data.request)
            }
        }
    }

    override fun retry(data: DeviceComplianceVerificationRepoData) {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.getComplianceVerificationClickEvent(DeviceComplianceVerificationRetryActionSubjectId)
        )
        // The status is reset before the new fetch is launched, so the screen leaves the error
        // state before any result arrives.
        update(data.request.requestId) { it.copy(status = StartFetchPolicy) }
        fetchAndVerify(data.request)
    }

    /**
     * A dismissed error ends the verification as canceled.
     */
    fun onErrorAcknowledged(requestId: String) {
        update(requestId) { it.copy(status = DeviceComplianceVerificationCanceled) }
    }

    fun complianceVerificationCanceled(requestId: String) {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.getComplianceVerificationClickEvent(DeviceComplianceVerificationCancelActionSubjectId)
        )
        update(requestId) { it.copy(status = DeviceComplianceVerificationCanceled) }
    }

    /**
     * Runs the primary action of the failed event. UpdatePolicy fetches and verifies again; any
     * other action is handed to the screen to start.
     */
    fun onComplianceActionClicked(requestId: String) {
        // A status that is not DeviceComplianceVerificationFailed, or a failed event without a
        // primary action, returns without tracking or changing anything.
        with(requestId) { data ->
            val actionData = (data.status as? DeviceComplianceVerificationFailed)
                ?.deviceComplianceEvent?.eventDisplayDetails?.primaryActionData ?: return@with
            complianceAnalytics.trackPlatformEvent(
                GASDeviceComplianceEvents.getComplianceVerificationClickEvent(actionData.actionAnalyticsData.actionSubjectId)
            )
            // UpdatePolicy fetches the whole policy again, while any other action becomes
            // StartVerifyAction for the screen, which is expected to report back through
            // complianceActionStarted.
            if (actionData.action == UpdatePolicy) {
                update(requestId) { it.copy(status = StartFetchPolicy) }
                fetchAndVerify(data.request)
            } else {
                update(requestId) { it.copy(status = StartVerifyAction(actionData.action)) }
            }
        }
    }

    fun complianceActionStarted(requestId: String) {
        // setActivityBackgroundState re-evaluates only from this status.
        update(requestId) { it.copy(status = ComplianceActionStarted) }
    }

    /**
     * Coming back to the foreground after a started compliance action evaluates the fetched policy
     * again, since the user may have fixed the device meanwhile.
     */
    fun setActivityBackgroundState(requestId: String, activityInBackground: Boolean) {
        with(requestId) { data ->
            val reEvaluate = !activityInBackground && data.wasActivityInBackground && data.status == ComplianceActionStarted
            // The flag and the status change in a single update, so the next call sees both.
            update(requestId) {
                it.copy(
                    wasActivityInBackground = activityInBackground,
                    status = if (reEvaluate) StartFetchPolicy else it.status
                )
            }
            if (reEvaluate) {
                // The stored response lets the check repeat without another network fetch; with no
                // stored response, the whole fetch runs again.
                val response = data.atlassianPolicyResponse
                if (response != null) {
                    // evaluate suspends and switches dispatchers itself, so it only needs a
                    // coroutine to run in.
                    CoroutineScope(dispatcherProvider.IO).launch { evaluate(data.request, response) }
                } else {
                    fetchAndVerify(data.request)
                }
            }
        }
    }

    /**
     * Each call builds a fresh scope and returns its Job; nothing in this class cancels it.
     */
    private fun fetchAndVerify(request: DeviceComplianceVerificationRequest) = CoroutineScope(dispatcherProvider.IO).launch {
        val accountData = request.complianceAccountData
        val result = devicePolicyCoreModuleApi.fetchPolicy(
            accountData.authHeaders,
            accountData.deviceComplianceEnvironment.toDevicePolicyEnvironment(),
            DevicePolicyCoreUseCaseContext(GASDeviceComplianceEvents.getDeviceComplianceVerificationScreenName())
        )
        // Results found off the screen's callbacks are written with updateAsync.
        when (result) {
            is AtlassianPolicyResult.Error -> updateAsync(request.requestId) { it.copy(status = ShowPolicyFetchError) }
            is AtlassianPolicyResult.Success -> {
                val response = result.atlassianPolicyResponse
                // The report helper yields an event and its parameters as a pair, destructured
                // here.
                DevicePolicyReportHelper.getReportEvent(accountData.accountId, response).let { (event, params) ->
                    complianceAnalytics.trackPlatformEvent(event, params)
                }
                // The response is stored before evaluation, so a later return from a compliance
                // action can evaluate it again without fetching.
                updateAsync(request.requestId) { it.copy(atlassianPolicyResponse = response) }
                evaluate(request, response)
            }
        }
    }

    /**
     * Every event owner reports on the request's stream; the first evaluation error, else the first
     * non-compliant event, decides the outcome. A compliant device gets the policy saved.
     */
    private suspend fun evaluate(request: DeviceComplianceVerificationRequest, response: AtlassianPolicyResponse) {
        // The request id doubles as the event stream id, so concurrent verifications keep their
        // events apart.
        val streamId = request.requestId
        withContext(dispatcherProvider.Main) {
            // Only the trigger call runs on the main dispatcher; the wait below continues on the
            // caller's dispatcher.
            loginEvalTrigger.triggerEvalFor(response, streamId)
        }
        val allEventIds = EventId.values().toList()
        val events = withTimeoutOrNull(evaluationTimeout) {
            // Emissions missing any EventId are skipped. With three ids, an emission holding two
            // is ignored, while extra or repeated ids do not block the match.
            globalState.getEventsData(streamId).first { events -> events.map { it.id }.containsAll(allEventIds) }
        }
        when {
            // withTimeoutOrNull returns null once the 60,000 ms from evaluationTimeout pass
            // without a full set.
            events == null -> {
                complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationEvalTimeoutEvent)
                updateAsync(streamId) { it.copy(status = ShowEvalTimeoutError) }
            }
            // An evaluation error outranks non-compliance, even when a non-compliant event is also
            // present.
            events.firstEvaluationErrorEvent() != null -> updateAsync(streamId) { it.copy(status = ShowEvaluationError) }
            else -> {
                val nonCompliantEvent = events.firstNotCompliantEvent()
                if (nonCompliantEvent != null) {
                    updateAsync(streamId) { it.copy(status = DeviceComplianceVerificationFailed(nonCompliantEvent)) }
                } else {
                    // Reached only when no event errored or failed; the status stays
                    // StartFetchPolicy until the save callback sets it.
                    savePolicy(request, response)
                }
            }
        }
    }

    private fun savePolicy(request: DeviceComplianceVerificationRequest, response: AtlassianPolicyResponse) {
        val accountData = request.complianceAccountData
        devicePolicyCoreModuleApi.savePolicy(
            accountData.accountId,
            accountData.deviceComplianceEnvironment.toDevicePolicyEnvironment(),
            response
        ) { result ->
            val status = if (result == DevicePolicyDataStorageResult.Success) {
                complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationCompleteEvent)
                DeviceComplianceVerificationSuccess
            } else {
                complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationStorageErrorEvent)
                ShowPolicyStorageError
            }
            updateAsync(request.requestId) { it.copy(status = status) }
        }
    }

    /**
     * The when is an expression over the enum, so it must be exhaustive, and a new
     * DeviceComplianceEnvironment value will not compile until it is mapped here.
     */
    private fun DeviceComplianceEnvironment.toDevicePolicyEnvironment() = when (this) {
        DeviceComplianceEnvironment.PROD -> DevicePolicyEnvironment.PROD
        DeviceComplianceEnvironment.STG -> DevicePolicyEnvironment.STG
        DeviceComplianceEnvironment.DEV -> DevicePolicyEnvironment.DEV
    }
}
