/*
 * Singleton analytics subject id whose base class receives "fetchPolicy".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyFetchPolicyActionSubjectId : DevicePolicyCoreActionSubjectId("fetchPolicy")
