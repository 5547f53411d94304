/*
 * Turns a NotificationTemplate, set up through the build block, into an Android Notification. When
 * the template has summary info it also builds a group summary notification, and it returns both
 * with their ids in an OGNotification. build first applies the caller's block to this instance's
 * mutable fields. buildNotification then adds content, actions and grouping, and buildSummary
 * reuses the same channelId field, which buildNotification may already have reset. Every
 * PendingIntent uses notificationId plus an index as its request code, so the click, each action,
 * the dismiss and the summary intents stay distinct.
 */
package com.brinolix.opsgenie.notification

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver
import com.brinolix.opsgenie.notification.template.Action
import com.brinolix.opsgenie.notification.template.NotificationTemplate
import com.brinolix.opsgenie.notification.template.VolumeChangedNotificationTemplate

import java.util.Random
import kotlin.math.abs

/**
 * Builds both the notification and the summary notification.
 */
class NotificationBuilder(
    private val context: Context,
    private val devicePreferencesRepository: DevicePreferencesRepository,
    private val deviceManager: DeviceManager
) {

    /**
     * Drawn from the shared RANDOM unless the build block overwrites it; it is also the base for
     * every PendingIntent request code made here.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var notificationId = abs(RANDOM.nextInt())

    @Suppress("MemberVisibilityCanBePrivate")
    var channelId: String = NotificationUtil.defaultChannelId

    @Suppress("MemberVisibilityCanBePrivate")
    var sound: String = "default"

    /**
     * A null template is tolerated: title, message and extras become null, no actions are added,
     * no summary is built and the notification is ongoing.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var template: NotificationTemplate<*>? = null

    /**
     * When false, buildNotification overwrites channelId with the default channel id, and the
     * summary then uses that channel as well.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var customSoundEnabled = true

    /**
     * Not read while building; it is only carried into the returned OGNotification.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var configureVolume = true

    /**
     * The block runs before anything is read, so every step sees the fields it sets. The ids are
     * read after building, so they reflect the final state. Without summaryInfo the summary is
     * null and its id is 0.
     */
    fun build(func: NotificationBuilder.() -> Unit): OGNotification {
        this.apply(func)
        val notification = buildNotification()
        val notificationId = notificationId
        val summaryNotification = buildSummary()
        val summaryNotificationId = template?.summaryInfo?.id ?: 0
        val configureVolume = configureVolume

        return OGNotification(
            this,
            notification,
            notificationId,
            summaryNotification,
            summaryNotificationId,
            configureVolume
        )
    }

    private fun buildNotification(): Notification {
        // This assigns the field rather than a local, which is why buildSummary, called
        // afterwards, sees the same channel.
        channelId = if (customSoundEnabled) channelId else NotificationUtil.defaultChannelId

        ErrorEventLogger.recordBreadcrumb(
            "Starting OGNotification build! ChannelId is $channelId, " +
                    "Android version is ${deviceManager.buildVersionSdkInt()}"
        )

        val notificationCompatBuilder = getNotificationCompatBuilder(channelId)

        val deviceNotificationPreferences = devicePreferencesRepository.getDeviceNotificationPreferences()

        addContent(notificationCompatBuilder)
        addActions(notificationCompatBuilder)
        addSummaryInformation(notificationCompatBuilder)

        // A missing template counts as not cancelable, which makes the notification ongoing.
        val cancelable = template?.cancelable ?: false
        notificationCompatBuilder.setOngoing(!cancelable)

        // Volume-change notifications are marked local-only, so they are not bridged to other
        // devices such as wearables.
        if (template is VolumeChangedNotificationTemplate) {
            notificationCompatBuilder.setLocalOnly(true)
        }

        val notification = notificationCompatBuilder.build()
        with(notification) {
            // keep repeating the sound until the user responds
            if (deviceNotificationPreferences.isInsistentNotificationEnabled) {
                // The flag is OR-ed onto the built Notification, so flags the compat builder
                // already set are kept.
                flags = flags or Notification.FLAG_INSISTENT
            }
        }

        return notification
    }

    /**
     * Sub text and group key match those set in buildSummary, which ties this notification to its
     * summary.
     */
    private fun addSummaryInformation(notificationCompatBuilder: NotificationCompat.Builder) {
        template?.summaryInfo?.let {
            notificationCompatBuilder.apply {
                setSubText(it.name)
                setGroup(it.key)
            }
        }
    }

    private fun buildSummary(): Notification? {
        val summaryInfo = template?.summaryInfo ?: return null

        ErrorEventLogger.recordBreadcrumb(
            "Starting Notification Summary build!" +
                    " ChannelId is $channelId, Android version is ${deviceManager.buildVersionSdkInt()}"
        )

        val notificationCompatBuilder = getNotificationCompatBuilder(channelId)

        notificationCompatBuilder.apply {
            setSubText(summaryInfo.name)
            setGroupSummary(true)
            setGroup(summaryInfo.key)
            // With GROUP_ALERT_CHILDREN the summary stays silent and only the child notifications
            // alert.
            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            // Index -1 gives request code notificationId - 1, which stays clear of the child's
            // codes starting at notificationId. isForSummary is true, so receivers can tell the
            // summary tap apart.
            setContentIntent(
                getIntentForAction(
                    true,
                    Action(NotificationActionType.Navigation.AlertList), -1
                )
            )
        }

        val notification = notificationCompatBuilder.build()
        // FLAG_GROUP_SUMMARY is also OR-ed onto the built notification in addition to
        // setGroupSummary.
        notification.flags = notification.flags or Notification.FLAG_GROUP_SUMMARY
        return notification
    }

    private fun getNotificationCompatBuilder(channelId: String): NotificationCompat.Builder {
        // Auto-cancel is off, so tapping does not remove the notification by itself.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_opsgenie)
            .setAutoCancel(false)
    }

    private fun addContent(notificationCompatBuilder: NotificationCompat.Builder) {
        ErrorEventLogger.recordBreadcrumb("Adding content to notification")
        // Title and message go both into the collapsed fields and into the expanded BigTextStyle.
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText(template?.message())
            .setBigContentTitle(template?.title())

        notificationCompatBuilder
            .setContentTitle(template?.title())
            .setContentText(template?.message())
            .setExtras(template?.setExtras())
            .setStyle(bigTextStyle)
    }

    private fun addActions(notificationCompatBuilder: NotificationCompat.Builder) {
        ErrorEventLogger.recordBreadcrumb("Adding actions to notification")

        // Request codes are assigned in order. With a click action and two actions, they are
        // notificationId+0, +1 and +2, and the dismiss intent gets +3. Without a click action, the
        // actions start at +0.
        var index = 0
        template?.clickAction?.let { clickAction ->
            notificationCompatBuilder.setContentIntent(getIntentForAction(false, clickAction, index))
            index++
        }

        template?.actions?.forEach { action ->
            notificationCompatBuilder.addAction(
                action.icon,
                action.title,
                getIntentForAction(false, action, index)
            )
            index++
        }

        // The dismiss broadcast takes the next unused index, so its PendingIntent cannot replace
        // an action's intent under FLAG_UPDATE_CURRENT.
        val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
        val dismissPendingIntent =
            PendingIntent.getBroadcast(
                context,
                notificationId + index,
                dismissIntent,
                immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        notificationCompatBuilder.setDeleteIntent(dismissPendingIntent)
    }

    private fun getIntentForAction(isForSummary: Boolean, action: Action, index: Int): PendingIntent {
        val intent = Intent(context, action.intentReceiverClass)

        // Metadata is attached only when the template has a payload. Otherwise a breadcrumb is
        // logged and the intent still goes out without metadata.
        template?.payload?.let { payload ->
            intent.putNotificationMetadata(notificationId, action.type, payload, isForSummary)
        } ?: ErrorEventLogger.recordBreadcrumb("setAlertNotification template param is null")

        val pendingIntentFlags = immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        // The factory is chosen by the receiver class type, so an Activity opens through
        // getActivity and a Service through getService.
        return when {
            Activity::class.java.isAssignableFrom(action.intentReceiverClass) ->
                PendingIntent.getActivity(
                    context,
                    notificationId + index,
                    intent,
                    pendingIntentFlags
                )

            BroadcastReceiver::class.java.isAssignableFrom(action.intentReceiverClass) ->
                PendingIntent.getBroadcast(
                    context,
                    notificationId + index,
                    intent,
                    pendingIntentFlags
                )

            Service::class.java.isAssignableFrom(action.intentReceiverClass) ->
                PendingIntent.getService(
                    context,
                    notificationId + index,
                    intent, pendingIntentFlags
                )
            else -> {
                // Any other class falls back to a broadcast, and an error is logged.
                ErrorEventLogger.logError(
                    "IntentReceiverClass for Notification action: $action" +
                            " cannot be assigned to any known PendingIntent handler. Using BroadcastReceiver by default."
                )
                PendingIntent.getBroadcast(
                    context,
                    notificationId + index,
                    intent,
                    pendingIntentFlags
                )
            }
        }
    }

    /**
     * FLAG_IMMUTABLE is added only on Android 12 (S) and later. Below that, FLAG_UPDATE_CURRENT is
     * passed unchanged.
     */
    private fun immutableFlags(flags: Int): Int {
        return if (deviceManager.buildVersionSdkInt() >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_IMMUTABLE else flags
    }

    companion object {
        const val DEFAULT_CHANNEL = "Default"
        const val DEFAULT_SILENT_CHANNEL = "Silent"

        /**
         * Seeded once with the current time and shared by all builder instances.
         */
        val RANDOM = Random(System.currentTimeMillis())
        private const val TAG = "OGNotification"
    }
}
