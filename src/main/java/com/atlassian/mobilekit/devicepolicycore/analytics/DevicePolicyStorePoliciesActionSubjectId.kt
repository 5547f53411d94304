/*
 * Singleton analytics subject id whose base class receives "storePolicies".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyStorePoliciesActionSubjectId : DevicePolicyCoreActionSubjectId("storePolicies")
