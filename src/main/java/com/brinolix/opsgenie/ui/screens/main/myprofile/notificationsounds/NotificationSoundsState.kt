/*
 * Immutable screen state: whether a request is still running (true by default), the device's
 * notification preferences, and the ringtone rows to list.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.stategenie.State

data class NotificationSoundsState(
        val ongoingRequest: Boolean = true,
        val notificationPreferences: DeviceNotificationPreferences,
        val soundItems: List<NotificationSoundItem.Sound> = emptyList()
) : State
