/*
 * Identifies a user by a caller-chosen id and id type; id exposes the private identifier, and
 * containsPII always returns false.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

public data class CustomNonPIIAccountId(
    private val nonPIIIdentifier: String,
    override val userIdType: String,
) : UserIdentifier {

    override val id: String
        get() = nonPIIIdentifier

    override fun containsPII(): Boolean = false
}
