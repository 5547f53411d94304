/*
 * Stores a pending policy-push flag; reading it suspends, while saving and removing it run
 * asynchronously.
 */
package com.atlassian.mobilekit.devicepolicycore.push

public interface SilentPushNotificationStoreApi {
    public suspend fun getSilentPushNotificationStatus(): SilentPushNotificationStatus
    public fun saveSilentPushNotificationStatusAsync(state: SilentPushNotificationStatus)
    public fun removeSilentPushNotificationStatusAsync()
}
