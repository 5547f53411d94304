/*
 * Mirrors the server's notification preferences into Android notification channels for one
 * account's customer, working only through the system NotificationManager. A group or channel
 * belongs to a customer when its group id begins with the customer id followed by " - ".
 * getChannels and getChannelGroups filter on that prefix, and updateChannels uses those results to
 * decide what to delete. The default-channel getters and updateChannels all run
 * setDefaultChannelIfNotFound first, so the default and silent channels exist before either is
 * read.
 */
package com.brinolix.opsgenie.device

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.Context
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.manager.NotificationChannelManager
import com.brinolix.opsgenie.domain.model.Preference
import com.brinolix.opsgenie.domain.model.Rule
import com.brinolix.opsgenie.notification.NotificationChannelBuilder
import com.brinolix.opsgenie.notification.NotificationChannelSound
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.util.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps one channel group per notification preference of a customer, and in it one channel per
 * rule that notifies this device, with the rule's sound. Besides these, the default and the
 * silent channel always exist.
 */
@Singleton
class NotificationChannelManagerImpl @Inject constructor(
    private val context: Context,
    private val resourceProvider: ResourceProvider
) : NotificationChannelManager {

    /**
     * The service is fetched on first use rather than at construction, so creating the manager
     * does not touch the system service.
     */
    private val systemNotificationManager: android.app.NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    /**
     * A channel with a null group fails the null-safe check and is left out. For example, customer
     * id 42 keeps only channels whose group starts with "42 - ".
     */
    override fun getChannels(account: Account): MutableList<NotificationChannel> {
        val groupPrefix = groupPrefix(account)
        return systemNotificationManager.notificationChannels
            .filter { it.group?.startsWith(groupPrefix) == true }
            .toMutableList()
    }

    override fun getChannelGroups(account: Account): List<NotificationChannelGroup> {
        val groupPrefix = groupPrefix(account)
        return systemNotificationManager.notificationChannelGroups.filter { it.id.startsWith(groupPrefix) }
    }

    /**
     * An exact id match wins. Otherwise the method takes the first channel whose id is the given
     * id plus " - " and some suffix, so a rule id finds its channel whatever sound suffix that
     * channel carries.
     */
    override fun getChannel(channelId: String): NotificationChannel? =
        systemNotificationManager.getNotificationChannel(channelId)
            ?: systemNotificationManager.notificationChannels.firstOrNull { it.id.startsWith("$channelId - ") }

    override fun getDefaultChannel(): NotificationChannel {
        setDefaultChannelIfNotFound()
        return systemNotificationManager.getNotificationChannel(NotificationUtil.defaultChannelId)
    }

    override fun getDefaultSilentChannel(): NotificationChannel {
        setDefaultChannelIfNotFound()
        return systemNotificationManager.getNotificationChannel(NotificationUtil.defaultSilentChannelId)
    }

    /**
     * Creates the channels the server lists and removes this customer's channels and groups it no
     * longer lists. A channel's sound cannot change once created, and a deleted channel made again
     * under its id comes back with its old settings. So a rule's channel id ends with the rule's
     * sound on the server, and a new sound there gives a new channel; a rule's channel that already
     * has the rule's sound (one the user picked and the app saved) is kept under its id.
     */
    override fun updateChannels(preferences: List<Preference>, account: Account) {
        setDefaultChannelIfNotFound()
        val customerId = account.customer.id
        val groups = preferences.map {
            NotificationChannelGroup(
                NotificationUtil.getGroupId(it.id, customerId),
                NotificationUtil.getGroupName(it.name, account.customer.name)
            )
        }
        val existingChannels = getChannels(account)
        val channels = preferences.flatMap { preference ->
            preference.rules.orEmpty().filter { it.sameDevice == true }.map { rule ->
                val ruleChannelId = NotificationUtil.getChannelId(rule.id, customerId)
                fun build(id: String) = NotificationChannelBuilder().build {
                    setId(id)
                    setName(NotificationUtil.getChannelName(rule))
                    setImportance(android.app.NotificationManager.IMPORTANCE_HIGH)
                    setGroupId(NotificationUtil.getGroupId(preference.id, customerId))
                    setSound(rule.channelSound())
                }
                // The id carries the server's sound name: rule channel id R with mobileSound
                // "bell" gives "R - bell", and a null mobileSound gives "R - null".
                val channel = build("$ruleChannelId - ${rule.mobileSound}")
                // An existing channel of this rule, under the bare id or any sound suffix, is
                // reused only when its sound equals the freshly built one's.
                val kept = existingChannels.firstOrNull {
                    (it.id == ruleChannelId || it.id.startsWith("$ruleChannelId - ")) && it.sound == channel.sound
                }
                if (kept == null) channel else build(kept.id)
            }
        }
        val channelsById = channels.associateBy { it.id }
        existingChannels.forEach { existing ->
            val channel = channelsById[existing.id]
            // An existing channel survives only when the new list has its id with the same sound.
            // Every other one is deleted, including each channel of a rule no longer marked for
            // this device.
            if (channel == null || channel.sound != existing.sound) {
                systemNotificationManager.deleteNotificationChannel(existing.id)
            }
        }
        val groupIds = groups.map { it.id }.toSet()
        // An empty preference list leaves no group ids, so every group of this customer is
        // deleted.
        getChannelGroups(account).filter { it.id !in groupIds }.forEach {
            systemNotificationManager.deleteNotificationChannelGroup(it.id)
        }
        // Groups are created before channels because each channel refers to its group id.
        systemNotificationManager.createNotificationChannelGroups(groups)
        systemNotificationManager.createNotificationChannels(channels)
    }

    /**
     * Each default channel is created only when it is absent, so later user changes to it are not
     * overwritten on each call.
     */
    override fun setDefaultChannelIfNotFound() {
        if (systemNotificationManager.getNotificationChannel(NotificationUtil.defaultChannelId) == null) {
            systemNotificationManager.createNotificationChannel(
                NotificationChannelBuilder().build {
                    setId(NotificationUtil.defaultChannelId)
                    setName(NotificationUtil.defaultChannelName)
                    setImportance(android.app.NotificationManager.IMPORTANCE_HIGH)
                }.apply { description = resourceProvider.getString(R.string.default_channel_desc) }
            )
        }
        if (systemNotificationManager.getNotificationChannel(NotificationUtil.defaultSilentChannelId) == null) {
            systemNotificationManager.createNotificationChannel(
                NotificationChannelBuilder().build {
                    setId(NotificationUtil.defaultSilentChannelId)
                    setName(NotificationUtil.defaultSilentChannelName)
                    setImportance(android.app.NotificationManager.IMPORTANCE_DEFAULT)
                    setSound(NotificationChannelSound.Silent)
                }
            )
        }
    }

    private fun groupPrefix(account: Account) = "${account.customer.id} - "

    /**
     * Maps the server's sound name. The silent constant is checked first; null, empty or "default"
     * then gives the system default. Any other name gives its ringtone Uri, falling back to silent
     * when getSoundUri returns null.
     */
    private fun Rule.channelSound(): NotificationChannelSound {
        val sound = mobileSound
        return when {
            sound == NotificationUtil.SILENT_SOUND -> NotificationChannelSound.Silent
            sound.isNullOrEmpty() || sound == "default" -> NotificationChannelSound.Default
            else -> NotificationUtil.getSoundUri(sound)?.let { NotificationChannelSound.Ringtone(it) }
                ?: NotificationChannelSound.Silent
        }
    }
}
