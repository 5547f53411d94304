/*
 * Carries account ids, an org id and a workspace ARI as a UserContext.
 */
package com.atlassian.mobilekit.module.user

data class WorkspaceContext(
    val accountLocalId: String,
    val accountRemoteId: String,
    val orgId: String,
    val workspaceARI: String
) : UserContext()
