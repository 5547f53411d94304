/*
 * Derives an analytics data use policy identifier from the account's workspace, but only when
 * exactly one workspace exists. The from factories flatten every product's workspaces and keep
 * only a sole workspace.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri

data class CurrentWorkspace(
    val workspace: AuthWorkspace?
) {
    /**
     * Chooses the most specific identifier available: OrgIdAndWorkspaceAri when the workspace has
     * a registered ARI, otherwise OrgId, and EmptyDataUsePolicyIdentifier when the workspace is
     * null.
     */
    val dataUsePolicyIdentifier: DataUsePolicyIdentifier = workspace?.let {
        it.registeredWorkspaceAri?.let { ari ->
            OrgIdAndWorkspaceAri(it.orgId.value, ari.ari)
        } ?: OrgId(it.orgId.value)
    } ?: EmptyDataUsePolicyIdentifier

    companion object {
        internal fun from(authAccount: AuthAccount) = from(authAccount.products)

        internal fun from(products: List<AuthProductV2>): CurrentWorkspace {
            // Two products with one workspace each count as two workspaces here.
            val workspaces = products.flatMap { it.workspaces }
            return fromWorkspaces(workspaces)
        }

        // Only a single workspace across all products is treated as the current one
        private fun fromWorkspaces(workspaces: List<AuthWorkspace>): CurrentWorkspace {
            // Zero workspaces, or two or more, yield a null workspace.
            return CurrentWorkspace(workspaces.singleOrNull())
        }
    }
}
