package com.atlassian.mobilekit.deviceintegrity.analytics

/**
 * Represents an [action] that occurred on an [actionSubject] with unique identifier [actionSubjectId].
 */
data class DeviceIntegrityEvent(
    val screenName: String,
    val action: DeviceIntegrityAction,
    val actionSubject: DeviceIntegrityActionSubject,
    val actionSubjectId: DeviceIntegrityActionSubjectId,
    val eventType: DeviceIntegrityEventType
)
