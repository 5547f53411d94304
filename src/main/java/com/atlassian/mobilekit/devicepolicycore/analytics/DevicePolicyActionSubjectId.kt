/*
 * Singleton analytics subject id whose base class receives "devicePolicy".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyActionSubjectId : DevicePolicyCoreActionSubjectId("devicePolicy")
