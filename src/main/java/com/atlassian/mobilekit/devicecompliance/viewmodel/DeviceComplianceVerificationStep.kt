/*
 * Wraps only the repo's verification status, which the verification view model emits as LiveData.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationStatus

data class DeviceComplianceVerificationStep(val status: DeviceComplianceVerificationStatus)
