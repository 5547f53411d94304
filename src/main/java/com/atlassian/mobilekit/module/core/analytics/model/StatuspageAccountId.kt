/*
 * Identifies a Statuspage user by its raw id, with id type "statuspage", and reports that it holds
 * no personal data.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

public data class StatuspageAccountId(
    private val identifier: String,
) : UserIdentifier {

    override val userIdType: String
        get() = "statuspage"

    override val id: String
        get() = identifier

    override fun containsPII(): Boolean = false
}
