/*
 * Data use policy identifier carrying both an orgId and a workspaceAri.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class OrgIdAndWorkspaceAri(val orgId: String, val workspaceAri: String) : DataUsePolicyIdentifier()
