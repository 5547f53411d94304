/*
 * Parcelable singleton subject id holding the "stalePolicyCompliance" analytics key.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
internal object StalePolicyComplianceActionSubjectId : DeviceComplianceActionSubjectId("stalePolicyCompliance")
