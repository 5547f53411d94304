/*
 * Implements PreferenceManager on an injected SharedPreferences, and Anvil binds it app-wide as a
 * singleton. Each setter writes one key and commits with apply(), so the in-memory value changes
 * at once and the disk write runs in the background. Each getter supplies its own default when the
 * key is absent. Two getters also transform what they read: the base URL gets a scheme when it has
 * none, and the sound-level reset information is kept as Moshi JSON.
 */
package com.brinolix.opsgenie.data.local

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.manager.SoundLevelResetInformation
import com.brinolix.opsgenie.util.moshi
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AppScope::class)
@Singleton
class PreferenceDataManager @Inject constructor(
    private val preferences: SharedPreferences
) : PreferenceManager {

    /**
     * These strings are the names of keys already persisted on devices. Renaming one leaves the
     * old value unreadable, and the getter then falls back to its default.
     */
    companion object {
        private const val KEY_DEVICE_NAME = "deviceName"
        private const val KEY_BASE_URL = "appUrl"
        private const val KEY_OVERWRITE_VOLUME = "overwriteVolume"
        private const val KEY_VIBRATE_ENABLED = "vibrateEnabled"
        private const val KEY_VOLUME_MAXIMIZED_INFORMATIVE_NOTIFICATION =
            "volumeMaximizedInformativeNotification"
        private const val INSISTENT_NOTIFICATION = "insistentNotification"
        private const val KEY_HAS_ASKED_NOTIFICATION_ACCESS_PERMISSION =
            "keyHasAskedNotificationAccessPermission"

        private const val KEY_ENCRYPTED = "_Encrypted"
        private const val VOLUME_MODIFY_INFORMATION = "volumeModifyInformation"
        private const val SOUND_MODE = "soundMode"
        private const val ORIGINAL_VOLUME = "originalVolume"
        private const val INTERRUPTION_FILTER = "interruptionFilter"
        private const val SHOULD_ASK_READ_PERMISSION = "shouldAskForReadPermission"
        private const val NIGHT_MODE = "nightMode"
        private const val LOCAL_AUTH = "localAuth"
        private val TAG = PreferenceDataManager::class.simpleName
    }

    override fun getDeviceName(): String? {
        return preferences.getString(KEY_DEVICE_NAME, null)
    }

    override fun saveDeviceName(deviceName: String) {
        preferences.edit().putString(KEY_DEVICE_NAME, deviceName).apply()
    }

    override fun getBaseUrl(): String? {
        // Stored URLs without a scheme are treated as https
        return preferences.getString(KEY_BASE_URL, null)?.let {
            if (!it.startsWith("https://") && !it.startsWith("http://")) {
                "https://" + it
            } else {
                it
            }
        }
    }

    override fun saveBaseUrl(url: String) {
        preferences.edit().putString(KEY_BASE_URL, url).apply()
    }

    /**
     * Defaults to true, so volume overwriting is on until the user turns it off.
     */
    override fun isOverwriteVolumeEnabled(): Boolean {
        return preferences.getBoolean(KEY_OVERWRITE_VOLUME, true)
    }

    override fun setOverwriteVolumeEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_OVERWRITE_VOLUME, value).apply()
    }

    /**
     * Also defaults to true when the key has never been written.
     */
    override fun isVolumeMaximizedInformativeNotificationEnabled(): Boolean {
        return preferences.getBoolean(KEY_VOLUME_MAXIMIZED_INFORMATIVE_NOTIFICATION, true)
    }

    override fun setVolumeMaximizedInformativeNotificationEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_VOLUME_MAXIMIZED_INFORMATIVE_NOTIFICATION, value).apply()
    }

    /**
     * Vibration is off by default, unlike the two volume settings above.
     */
    override fun isVibrateEnabled(): Boolean {
        return preferences.getBoolean(KEY_VIBRATE_ENABLED, false)
    }

    override fun setVibrateEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_VIBRATE_ENABLED, enabled).apply()
    }

    /**
     * A missing key and JSON that parses to null both give SoundLevelResetInformation(0L).
     * Malformed JSON makes Moshi's fromJson throw, and this method does not catch that.
     */
    override fun getVolumeModifyInformation(): SoundLevelResetInformation {
        val json = preferences.getString(VOLUME_MODIFY_INFORMATION, null)
        return if (json != null) {
            // Each call builds a new adapter from the shared moshi instance. The reader and
            // setVolumeModifyInformation must use the same class for the stored JSON to
            // round-trip.
            val adapter = moshi.adapter(SoundLevelResetInformation::class.java)
            adapter.fromJson(json) ?: SoundLevelResetInformation(0L)
        } else {
            SoundLevelResetInformation(0L)
        }
    }

    override fun setVolumeModifyInformation(soundLevelResetInformation: SoundLevelResetInformation) {
        val adapter = moshi.adapter(SoundLevelResetInformation::class.java)
        val json = adapter.toJson(soundLevelResetInformation)
        preferences.edit().putString(VOLUME_MODIFY_INFORMATION, json).apply()
    }

    /**
     * After removal, getVolumeModifyInformation returns the 0L default again.
     */
    override fun clearVolumeModifyInformation() {
        preferences.edit().remove(VOLUME_MODIFY_INFORMATION).apply()
    }

    override fun hasAskedNotificationAccessPermission(): Boolean {
        return preferences.getBoolean(KEY_HAS_ASKED_NOTIFICATION_ACCESS_PERMISSION, false)
    }

    override fun setHasAskedNotificationAccessPermission(hasAsked: Boolean) {
        preferences.edit()
            .putBoolean(KEY_HAS_ASKED_NOTIFICATION_ACCESS_PERMISSION, hasAsked).apply()
    }

    override fun setAskForReadPermission(shouldAsk: Boolean) {
        preferences.edit().putBoolean(SHOULD_ASK_READ_PERMISSION, shouldAsk).apply()
    }

    /**
     * Defaults to false, so the prompt is skipped unless setAskForReadPermission(true) was called.
     */
    override fun shouldAskForReadPermission(): Boolean {
        return preferences.getBoolean(SHOULD_ASK_READ_PERMISSION, false)
    }

    override fun getInsistentNotification(): Boolean {
        return preferences.getBoolean(INSISTENT_NOTIFICATION, false)
    }

    override fun setInsistentNotification(enabled: Boolean) {
        preferences.edit().putBoolean(INSISTENT_NOTIFICATION, enabled).apply()
    }

    /**
     * Falls back to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM. setNightMode stores any Int
     * without checking, so callers must pass one of the AppCompatDelegate night-mode constants.
     */
    override fun getNightMode(): Int {
        return preferences.getInt(NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    override fun setNightMode(nightMode: Int) {
        preferences.edit().putInt(NIGHT_MODE, nightMode).apply()
    }

    /**
     * Local authentication is off unless it was enabled explicitly.
     */
    override fun isLocalAuthEnabled(): Boolean {
        return preferences.getBoolean(LOCAL_AUTH, false)
    }

    override fun setLocalAuthEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(LOCAL_AUTH, enabled).apply()
    }
}
