/*
 * Carries local and remote account ids plus an org id as a UserContext.
 */
package com.atlassian.mobilekit.module.user

data class OrgContext(
    val accountLocalId: String,
    val accountRemoteId: String,
    val orgId: String
) : UserContext()
