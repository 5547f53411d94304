/*
 * Parcelable singleton subject id holding the "localAuthCompliance" analytics key.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
internal object LocalAuthComplianceActionSubjectId : DeviceComplianceActionSubjectId("localAuthCompliance")
