package com.atlassian.mobilekit.devicecompliance.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepoData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRequest
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import javax.inject.Inject

/**
 * ViewModel for Device Compliance Verification.
 * */
@OpenClassDebug
internal class DeviceComplianceVerificationViewModel @Inject constructor(
    override val repo: DeviceComplianceVerificationRepo
) : AbstractLiveDataViewModel<DeviceComplianceVerificationRequest,
    DeviceComplianceVerificationRepoData, DeviceComplianceVerificationStep>() {

    /**
     * Only status is passed on to the UI; the request stays in the repo data.
     */
    override fun transform(flowData: DeviceComplianceVerificationRepoData): DeviceComplianceVerificationStep {
        return DeviceComplianceVerificationStep(flowData.status)
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    /**
     * Retrieve the compliance verification data from repo.
     * @param requestId unique (per process death) string used to identify a request.
     * @param complianceAccountData data key to generate a unique observable for the request.
     * @return data for verification.
     * */
    fun getDeviceComplianceVerificationData(
        requestId: String,
        complianceAccountData: DeviceComplianceAccountData
    ):
        LiveData<DeviceComplianceVerificationStep> {
        // The request carries both requestId and complianceAccountData, so later actions keyed by
        // this request reach the repo with that account data.
        return getFlowData(DeviceComplianceVerificationRequest(requestId, complianceAccountData))
    }

    /**
     * User has requested a retry after an error.
     * */
    fun retryAfterError() {
        // Only the request is passed on, so this call does not say which operation failed.
        forRequest { repo.retryFailedOperation(it) }
    }

    /**
     * Update repo with user action.
     * */
    fun onComplianceActionClicked() {
        forRequest { repo.onComplianceActionClicked(it) }
    }

    /**
     * Update repo with information that remediation has started.
     * */
    fun complianceActionStarted() {
        forRequest { repo.complianceActionStarted(it) }
    }

    /**
     * Update repo with cancellation.
     * */
    fun complianceVerificationCanceled() {
        forRequest { repo.complianceVerificationCanceled(it) }
    }

    /**
     * Whether the verification activity is in the background or not.
     * @param activityInBackground true if activity is in background, false otherwise.
     * */
    fun setActivityBackgroundState(activityInBackground: Boolean) {
        // Both values are forwarded: true when the activity goes to the background, false when it
        // returns.
        forRequest { repo.setActivityBackgroundState(it, activityInBackground) }
    }
}
