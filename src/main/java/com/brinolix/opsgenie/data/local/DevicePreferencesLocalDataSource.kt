/*
 * Persists the device's notification-preferences object and two permission-prompt flags in one
 * SharedPreferenceStore named "device_preferences", with one typed Key per value.
 */
package com.brinolix.opsgenie.data.local

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DevicePreferencesLocalDataSource @Inject constructor(context: Context) {
    private val store = SharedPreferenceStore(
        context,
        "device_preferences"
    )

    private val notificationPreferencesKey =
        Key("user_notification_preferences", DeviceNotificationPreferencesLocal::class.java)
    /**
     * Boolean::class.javaObjectType is the boxed java.lang.Boolean class, which matches the
     * nullable Boolean? that the getters below return.
     */
    private val askForReadPermissionKey = Key("ask_for_read_permission", Boolean::class.javaObjectType)
    private val isDnDPermissionAskedKey = Key("is_dnd_permission_asked", Boolean::class.javaObjectType)

    fun putNotificationPreferences(notificationPreferences: DeviceNotificationPreferencesLocal) {
        store.put(notificationPreferencesKey, notificationPreferences)
    }

    fun getNotificationPreferences(): DeviceNotificationPreferencesLocal? {
        return store.get(notificationPreferencesKey)
    }

    /**
     * Returns a Flow from the store rather than a one-time read, for callers that follow this key
     * instead of polling getNotificationPreferences.
     */
    fun getNotificationPreferencesAsFlow(): Flow<DeviceNotificationPreferencesLocal?> {
        return store.observe(notificationPreferencesKey)
    }

    /**
     * The nullable result can keep an unset flag apart from a stored false. PreferenceDataManager
     * keeps its own flag under "shouldAskForReadPermission" in separate preferences, so a write
     * through one class is not seen by the other.
     */
    fun shouldAskForReadPermission(): Boolean? {
        return store.get(askForReadPermissionKey)
    }

    fun putAskForReadPermission(askForReadPermission: Boolean) {
        store.put(askForReadPermissionKey, askForReadPermission)
    }

    fun isDnDPermissionAsked(): Boolean? {
        return store.get(isDnDPermissionAskedKey)
    }

    fun putDnDPermissionAsked(isDnDPermissionAsked: Boolean) {
        store.put(isDnDPermissionAskedKey, isDnDPermissionAsked)
    }
}
