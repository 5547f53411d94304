/*
 * Holds sound settings keyed by channel id, diffed by NotificationChannelBackupWorker.enqueue.
 */
package com.brinolix.opsgenie.worker

data class NotificationChannelSoundSettings(
    val channels: Map<String, SoundSetting>
)
