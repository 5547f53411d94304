/*
 * Stores and reads device notification preferences and two permission-asked flags through
 * DevicePreferencesLocalDataSource, converting between the domain and local models with the two
 * injected mappers. When the local source has no value, each getter falls back to
 * PreferenceManager and writes the fallback into the local source before returning it.
 * Notification preferences go through resolveDefaults, which also builds the fallback volume from
 * AudioManager. Because of this, the getters can write to storage as a side effect of a read.
 */
package com.brinolix.opsgenie.data.repository

import android.content.Context
import android.media.AudioManager
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.data.local.DevicePreferencesLocalDataSource
import com.brinolix.opsgenie.data.local.model.DeviceNotificationPreferencesLocal
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.model.DeviceNotificationPreferences
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@ContributesBinding(AppScope::class, boundType = DevicePreferencesRepository::class)
class DevicePreferencesDataRepository @Inject constructor(
    private val context: Context,
    private val preferencesManager: PreferenceManager,
    private val devicePrefsLocalDataSource: DevicePreferencesLocalDataSource,
    private val preferencesToPreferencesLocalMapper: Mapper<DeviceNotificationPreferences, DeviceNotificationPreferencesLocal>,
    private val preferencesLocalToPreferencesMapper: Mapper<DeviceNotificationPreferencesLocal, DeviceNotificationPreferences>,
) : DevicePreferencesRepository {

    /**
     * Lazy, so the system service is looked up only when default notification preferences must be
     * built, not when the repository is constructed.
     */
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun putDeviceNotificationPreferences(preferences: DeviceNotificationPreferences) {
        devicePrefsLocalDataSource.putNotificationPreferences(preferencesToPreferencesLocalMapper.map(preferences))
    }

    /**
     * A null result from the local source is not returned as null; resolveDefaults seeds and
     * persists defaults instead.
     */
    override fun getDeviceNotificationPreferences(): DeviceNotificationPreferences {
        return resolveDefaults(devicePrefsLocalDataSource.getNotificationPreferences())
    }

    /**
     * Each emission, including null, passes through resolveDefaults. distinctUntilChanged then
     * drops an emission when its mapped value equals the previous one, so equality depends on
     * DeviceNotificationPreferences.equals.
     */
    override fun getDeviceNotificationPreferencesAsFlow(): Flow<DeviceNotificationPreferences> {
        return devicePrefsLocalDataSource.getNotificationPreferencesAsFlow().map {
            resolveDefaults(it)
        }.distinctUntilChanged()
    }

    override fun putAskForReadPermission(shouldAskForReadPermission: Boolean) {
        devicePrefsLocalDataSource.putAskForReadPermission(shouldAskForReadPermission)
    }

    /**
     * The local value wins when present. Only a null value triggers the PreferenceManager
     * fallback, which is stored through putAskForReadPermission before it is returned.
     */
    override fun shouldAskForReadPermission(): Boolean {
        return devicePrefsLocalDataSource.shouldAskForReadPermission()
            ?: preferencesManager.shouldAskForReadPermission().also {
                putAskForReadPermission(it)
            }
    }

    override fun putDnDPermissionAsked(hasAsked: Boolean) {
        devicePrefsLocalDataSource.putDnDPermissionAsked(hasAsked)
    }

    /**
     * Same fallback pattern as shouldAskForReadPermission, but the seed comes from
     * hasAskedNotificationAccessPermission on PreferenceManager.
     */
    override fun isDnDPermissionAsked(): Boolean {
        return devicePrefsLocalDataSource.isDnDPermissionAsked()
            ?: preferencesManager.hasAskedNotificationAccessPermission().also {
                putDnDPermissionAsked(it)
            }
    }

    /**
     * A non-null prefs is only mapped. A null prefs builds a local model from PreferenceManager,
     * writes it to the local source, and maps that same object, so the stored value and the
     * returned value match.
     */
    internal fun resolveDefaults(prefs: DeviceNotificationPreferencesLocal?): DeviceNotificationPreferences {
        return prefs?.let { preferencesLocalToPreferencesMapper.map(it) } ?: run {
            val prefsLocal = getNotificationPrefsFromPreferenceManager()
            devicePrefsLocalDataSource.putNotificationPreferences(prefsLocal)
            return@run preferencesLocalToPreferencesMapper.map(prefsLocal)
        }
    }

    /**
     * notificationVolume is seeded with the maximum volume of the notification stream, not the
     * current level. The remaining fields are copied from PreferenceManager.
     */
    private fun getNotificationPrefsFromPreferenceManager(): DeviceNotificationPreferencesLocal {
        return DeviceNotificationPreferencesLocal(
            notificationVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
            isVibrationEnabled = preferencesManager.isVibrateEnabled(),
            isOverwriteVolumeEnabled = preferencesManager.isOverwriteVolumeEnabled(),
            isInsistentNotificationEnabled = preferencesManager.getInsistentNotification(),
            isVolumeMaximizedNotificationEnabled = preferencesManager.isVolumeMaximizedInformativeNotificationEnabled()

        )
    }
}
