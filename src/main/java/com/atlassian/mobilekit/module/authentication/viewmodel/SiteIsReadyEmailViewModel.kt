/*
 * Runs the site-is-ready email flow. It builds a SiteIsReadyRequest from a request id and the site
 * creation email URL, and hands it to the base class. Each SiteIsReadyFlowData from the repository
 * is reduced to its status alone. Error acknowledgement is forwarded to the repository through
 * forRequest.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyFlowData
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyRequest
import javax.inject.Inject

internal class SiteIsReadyEmailViewModel
@Inject constructor(
    override val repo: SiteIsReadyEmailRepository
): AbstractLiveDataViewModel<SiteIsReadyRequest, SiteIsReadyFlowData, SiteIsReadyEmailViewModel.SiteIsReadyStep>() {

    fun getFlowData(requestId: String, siteCreationEmailUrl: String): LiveData<SiteIsReadyStep> {
        return getFlowData(SiteIsReadyRequest(requestId, siteCreationEmailUrl))
    }

    override fun transform(flowData: SiteIsReadyFlowData): SiteIsReadyStep {
        return SiteIsReadyStep(status = flowData.status)
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    // Holds only the flow status. Because it is a data class, two steps with the same status
    // compare equal.
    data class SiteIsReadyStep(
        val status: SiteIsReadyFlowStatus
    )
}
