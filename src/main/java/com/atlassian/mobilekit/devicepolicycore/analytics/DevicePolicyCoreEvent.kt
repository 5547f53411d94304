/*
 * Describes one analytics event; its eventType decides whether and how the analytics class logs
 * it.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

internal data class DevicePolicyCoreEvent(
    val screenName: String,
    val action: DevicePolicyCoreAction,
    val actionSubject: DevicePolicyCoreActionSubject,
    val actionSubjectId: DevicePolicyCoreActionSubjectId,
    val eventType: DevicePolicyCoreEventType
)
