package com.atlassian.mobilekit.module.authentication.utils

import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.WorkspaceContext

/**
 * Converts [UserContext] to an account remote id [String].
 *
 * - [None] - there is no account remote id, so a null [String] is returned.
 * - [OrgContext] and [WorkspaceContext] - their account remote id is returned, which may be null.
 */
fun UserContext.remoteAccountIdOrNull(): String? = when (this) {
    is None -> null
    is OrgContext -> accountRemoteId
    is WorkspaceContext -> accountRemoteId
}
