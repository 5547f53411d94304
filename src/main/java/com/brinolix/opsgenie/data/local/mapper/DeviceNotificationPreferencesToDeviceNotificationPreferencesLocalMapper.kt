/*
 * Converts domain notification preferences into the stored form and mirrors the opposite mapper,
 * so a round trip through both returns equal values.
 */
package com.brinolix.opsgenie.data.local.mapper

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal
import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one instance is shared by everyone who injects it.
 */
@Singleton
class DeviceNotificationPreferencesToDeviceNotificationPreferencesLocalMapper @Inject constructor() :
    Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal> {

    /**
     * The domain flag isVolumeChangedNotificationEnabled is written to the stored field
     * isVolumeMaximizedNotificationEnabled; every other field keeps its name and value.
     */
    override fun map(obj: DeviceNotificationPreferences): DeviceNotificationPreferencesLocal =
        DeviceNotificationPreferencesLocal(
            notificationVolume = obj.notificationVolume,
            isVibrationEnabled = obj.isVibrationEnabled,
            isOverwriteVolumeEnabled = obj.isOverwriteVolumeEnabled,
            isInsistentNotificationEnabled = obj.isInsistentNotificationEnabled,
            isVolumeMaximizedNotificationEnabled = obj.isVolumeChangedNotificationEnabled
        )
}
