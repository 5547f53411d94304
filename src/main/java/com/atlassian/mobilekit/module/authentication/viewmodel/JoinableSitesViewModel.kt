/*
 * Turns a joinable-sites request into an observable stream of screen steps and passes screen
 * events back to the repository. getFlowData packs the caller's inputs into a JoinableSitesRequest
 * and hands it to the inherited getFlowData. transform then turns each JoinableSitesFlowData from
 * the repository into a JoinableSitesStep. Each event method goes through forRequest, whose lambda
 * gets the id passed to the matching repository call.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowData
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import javax.inject.Inject

open class JoinableSitesViewModel @Inject constructor(
    override val repo: JoinableSitesFlowRepository,
    private val authInternal: AuthInternalApi,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
) : AbstractLiveDataViewModel<JoinableSitesRequest, JoinableSitesFlowData, JoinableSitesViewModel.JoinableSitesStep>() {
    /**
     * Holds the flow status, which may be null, together with the token and compliance APIs, so
     * one object carries everything the screen reads.
     */
    data class JoinableSitesStep(
        val status: JoinableSitesFlowStatus?,
        val authTokenModuleApi: AuthTokenModuleApi,
        val deviceComplianceModuleApi: DeviceComplianceModuleApi,
    )

    /**
     * The token API is fetched from authInternal on every transform rather than kept, while the
     * compliance API is the constructor instance.
     */
    override fun transform(flowData: JoinableSitesFlowData): JoinableSitesStep {
        return JoinableSitesStep(flowData.status, authInternal.getAuthTokenModuleApi(), deviceComplianceModuleApi)
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    /**
     * Its four arguments go into the request unchanged. The returned LiveData emits one
     * transformed step per flow-data update.
     */
    internal fun getFlowData(
        requestId: String,
        authAccountProfile: AuthAccountProfile,
        selectedDomain: DomainEntry,
        canCreateNewSite: Boolean,
    ): LiveData<JoinableSitesStep> {
        val request = JoinableSitesRequest(
            requestId,
            authAccountProfile,
            selectedDomain,
            canCreateNewSite,
        )
        return getFlowData(request)
    }

    fun userConsentReceivedForReverify() {
        // If no account is found for the id, or it has no remoteId, the let block is skipped and
        // the repository is never told of the consent.
        forRequest { requestId ->
            authInternal.getAccount(requestId)?.remoteId?.let {
                repo.startReverifyEmailConsent(requestId, it)
            }
        }
    }

    fun startedReverifyEmailConsent() {
        forRequest { repo.startedReverifyEmailConsent(it) }
    }

    /**
     * Analytics are sent unless the caller passes false.
     */
    fun reverifyCanceled(sendAnalytics: Boolean = true) {
        forRequest { repo.reverifyCanceled(it, sendAnalytics) }
    }

    fun cancelReverifyEmailFlow() {
        forRequest { repo.cancelReverifyEmailFlow(it) }
    }

    fun trackSiteSelected() {
        forRequest { repo.trackSiteSelected(it) }
    }

    fun joinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        forRequest { repo.handleJoinableSiteSelection(it, siteSelected) }
    }

    /**
     * The result code goes to the repository unchanged.
     */
    fun cancelJoinableSitesFlow(resultCode: Int) {
        forRequest { repo.cancelJoinableSitesFlow(it, resultCode) }
    }

    fun launchSiteCreationScreen() {
        // The second argument is always true here.
        forRequest { repo.launchSiteCreationScreen(it, true) }
    }

    fun complianceVerificationCanceled() {
        forRequest { repo.complianceVerificationCanceled(it) }
    }

    fun complianceVerificationCompleted() {
        forRequest { repo.complianceVerificationCompleted(it) }
    }

    fun startedComplianceVerification() {
        forRequest { repo.startedComplianceVerification(it) }
    }

    /**
     * Pause and resume are reported to the repository as the screen going to the background and
     * coming back to the foreground.
     */
    fun onPause() {
        forRequest { repo.onScreenInBackground(it) }
    }

    fun onResume() {
        forRequest { repo.onScreenInForeground(it) }
    }
}
