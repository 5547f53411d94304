package com.atlassian.mobilekit.devicepolicycore.push

/**
 * Entry point for push messages that may carry a MAM policy event.
 */
interface RemoteNotificationsHandlerApi {
    /**
     * @return true, if the notification was a MAM policy event and was handled here
     */
    fun handleRemoteNotification(notificationData: Map<String, String>): Boolean
}
