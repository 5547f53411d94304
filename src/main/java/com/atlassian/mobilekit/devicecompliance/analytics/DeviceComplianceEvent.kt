package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Device compliance event
 */
public data class DeviceComplianceEvent(
    val screen: DeviceComplianceScreen,
    val action: DeviceComplianceAction,
    val actionSubject: DeviceComplianceActionSubject,
    val actionSubjectId: DeviceComplianceActionSubjectId,
    val eventType: DeviceComplianceEventType
)
