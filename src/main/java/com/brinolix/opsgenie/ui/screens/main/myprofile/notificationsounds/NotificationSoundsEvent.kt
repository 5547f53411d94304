/*
 * Events the notification sounds screen can raise: two ask for a permission dialog, and two carry
 * the tapped warning or ringtone row so its target is known.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds

import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem
import com.brinolix.stategenie.Event

sealed class NotificationSoundsEvent : Event {

    object ReadPermissionDialog : NotificationSoundsEvent()

    object SoundPermissionDialog : NotificationSoundsEvent()

    data class WarningClicked(val item: NotificationSoundItem.Warning) : NotificationSoundsEvent()

    data class RingtoneSelect(val item: NotificationSoundItem.Sound) : NotificationSoundsEvent()

}
