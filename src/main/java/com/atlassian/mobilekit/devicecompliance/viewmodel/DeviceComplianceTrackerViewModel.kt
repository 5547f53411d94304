package com.atlassian.mobilekit.devicecompliance.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepoData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRequest
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import javax.inject.Inject

/**
 * ViewModel for Device Compliance Tracker.
 * */
@OpenClassDebug
internal class DeviceComplianceTrackerViewModel @Inject constructor(
    override val repo: DeviceComplianceTrackerRepo
) : AbstractLiveDataViewModel<DeviceComplianceTrackerRequest, DeviceComplianceTrackerRepoData, DeviceComplianceTrackerStep>() {
    /**
     * The event comes from flowData.request, so the step shows the event stored with the request;
     * status and both button flags are copied unchanged.
     */
    override fun transform(flowData: DeviceComplianceTrackerRepoData): DeviceComplianceTrackerStep {
        return DeviceComplianceTrackerStep(
            flowData.request.deviceComplianceEvent, flowData.status,
            flowData.showPrimaryAction, flowData.showSecondaryAction
        )
    }

    /**
     * Every user action is passed to the repo with the current request from forRequest, so repo
     * calls are keyed by request.
     */
    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    /**
     * Retrieves tracker data from the repo.
     * @param requestId unique (per process death) string used to identify a request.
     * @param deviceComplianceEvent used to show the remediation data.
     * */
    fun getDeviceComplianceTrackerData(requestId: String, deviceComplianceEvent: Event.NonCompliantEvent):
        LiveData<DeviceComplianceTrackerStep> {
        // Each call builds a new request from requestId and the event before asking the base class
        // for its LiveData.
        return getFlowData(DeviceComplianceTrackerRequest(requestId, deviceComplianceEvent))
    }

    /**
     * Informs repo that the primary button in the tracker has been clicked.
     * */
    fun onPrimaryActionClicked() {
        forRequest { repo.onPrimaryActionClicked(it) }
    }

    /**
     * Informs repo that the secondary button in the tracker has been clicked.
     * */
    fun onSecondaryActionClicked() {
        forRequest { repo.onSecondaryActionClicked(it) }
    }

    /**
     * Informs repo that the remediation has started.
     * */
    fun complianceActionStarted() {
        forRequest { repo.complianceActionStarted(it) }
    }

    /**
     * Updates the compliance event within repo.
     * */
    fun updateComplianceEvent(deviceComplianceEvent: Event.NonCompliantEvent) {
        // The new event goes to the repo with the current request; transform still reads the event
        // from flowData.request, not this argument.
        forRequest { repo.updateComplianceEvent(it, deviceComplianceEvent) }
    }
}
