/*
 * Singleton analytics subject id whose base class receives "handleRemoteNotification".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyRemoteNotificationActionSubjectId : DevicePolicyCoreActionSubjectId("handleRemoteNotification")
