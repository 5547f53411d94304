/*
 * Parcelable singleton subject id holding the "instantAppCompliance" analytics key.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
internal object InstantAppComplianceActionSubjectId : DeviceComplianceActionSubjectId("instantAppCompliance")
