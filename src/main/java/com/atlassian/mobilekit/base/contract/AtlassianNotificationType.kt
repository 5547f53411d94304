package com.atlassian.mobilekit.base.contract

/**
 * Identifies the kind of an [AtlassianNotification].
 */
interface AtlassianNotificationType {
    /**
     * The string that tells types apart.
     */
    val typeId: String
}
