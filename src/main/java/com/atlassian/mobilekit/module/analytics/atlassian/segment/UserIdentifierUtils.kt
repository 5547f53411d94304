package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

/**
 * Two users count as the same when they are equal, or when both are non-null with equal id and
 * segmentUserIdType. So distinct instances that match on both do not trigger a new identify.
 */
internal object UserIdentifierUtils {

    /**
     * Check if the two users of type [UserIdentifier] is equal or not.
     */
    internal fun isSameUser(
        firstUser: UserIdentifier?,
        secondUser: UserIdentifier?
    ): Boolean {
        // If the users are equal, return true
        if (firstUser == secondUser) return true

        // If either user is null but not both, they're not the same
        if ((firstUser == null && secondUser != null) || (secondUser == null && firstUser != null)) return false

        // ID and segmentUserIdType should be equal
        return firstUser?.id == secondUser?.id && firstUser?.segmentUserIdType ==
            secondUser?.segmentUserIdType
    }
}
