/*
 * Declares the notification analytics callbacks: receipt, clicks on the notification and its ack,
 * close and mute buttons, dismissal, and success or failure of those actions, of adding a mobile
 * destination and of getting the Firebase token.
 */
package com.brinolix.opsgenie.notification.analytics

import com.brinolix.opsgenie.notification.NotificationReason

/**
 * Track _when_ users clicks a notification, how often a notification is received etc.
 */
interface NotificationAnalyticsTracker {
    fun notificationReceived(reason: NotificationReason)
    fun clickedAckButton()
    fun clickedCloseButton()
    fun clickedMuteButton()
    fun clickedNotification()
    fun dismissedNotification()
    fun executedNotificationActionAck()
    fun executedNotificationActionClose()
    fun executedNotificationActionMute()
    fun executedAddMobileDestination()
    fun executedReceivingFirebaseInstanceToken()
    fun failedNotificationActionAck(error: Throwable)
    fun failedNotificationActionClose(error: Throwable)
    fun failedNotificationActionMute(error: Throwable)
    fun failedAddMobileDestination(error: Throwable)
    /**
     * Only this failure accepts a null error.
     */
    fun failedReceivingFirebaseInstanceToken(error: Throwable?)
}
