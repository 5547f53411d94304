/*
 * Declares an org-based policy filter test and a lookup of the current org ID.
 */
package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo

public interface OrgSpecificDevicePolicyProvider {
    public fun shouldIncludePolicyInFilter(policy: MAMPolicyInfo): Boolean
    public fun getCurrentOrgId(): String?
}
