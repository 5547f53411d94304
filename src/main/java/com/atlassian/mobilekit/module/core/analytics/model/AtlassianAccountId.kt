/*
 * Identifies a user by account id and email for analytics; id returns the stored identifier, the
 * id type is fixed to atlassian_account, and containsPII always returns false.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

public data class AtlassianAccountId(
    private val identifier: String,
    val email: String,
) : UserIdentifier {

    override val userIdType: String
        get() = "atlassian_account"

    override val id: String
        get() = identifier

    override fun containsPII(): Boolean {
        return false
    }
}
