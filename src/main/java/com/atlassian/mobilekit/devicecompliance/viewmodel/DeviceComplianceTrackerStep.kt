package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerStatus

/**
 * Associates the [Event.NonCompliantEvent] instance, with its remediation status.
 * @property deviceComplianceEvent DeviceComplianceEvent that is being remediated.
 * @property status [DeviceComplianceTrackerStatus] status of the remediation.
 * @property showPrimaryAction shows or hides the primary button for the UI.
 * @property showSecondaryAction shows or hides the secondary button for the UI.
 * */
data class DeviceComplianceTrackerStep(
    val deviceComplianceEvent: Event.NonCompliantEvent? = null,
    val status: DeviceComplianceTrackerStatus,
    val showPrimaryAction: Boolean = true,
    val showSecondaryAction: Boolean = true
)
