/*
 * Declares the app's stored settings, mostly as getter and setter pairs: night mode, vibration,
 * volume override, insistent notifications, local auth, base URL, device name and permission-asked
 * flags. The SoundLevelResetInformation that it saves, reads and clears is the same type that
 * NotificationSoundManager.configureVolume emits.
 */
package com.brinolix.opsgenie.domain.manager

interface PreferenceManager {

    fun getNightMode(): Int
    fun setNightMode(nightMode: Int)

    fun isVibrateEnabled(): Boolean
    fun setVibrateEnabled(enabled: Boolean)

    fun isOverwriteVolumeEnabled(): Boolean
    fun setOverwriteVolumeEnabled(value: Boolean)

    fun isVolumeMaximizedInformativeNotificationEnabled(): Boolean
    fun setVolumeMaximizedInformativeNotificationEnabled(value: Boolean)

    /**
     * The non-null return means an implementation must supply a value even after
     * clearVolumeModifyInformation.
     */
    fun getVolumeModifyInformation(): SoundLevelResetInformation
    fun setVolumeModifyInformation(soundLevelResetInformation: SoundLevelResetInformation)

    fun clearVolumeModifyInformation()

    /**
     * ReplaceWith lets the IDE rewrite each call to the devicePreferencesRepository call named
     * there; the four deprecated members all point to that repository.
     */
    @Deprecated(
        "PreferenceManager is migrating",
        ReplaceWith("devicePreferencesRepository.shouldAskForReadPermission()")
    )
    fun shouldAskForReadPermission(): Boolean

    @Deprecated(
        "PreferenceManager is migrating",
        ReplaceWith("devicePreferencesRepository.putAskForReadPermission(shouldAsk)")
    )
    fun setAskForReadPermission(shouldAsk: Boolean)

    fun isLocalAuthEnabled(): Boolean
    fun setLocalAuthEnabled(enabled: Boolean)

    fun saveBaseUrl(url: String)

    /**
     * Nullable, so callers must handle the case where no URL has been saved.
     */
    fun getBaseUrl(): String?

    fun saveDeviceName(deviceName: String)

    fun getDeviceName(): String?

    @Deprecated(
        "PreferenceManager is migrating",
        ReplaceWith("devicePreferencesRepository.isDnDPermissionAsked()")
    )
    fun hasAskedNotificationAccessPermission(): Boolean

    @Deprecated(
        "PreferenceManager is migrating",
        ReplaceWith("devicePreferencesRepository.putDnDPermissionAsked(hasAsked)")
    )
    fun setHasAskedNotificationAccessPermission(hasAsked: Boolean)

    fun getInsistentNotification(): Boolean
    fun setInsistentNotification(enabled: Boolean)

}
