package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem.Sound.ChannelSound
import com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter.NotificationSoundItem.Sound.RemoteSound

internal object DiffCallback : DiffUtil.ItemCallback<NotificationSoundItem>() {
    override fun areItemsTheSame(oldItem: NotificationSoundItem, newItem: NotificationSoundItem): Boolean {
        return when {
            oldItem is ChannelSound && newItem is ChannelSound -> oldItem.channelId == newItem.channelId
            oldItem is RemoteSound && newItem is RemoteSound -> oldItem.groupName == newItem.groupName && oldItem.ruleName == newItem.ruleName
            oldItem is NotificationSoundItem.Header && newItem is NotificationSoundItem.Header -> oldItem.title == newItem.title
            else -> oldItem.key == newItem.key
        }
    }

    override fun areContentsTheSame(oldItem: NotificationSoundItem, newItem: NotificationSoundItem): Boolean {
        return oldItem == newItem
    }
}
