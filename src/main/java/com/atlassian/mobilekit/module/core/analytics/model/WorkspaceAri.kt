package com.atlassian.mobilekit.module.core.analytics.model

/**
 * Data use policy identifier holding a workspace ari.
 */
data class WorkspaceAri(val value: String) : DataUsePolicyIdentifier()
