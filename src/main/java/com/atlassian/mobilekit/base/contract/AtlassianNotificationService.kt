package com.atlassian.mobilekit.base.contract

/**
 * This is service which can be used to show [AtlassianNotification] inside application.
 */
interface AtlassianNotificationService {
    /**
     * The returned id, together with the notification's uniqueTag, is what hideNotification
     * expects.
     */
    fun showNotification(notification: AtlassianNotification<out AtlassianNotificationType>): Int
    fun hideNotification(notificationId: Int, uniqueTag: String)
}
