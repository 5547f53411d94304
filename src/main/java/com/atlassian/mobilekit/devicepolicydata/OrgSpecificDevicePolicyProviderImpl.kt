/*
 * Filters MAM policies by the org of the current user context, but only while the org-specific
 * feature gate is on; with the gate off every policy passes and no org ID is reported. At
 * construction it starts collecting the user context flow on the IO dispatcher. While the gate is
 * on, each non-None context tells the change handler that the Atlassian MAM policy data changed,
 * so listeners can re-read policies under the new org. Filtering and org lookup read the flow's
 * current value synchronously rather than waiting on the collector.
 */
package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyStoredDataKeyConstants.ATLASSIAN_MAM_POLICIES_KEY
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeHandler
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OrgSpecificDevicePolicyProviderImpl(
    private val orgSpecificPolicyFeatureGate: OrgSpecificPolicyFeatureGate,
    private val userContextProvider: UserContextProvider,
    private val devicePolicyDataChangeHandler: DevicePolicyDataChangeHandler,
    private val dispatcherProvider: DispatcherProvider,
) : OrgSpecificDevicePolicyProvider {

    init {
        listenToUserContextChanges()
    }

    private fun listenToUserContextChanges() {
        CoroutineScope(dispatcherProvider.io).launch {
            userContextProvider.currentContext.collect { userContext ->
                if (orgSpecificPolicyFeatureGate.isEnabled && userContext != None) {
                    devicePolicyDataChangeHandler.notifyDevicePolicyDataChange(ATLASSIAN_MAM_POLICIES_KEY)
                }
            }
        }
    }

    override fun shouldIncludePolicyInFilter(policy: MAMPolicyInfo): Boolean {
        if (!orgSpecificPolicyFeatureGate.isEnabled) {
            return true
        }
        return when (val userContext = userContextProvider.currentContext.value) {
            is OrgContext -> {
                userContext.hasPolicy(policy)
            }
            is WorkspaceContext -> {
                userContext.hasPolicy(policy)
            }
            is None -> {
                true
            }
        }
    }

    /**
     * Gate off or a None context yields null; an org or workspace context yields its orgId, which
     * may be empty.
     */
    override fun getCurrentOrgId(): String? {
        if (!orgSpecificPolicyFeatureGate.isEnabled) {
            return null
        }
        return when (val userContext = userContextProvider.currentContext.value) {
            is OrgContext -> {
                userContext.orgId
            }
            is WorkspaceContext -> {
                userContext.orgId
            }
            None -> {
                null
            }
        }
    }

    /**
     * An empty org ID matches every policy; otherwise a policy matches when any policyAssociation
     * entry contains the org ID.
     */
    private fun OrgContext.hasPolicy(mamPolicyInfo: MAMPolicyInfo): Boolean {
        if (orgId.isEmpty()) {
            return true
        }
        return mamPolicyInfo.policyAssociation.any {
            it.contains(orgId)
        }
    }

    /**
     * Same matching rule as the OrgContext version, applied to a workspace's org ID.
     */
    private fun WorkspaceContext.hasPolicy(mamPolicyInfo: MAMPolicyInfo): Boolean {
        if (orgId.isEmpty()) {
            return true
        }
        return mamPolicyInfo.policyAssociation.any {
            it.contains(orgId)
        }
    }
}
