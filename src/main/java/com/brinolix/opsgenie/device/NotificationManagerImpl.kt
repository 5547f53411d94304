/*
 * Posts app notifications through the Android system notification service, but only while
 * notification permission is granted. When a built notification asks for volume configuration, the
 * sound manager runs on the volume-control scheduler and its result comes back on the main thread.
 * If any sound level was reset and the preference allows it, a silent notice about the change is
 * posted first, then the original notification. Each post is tried with its custom sound and then
 * retried with a copy built without it, and a group summary follows only when the main post
 * succeeded. Cancelling a notification also cancels any group summary left without members.
 */
package com.brinolix.opsgenie.device

import android.app.Notification
import android.content.Context
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.di.qualifier.VolumeControl
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.OGPermission
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.brinolix.opsgenie.domain.manager.SoundLevelResetInformation
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.notification.NotificationBuilder
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.notification.OGNotification
import com.brinolix.opsgenie.notification.payload.VolumeMaximizedNotificationPayload
import com.brinolix.opsgenie.notification.template.VolumeChangedNotificationTemplate
import com.brinolix.opsgenie.util.extentions.safeLet
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(scope = AppScope::class)
@Singleton
class NotificationManagerImpl @Inject constructor(
    private val context: Context,
    private val deviceManager: DeviceManager,
    private val devicePreferencesRepository: DevicePreferencesRepository,
    private val notificationSoundManager: NotificationSoundManager,
    private val permissionManager: PermissionManager,
    @VolumeControl private val volumeControlScheduler: Scheduler
) : NotificationManager {

    companion object {
        const val TAG = "NotificationManager"

        /**
         * Extras key compared against alert ids when removing the notifications that belong to a
         * given alert.
         */
        const val ALERT_ID = "alertId"
    }

    /**
     * Resolved on first use and then reused for every notify and cancel call.
     */
    private val systemNotificationManager: android.app.NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    override fun show(func: NotificationBuilder.() -> Unit) {
        // Returns without building anything when permission is missing, so callers get no signal
        // that nothing was shown.
        if (!permissionManager.isPermissionGranted(OGPermission.NOTIFICATION)) return

        val ogNotification = NotificationBuilder(context, devicePreferencesRepository, deviceManager).build(func)

        ErrorEventLogger.recordBreadcrumb("Showing notification!")
        // The success path and the error path both post the original notification, so it still
        // appears when volume configuration fails. It is posted only after the asynchronous work
        // finishes.
        if (ogNotification.configureVolume) {
            notificationSoundManager
                .configureVolume()
                .subscribeOn(volumeControlScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe({ soundLevelResetInfo ->
                    if (
                        devicePreferencesRepository.getDeviceNotificationPreferences().isVolumeChangedNotificationEnabled &&
                        (soundLevelResetInfo.interruptionFilter != null || soundLevelResetInfo.notificationVolume != null || soundLevelResetInfo.ringerVolume != null)
                    ) {
                        // Goes through show again, and its template turns configureVolume off, so
                        // this nested call posts directly and cannot start another volume change.
                        showVolumeChangedNotification(soundLevelResetInfo)
                    }
                    showOgNotification(ogNotification)
                    ErrorEventLogger.recordBreadcrumb("Finished setVolumeMax")
                }, { exception ->
                    showOgNotification(ogNotification)
                    ErrorEventLogger.recordBreadcrumb("Failed in setVolumeMax", mapOf("message" to (exception.localizedMessage ?: "localizedMessage is null")))
                }
                )
        } else {
            showOgNotification(ogNotification)
        }
    }

    private fun showOgNotification(ogNotification: OGNotification) {
        if (showNotification(ogNotification)) {
            showSummaryNotification(ogNotification)
        }
    }

    private fun showVolumeChangedNotification(soundLevelResetInformation: SoundLevelResetInformation) {
        show {
            // The duration falls back to 15000 ms when the reset information carries none.
            template = VolumeChangedNotificationTemplate(VolumeMaximizedNotificationPayload(CustomerIdentifier.UNKNOWN, soundLevelResetInformation.durationInMillis ?: 15000L))
            configureVolume = false
            // A fixed id means a newer volume notice replaces the previous one instead of
            // stacking.
            notificationId = 629
            channelId = NotificationUtil.defaultSilentChannelId
        }
    }

    private fun showNotification(ogNotification: OGNotification): Boolean {
        // Fallback copy of the notification without the custom sound
        val notificationWithoutSound = ogNotification.notificationBuilder.build {
            // This soundless copy is built on every post, even when the first attempt succeeds and
            // the copy goes unused.
            customSoundEnabled = false
        }

        // The result decides whether showOgNotification goes on to post the group summary.
        return notifySafely(ogNotification.notificationId, ogNotification.notification, notificationWithoutSound.notification)
    }

    private fun showSummaryNotification(ogNotification: OGNotification) {
        ogNotification.summaryNotificationId.safeLet(ogNotification.summaryNotification) { summaryNotificationId, summaryNotification ->
            val summaryNotificationWithoutSound = ogNotification.notificationBuilder.build {
                customSoundEnabled = false
            }.summaryNotification ?: summaryNotification

            notifySafely(summaryNotificationId, summaryNotification, summaryNotificationWithoutSound)
        }
    }

    /**
     * Returns true if either attempt completes without throwing and false only when both throw.
     */
    private fun notifySafely(notificationId: Int, notification: Notification, safeNotification: Notification): Boolean {
        return try {
            systemNotificationManager.notify(notificationId, notification)
            true
        } catch (e: Exception) {
            when (e) {
                is SecurityException -> {
                    ErrorEventLogger.logError(e, "Failed at first attempt. Removing sound and trying again!")
                    // A SecurityException also stores a flag asking for read permission; every
                    // other exception is only logged, with the same message.
                    devicePreferencesRepository.putAskForReadPermission(true)
                }
                else -> ErrorEventLogger.logError(e, "Failed at first attempt. Removing sound and trying again!")
            }

            try {
                // Retry with the soundless copy so the notification is still shown
                systemNotificationManager.notify(notificationId, safeNotification)
                true
            } catch (e: Exception) {
                ErrorEventLogger.logError(e, "Failed at soundless attempt. Something is seriously WRONG!")
                false
            }
        }
    }

    override fun removeAlertFromActiveNotifications(alertId: String) {
        systemNotificationManager.activeNotifications?.forEach {
            // Notifications without this extra give null, which never equals the non-null alertId,
            // so they are left alone.
            val notificationAlertId = it.notification.extras?.getString(ALERT_ID)
            if (notificationAlertId == alertId) {
                // Goes through cancel rather than the system manager, so emptied group summaries
                // are cleaned up as well.
                cancel(it.id)
            }
        }
    }

    override fun cancel(notificationId: Int) {
        ErrorEventLogger.recordBreadcrumb("Canceling notification with id $notificationId")
        systemNotificationManager.cancel(notificationId)
        // remainingNotifications maps each group key to the ids of non-summary notifications still
        // active, and groupSummary maps a group key to its summary id. If a group has several
        // summaries, the last one seen wins.
        val remainingNotifications = mutableMapOf<String, MutableList<Int>>()
        val groupSummary = mutableMapOf<String, Int>()

        systemNotificationManager.activeNotifications?.forEach {
            // Skipped so the just-cancelled notification isn't counted as a remaining member, even
            // if the system still lists it.
            if (it.id == notificationId) {
                return@forEach // continue in lambda==forEach
            }
            val groupKey = it.groupKey
            // Summary notifications are told apart by testing the FLAG_GROUP_SUMMARY bit in their
            // flags.
            if (it.notification.flags and Notification.FLAG_GROUP_SUMMARY > 0) {
                groupSummary[it.groupKey] = it.id
            } else {
                if (!remainingNotifications.containsKey(groupKey)) remainingNotifications[groupKey] = mutableListOf()
                remainingNotifications[groupKey]?.add(it.id)
            }
        }

        // Cancel group summaries whose group has no remaining notifications
        for ((groupKey, id) in groupSummary) {
            // For example, if group A has summary 10 and child 5, cancel(5) leaves A with no
            // members, so 10 is cancelled. If child 6 were also active, A would stay in
            // remainingNotifications and 10 would be kept.
            if ((remainingNotifications.containsKey(groupKey))) continue
            systemNotificationManager.cancel(id)
        }
    }
}
