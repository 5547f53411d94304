package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * The user events are reported for: an id and the kind of id it is.
 */
interface UserIdentifier {
    val userIdType: String

    val id: String

    fun containsPII(): Boolean
}
