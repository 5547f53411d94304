/*
 * Forwards create-site screen events to CreateSiteRepository, mostly through the base class's
 * forRequest. getFlowData wraps its three arguments in a CreateSiteRequest and returns the base
 * class's LiveData. The base class turns each CreateSiteFlowData into a CreateSiteStep through
 * transform. Site-name validation is debounced with one cancellable job.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.viewModelScope

import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteFlowData
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRequest
import com.atlassian.mobilekit.module.authentication.utils.Timeouts

import javax.inject.Inject

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CreateSiteViewModel @Inject constructor(
    override val repo: CreateSiteRepository,
    private val timeouts: Timeouts
) : AbstractLiveDataViewModel<CreateSiteRequest, CreateSiteFlowData, CreateSiteViewModel.CreateSiteStep>() {

    /**
     * Holds the pending debounced validation, which is replaced on every validateSiteName call.
     */
    private var job: Job? = null

    override fun transform(flowData: CreateSiteFlowData): CreateSiteStep =
        CreateSiteStep(flowData.status)

    open fun getFlowData(
        requestId: String,
        selectDomain: DomainEntry,
        showWarning: Boolean
    ): LiveData<CreateSiteStep> = getFlowData(
        CreateSiteRequest(requestId, selectDomain, showWarning)
    )

    fun validateSiteName(siteName: String) {
        // Cancelling the previous job lets only the last name typed within the debounce window
        // reach the repository. For example, with a 300 ms debounce, typing "a", "ab" and "abc"
        // 100 ms apart validates only "abc".
        job?.cancel()
        job = viewModelScope.launch {
            delay(timeouts.uiDebounce.inWholeMilliseconds)
            forRequest { repo.validateSiteName(it, siteName) }
        }
    }

    fun onCreateSiteClicked() {
        forRequest { repo.onCreateSiteClicked(it) }
    }

    fun onCreateSiteCanceled() {
        // Unlike the other handlers, this one runs in a coroutine in viewModelScope, which is
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            forRequest { repo.onCreateSiteCanceled(it) }
        }
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    fun onPause() {
        forRequest { repo.onScreenInBackground(it) }
    }

    fun onResume() {
        forRequest { repo.onScreenInForeground(it) }
    }

    /**
     * Carries only the status that transform copies out of each CreateSiteFlowData.
     */
    data class CreateSiteStep(
        val status: CreateSiteFlowStatus
    )

    fun onMarketingConsentChanged(checked: Boolean) {
        forRequest { repo.onMarketingConsentChanged(it, checked) }
    }

    fun onMarketingConsentViewed(checked: Boolean) {
        // Passed straight to the repository, not through forRequest, so no request is supplied.
        repo.onMarketingConsentViewed(checked)
    }

    fun onEulaViewed() {
        repo.onEulaViewed()
    }

    fun onWarningDismissed(action: CreateSiteParentView.WarningDismissAction) {
        forRequest { repo.onWarningDismissed(it, action) }
    }
}
