package com.brinolix.opsgenie.domain.manager

interface PreferenceManager {

    var nightMode: Int

    var isVibrateEnabled: Boolean

    var isOverwriteVolumeEnabled: Boolean

    var isVolumeMaximizedInformativeNotificationEnabled: Boolean

    /**
     * The type is non-null, so this is reset through clearVolumeModifyInformation rather than by
     * assigning null.
     */
    var volumeModifyInformation: SoundLevelResetInformation

    fun clearVolumeModifyInformation()

    /**
     * ReplaceWith lets the IDE rewrite calls to the devicePreferencesRepository method named in
     * the string.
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

    var isLocalAuthEnabled: Boolean

    fun saveBaseUrl(url: String)

    fun getBaseUrl(): String

    fun saveDeviceName(deviceName: String)

    fun getDeviceName(): String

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

    var insistentNotification: Boolean
}
