/*
 * Singleton action-subject id "updatePolicies", shared by the push-notification policy update task
 * events.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyUpdatePoliciesActionSubjectId :
    DevicePolicyCoreActionSubjectId("updatePolicies")
