/*
 * Singleton analytics subject id whose base class receives "fetchPolicies".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyFetchPoliciesActionSubjectId : DevicePolicyCoreActionSubjectId("fetchPolicies")
