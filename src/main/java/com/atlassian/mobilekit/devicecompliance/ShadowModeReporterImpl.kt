/*
 * Runs a daily shadow-mode compliance check and reports any failures to analytics. invoke reads a
 * feature flag and either schedules a recurring, network-constrained job or cancels it. Each job
 * run evaluates a built-in policy that requires encryption, local auth and integrity. It then
 * waits up to a minute for those three results on a dedicated event stream. Each non-compliant
 * result is tracked once per account and org pair, and a timeout event is tracked if the results
 * never all arrive.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ShadowModeReporterImpl @Inject constructor(
    private val globalState: ComplianceState,
    private val dispatcherProvider: DispatcherProvider,
    private val shadowModeFeatureFlag: ShadowModeFeatureFlag,
    private val shadowModeTrigger: ShadowModeTrigger,
    private val devicePolicyApi: DevicePolicyApi,
    private val mobileKitScheduler: MobileKitScheduler,
    private val deviceComplianceAnalytics: DeviceComplianceAnalytics
) : ShadowModeReporter {
    /**
     * Returns at once; the flag check and the scheduling happen on the IO dispatcher in a scope
     * that is not kept.
     */
    override fun invoke() {
        val scope = CoroutineScope(dispatcherProvider.io)
        scope.launch {
            if (shadowModeFeatureFlag.isShadowModeEnabled()) {
                scheduleShadowModeJob()
            } else {
                // Turning the flag off removes any previously scheduled job under the same
                // identifier.
                mobileKitScheduler.cancel(JOB_IDENTIFIER)
            }
        }
    }

    private fun scheduleShadowModeJob() {
        // With KEEP, calling this again while a job exists leaves the existing schedule in place
        // rather than restarting the 24-hour period.
        mobileKitScheduler.scheduleRecurrent(
            JOB_IDENTIFIER,
            twentyFourHoursInMillis,
            constraints = JobConstraints(networkType = NetworkType.CONNECTED),
            existingJobPolicy = ExistingJobPolicy.KEEP
        ) {
            val scope = CoroutineScope(dispatcherProvider.io)
            scope.launch {
                val accountsOrgIdMap = devicePolicyApi.getAccountsMappedToOrgIds()
                // The flag is checked again on every run because it may have changed since
                // scheduling; with no accounts there is nobody to attribute results to.
                if (!shadowModeFeatureFlag.isShadowModeEnabled() || accountsOrgIdMap.isEmpty()) return@launch
                withContext(dispatcherProvider.main) {
                    // Results go to a separate stream id, so this run's events are kept apart from
                    // other compliance evaluations in the shared state.
                    shadowModeTrigger.performEvaluations(
                        atlassianPolicyResponse = getShadowModeData(),
                        eventStreamId = SHADOW_MODE_EVENT_STREAM_ID
                    )
                }
                // Wait until all required evaluations have reported, or give up after the timeout
                val events = withTimeoutOrNull(timeoutDelay) {
                    // Waits for the first stream value that contains all three event ids, so a
                    // value holding only some of them does not finish the wait.
                    globalState.getEventsData(SHADOW_MODE_EVENT_STREAM_ID).first {
                        it.map { it.id }.containsAll(
                            listOf(
                                EventId.LOCAL_AUTH,
                                EventId.DEVICE_ENCRYPTION,
                                EventId.DEVICE_INTEGRITY
                            )
                        )
                    }
                }
                if (events != null) {
                    trackEvaluationResult(
                        accountsOrgIdMap,
                        events.filterIsInstance<Event.NonCompliantEvent>()
                    )
                } else {
                    // A timeout means at least one of the three results did not appear within
                    // timeoutDelay.
                    deviceComplianceAnalytics.trackPlatformEvent(
                        GASDeviceComplianceEvents.deviceComplianceVerificationEvalTimeoutEvent,
                        mapOf(PROP_IS_SHADOW_MODE to true)
                    )
                }
            }
        }
    }

    /**
     * Tracks one analytics event for each non-compliant event and each account and org pair. For
     * example, two failures with account A in orgs {o1,o2} and account B in {o3} give 2 × 3 = 6
     * events. An account with an empty org set adds nothing.
     */
    internal fun trackEvaluationResult(accountsOrgIdMap: Map<String, Set<String>>, nonCompliantEvents: List<Event.NonCompliantEvent>) {
        nonCompliantEvents.forEach { nonCompliantEvent ->
            val accountsOrgIdPair = mutableListOf<Pair<String, String>>()
            accountsOrgIdMap.forEach { (accountId, orgIds) ->
                accountsOrgIdPair += orgIds.map { accountId to it }
            }
            accountsOrgIdPair.forEach { (accountRemoteId, orgId) ->
                val shadowModeAnalyticsProps = mapOf(
                    PROP_IS_SHADOW_MODE to true,
                    PROP_ACCOUNT_REMOTE_ID to accountRemoteId,
                    PROP_ORG_ID to orgId
                )
                // In Kotlin map addition the right operand wins, so the shadow-mode, account and
                // org values replace any screen attributes with the same keys.
                val attributes = nonCompliantEvent.eventDisplayDetails.screenAnalyticsData.attributes + shadowModeAnalyticsProps
                deviceComplianceAnalytics.trackPlatformEvent(
                    GASDeviceComplianceEvents.deviceComplianceTrackerScreenEvent,
                    attributes
                )
            }
        }
    }

    /**
     * Builds a synthetic policy that turns on all three checks, matching the three event ids the
     * job waits for.
     */
    internal fun getShadowModeData(): AtlassianPolicyResponse {
        val fakePolicy = MAMPolicy(
            isDeviceEncryptionRequired = true,
            isLocalAuthRequired = true,
            isCompromisedDeviceRestricted = true
        )
        val policyConfig = MAMPolicyInfo("shadow-policy-id", fakePolicy, mutableListOf())
        return AtlassianPolicyResponse(listOf(policyConfig), emptyList())
    }

    companion object {
        private const val JOB_IDENTIFIER = "com.atlassian.mobilekit.devicecompliance.shadowModeReporter.job"
        const val SHADOW_MODE_EVENT_STREAM_ID = "SHADOW_MODE_EVENT_STREAM_ID"
        /**
         * Repeat interval passed to scheduleRecurrent.
         */
        private val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
        /**
         * The wait for results is capped at one minute, in milliseconds.
         */
        internal val timeoutDelay = TimeUnit.MINUTES.toMillis(1)
        const val PROP_IS_SHADOW_MODE = "isShadowMode"
        const val PROP_ORG_ID = "orgId"
        const val PROP_ACCOUNT_REMOTE_ID = "accountRemoteId"
    }
}
