package com.brinolix.opsgenie.domain.manager

import android.app.NotificationChannel
import android.app.NotificationChannelGroup

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.model.Preference

interface NotificationChannelManager {
    /**
     * Typed MutableList, so callers may edit the result.
     */
    fun getChannels(account: Account): MutableList<NotificationChannel>
    fun getChannelGroups(account: Account): List<NotificationChannelGroup>
    /**
     * The channel of this id, else the one whose id goes on from it with " - " (a rule's channel,
     * whose id ends with the rule's sound). Null when there is neither.
     */
    fun getChannel(channelId: String): NotificationChannel?
    fun getDefaultChannel(): NotificationChannel
    fun getDefaultSilentChannel(): NotificationChannel
    fun updateChannels(preferences: List<Preference>, account: Account)
    fun setDefaultChannelIfNotFound()
}
