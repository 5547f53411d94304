/*
 * Immutable stored snapshot of device notification settings, converted to and from the domain
 * model by the two mappers.
 */
package com.brinolix.opsgenie.data.local.model

data class DeviceNotificationPreferencesLocal(
    val notificationVolume: Int,
    val isVibrationEnabled: Boolean,
    val isOverwriteVolumeEnabled: Boolean,
    val isInsistentNotificationEnabled: Boolean,
    val isVolumeMaximizedNotificationEnabled: Boolean
)
