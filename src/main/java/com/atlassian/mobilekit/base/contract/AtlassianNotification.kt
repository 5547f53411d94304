package com.atlassian.mobilekit.base.contract

import android.os.Bundle

/**
 * Represents notification that will be shown to user.
 * @see AtlassianNotificationService.showNotification
 */
data class AtlassianNotification<T : AtlassianNotificationType>(
    val title: String,
    val text: String,
    val extras: Bundle,
    val type: T,
    val uniqueTag: String
)
