/*
 * Builds the flat row list for the notification sounds screen from the state, using a resource
 * provider for labels and the sound manager for permission and volume limits. Rows come in a fixed
 * order: an optional do-not-disturb section, then the insistent notification section, then
 * ringtones when any exist. A new list is built on each call, so it reflects the current state and
 * permission.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.opsgenie.util.ResourceProvider

fun NotificationSoundsState.listItems(
        resourceProvider: ResourceProvider,
        soundManager: NotificationSoundManager,
        shouldEnableDNDFeatures: Boolean
): List<NotificationSoundItem> {
    val items = mutableListOf<NotificationSoundItem>()

    if (shouldEnableDNDFeatures) {
        items.add(NotificationSoundItem.Header(resourceProvider.getString(R.string.sounds_header_dnd)))
        // Override counts as on only when the stored preference is set and the permission is still
        // granted, so a revoked permission shows the switch off and hides its dependent rows.
        val isDndMuteEnabled =
            notificationPreferences.isOverwriteVolumeEnabled && soundManager.isOverridePermissionGranted()
        items.add(NotificationSoundItem.Switch(
            title = resourceProvider.getString(R.string.sounds_allow_set_ringtone_volume),
            isChecked = isDndMuteEnabled,
            type = NotificationSoundItem.Switch.SwitchType.OverrideDND
        ))
        // The volume slider (stored volume against the device maximum) and the silent-notification
        // switch appear only while override is on; with override off the section is just header,
        // switch and warning.
        if (isDndMuteEnabled) {
            items.add(
                NotificationSoundItem.VolumeSlider(
                notificationPreferences.notificationVolume, soundManager.getNotificationMaxVolume()
            )
            )
            items.add(
                NotificationSoundItem.Switch(
                    title = resourceProvider.getString(R.string.sounds_display_informative_silent_notification),
                    isChecked = notificationPreferences.isVolumeChangedNotificationEnabled,
                    type = NotificationSoundItem.Switch.SwitchType.ShowVolumeChangedNotification
                )
            )
        }

        // The warning carries the description text plus a link as its second argument.
        items.add(
            NotificationSoundItem.Warning(
                resourceProvider.getString(R.string.sounds_dnd_description),
                "https://docs.alertapp.example/v1.0/docs/android-app-troubleshooting-notifications"
            )
        )
    }
    items.add(NotificationSoundItem.Header(resourceProvider.getString(R.string.sounds_header_insistent_notifications)))
    items.add(
        NotificationSoundItem.Switch(
            title = resourceProvider.getString(R.string.sounds_allow_insistent_notifications),
            isChecked = notificationPreferences.isInsistentNotificationEnabled,
            type = NotificationSoundItem.Switch.SwitchType.AllowInsistentNotification
        )
    )
    items.add(NotificationSoundItem.Warning(resourceProvider.getString(R.string.sounds_insistent_notifications_description)))

    // The ringtone header is skipped when there are no sound items, so an empty list never shows a
    // lone header.
    if (soundItems.isNotEmpty()) {
        items.add(NotificationSoundItem.Header(resourceProvider.getString(R.string.sounds_header_ringtones)))
        items.addAll(soundItems)
    }

    return items
}
