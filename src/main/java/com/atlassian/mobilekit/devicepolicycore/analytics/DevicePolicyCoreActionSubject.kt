/*
 * Lists analytics subjects; subjectName is logged alongside the action name.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreActionSubject(val subjectName: String) {
    POLICY("policy"),
    ERROR("error"),
    MAM_PUSH_NOTIFICATION("mamPushNotification")
}
