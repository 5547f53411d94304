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
     * Null when no channel has this id.
     */
    fun getChannel(channelId: String): NotificationChannel?
    fun getDefaultChannel(): NotificationChannel
    fun getDefaultSilentChannel(): NotificationChannel
    fun updateChannels(preferences: List<Preference>, account: Account)
    fun setDefaultChannelIfNotFound()
}
