/*
 * Collects channel settings through setter calls in build's block and turns them into a
 * NotificationChannel. Id and name are required, and build throws IllegalArgumentException when
 * either is null or empty. Any field left unset keeps its default. The fields persist between
 * builds, so reusing one builder carries earlier settings into the next channel.
 */
package com.brinolix.opsgenie.notification

import android.app.NotificationChannel
import android.media.AudioAttributes

class NotificationChannelBuilder {
    private var id: String? = null
    private var name: String? = null
    private var notificationChannelSound: NotificationChannelSound = NotificationChannelSound.Default
    /**
     * Unless set, 0 is passed as is, which equals NotificationManager.IMPORTANCE_NONE.
     */
    private var importance: Int = 0
    private var lightsEnabled = true
    private var groupId: String? = null

    fun setId(id: String) {
        this.id = id
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setImportance(importance: Int) {
        this.importance = importance
    }

    fun setSound(notificationChannelSound: NotificationChannelSound) {
        this.notificationChannelSound = notificationChannelSound
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    fun enableLights(enabled: Boolean) {
        lightsEnabled = enabled
    }

    fun build(func: NotificationChannelBuilder.() -> Unit): NotificationChannel {
        this.apply(func)
        return build()
    }

    private fun build(): NotificationChannel {
        // Copying into locals lets the compiler smart-cast them to non-null after the
        // isNullOrEmpty check, which it cannot do for mutable properties.
        val id = id
        val name = name
        if (id.isNullOrEmpty() || name.isNullOrEmpty()) {
            throw IllegalArgumentException("Id or name cannot be null or empty")
        }
        val channel = NotificationChannel(id, name, importance)
        channel.enableLights(lightsEnabled)

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Default leaves the channel's own sound alone. Silent passes a null URI, which turns
        // channel sound off. Ringtone plays the given URI.
        when (val channelSound = notificationChannelSound) {
            NotificationChannelSound.Default -> {
                // Do not set anything.
            }
            is NotificationChannelSound.Ringtone -> {
                channel.setSound(channelSound.uri, audioAttributes)
            }
            NotificationChannelSound.Silent -> {
                channel.setSound(null, audioAttributes)
            }
        }

        // An empty group id is ignored just like a null one.
        groupId?.let {
            if (it.isNotEmpty()) {
                channel.group = it
            }
        }

        return channel
    }
}
