/*
 * Holds the timestamps and policy identifier parsed from push notification content.
 */
package com.atlassian.mobilekit.devicepolicycore.push

data class MAMPushNotificationsContent(
    val createdAt: String?,
    val updatedAt: String?,
    val policyAri: String?
)
