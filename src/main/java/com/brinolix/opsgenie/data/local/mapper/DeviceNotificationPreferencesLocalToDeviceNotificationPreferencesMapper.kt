/*
 * Converts the stored form of device notification preferences into the domain model, copying each
 * field straight across.
 */
package com.brinolix.opsgenie.data.local.mapper

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal
import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state, so one shared instance serves every injection point.
 */
@Singleton
class DeviceNotificationPreferencesLocalToDeviceNotificationPreferencesMapper @Inject constructor() :
    Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences> {

    /**
     * Copies every field unchanged, except that the stored isVolumeMaximizedNotificationEnabled
     * flag becomes the domain's isVolumeChangedNotificationEnabled.
     */
    override fun map(obj: DeviceNotificationPreferencesLocal): DeviceNotificationPreferences =
        DeviceNotificationPreferences(
            notificationVolume = obj.notificationVolume,
            isVibrationEnabled = obj.isVibrationEnabled,
            isOverwriteVolumeEnabled = obj.isOverwriteVolumeEnabled,
            isInsistentNotificationEnabled = obj.isInsistentNotificationEnabled,
            isVolumeChangedNotificationEnabled = obj.isVolumeMaximizedNotificationEnabled
        )
}
