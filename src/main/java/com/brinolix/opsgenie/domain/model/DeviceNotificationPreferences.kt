/*
 * Groups a device's notification settings: an integer volume plus four boolean switches, all
 * required with no defaults.
 */
package com.brinolix.opsgenie.domain.model

data class DeviceNotificationPreferences(
        val notificationVolume: Int,
        val isVibrationEnabled: Boolean,
        val isOverwriteVolumeEnabled: Boolean,
        val isInsistentNotificationEnabled: Boolean,
        val isVolumeChangedNotificationEnabled: Boolean,
)
