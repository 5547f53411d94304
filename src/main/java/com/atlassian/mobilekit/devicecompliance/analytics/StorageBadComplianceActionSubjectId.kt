/*
 * Parcelable singleton subject id holding the "storageBadCompliance" analytics key.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
internal object StorageBadComplianceActionSubjectId : DeviceComplianceActionSubjectId("storageBadCompliance")
