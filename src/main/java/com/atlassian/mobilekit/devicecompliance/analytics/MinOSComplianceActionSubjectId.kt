/*
 * Parcelable singleton subject id holding the "minOSCompliance" analytics key.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
internal object MinOSComplianceActionSubjectId : DeviceComplianceActionSubjectId("minOSCompliance")
