/*
 * Marks whether a policy push arrived while the app was backgrounded.
 */
package com.atlassian.mobilekit.devicepolicycore.push

enum class SilentPushNotificationStatus {
    POLICY_UPDATE_RECEIVED,
    NONE,
}
