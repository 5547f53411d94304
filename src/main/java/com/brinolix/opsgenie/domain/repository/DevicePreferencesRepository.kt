/*
 * Declares device-local notification settings. The getters and setters return plain values rather
 * than Rx types, so the caller waits for them. getDeviceNotificationPreferencesAsFlow exposes
 * DeviceNotificationPreferences as a Flow for observers.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences
import kotlinx.coroutines.flow.Flow

interface DevicePreferencesRepository {
    fun isDnDPermissionAsked(): Boolean
    fun putDnDPermissionAsked(hasAsked: Boolean)
    fun getDeviceNotificationPreferences(): DeviceNotificationPreferences

    fun putDeviceNotificationPreferences(preferences: DeviceNotificationPreferences)
    fun shouldAskForReadPermission(): Boolean
    fun putAskForReadPermission(shouldAskForReadPermission: Boolean)
    fun getDeviceNotificationPreferencesAsFlow(): Flow<DeviceNotificationPreferences>
}
