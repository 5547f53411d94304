/*
 * Posts notifications requested through the AtlassianNotificationService contract and cancels them
 * again by tag and id. showNotification checks the notification permission and maps the type to a
 * channel, creating the session-timeout channel when needed. It then builds a content intent for
 * an activity chosen by type, attaches a delete intent when one can be made, and posts under a
 * random id that it returns. hideNotification removes a notification only when given that same tag
 * and id pair.
 */
package com.brinolix.opsgenie.notification.service

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.makeSessionTimeoutNotificationCancelledIntentOrThrow
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.notification.NotificationBuilder
import com.brinolix.opsgenie.notification.NotificationChannelBuilder
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.pushnavigation.PushNavigationHandlerActivity

import javax.inject.Inject

class DefaultAtlassianNotificationService @Inject constructor(private val context: Context):
    AtlassianNotificationService {

    /**
     * Cancellation matches on both the tag and the id, so both must equal the values used when
     * showNotification posted it.
     */
    override fun hideNotification(notificationId: Int, uniqueTag: String) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(uniqueTag, notificationId)
    }

    override fun showNotification(notification: AtlassianNotification<out AtlassianNotificationType>): Int {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // A missing grant is thrown as SecurityException rather than returned as -1, so
                // callers must handle both outcomes.
                throw SecurityException("Permission POST_NOTIFICATIONS not granted")
            }
        }

        // getChannelId also creates the session-timeout channel as a side effect, so it must run
        // before the builder is given channelId.
        val channelId = getChannelId(notification.type)

        if (channelId == UNKNOWN_CHANNEL_ID) {
            ErrorEventLogger.logError("Unsupported notification type: ${notification.type}")

            // -1 means nothing was posted because the type has no channel.
            return -1
        }

        // The notification's extras are copied into the intent so the target activity can read
        // them when the user taps.
        val intent =
            Intent().setClass(this.context, getNotificationReceivingClass(notification.type))
                .putExtras(notification.extras)

        // The same random value is both the PendingIntent request code and the notification id,
        // which keeps FLAG_UPDATE_CURRENT from overwriting the intent of another posting; the
        // final true asks for a mutable PendingIntent.
        val notificationId = Math.abs(NotificationBuilder.RANDOM.nextInt())
        val pendingIntent = PendingIntentCompat.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
            true
        )

        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_opsgenie)
                .setContentTitle(notification.title)
                .setContentText(notification.text)
                .setPriority(getPriority())
                .setContentIntent(pendingIntent)

        // With auto-cancel, a tap removes the notification, and swiping it away fires the delete
        // intent if one was attached.
        setSessionTimeoutCancelIntent(builder, context, notification)
            .setAutoCancel(true)

        // The uniqueTag and id used here are the pair that hideNotification needs later.
        NotificationManagerCompat.from(context).notify(notification.uniqueTag, notificationId, builder.build())

        return notificationId
    }

    /**
     * Any Throwable from building the session-timeout cancelled intent is swallowed and the delete
     * intent is set to null, so the notification still posts without one.
     */
    private fun setSessionTimeoutCancelIntent(
        builder: NotificationCompat.Builder, context: Context, notification: AtlassianNotification<*>
    ): NotificationCompat.Builder {
        val cancelledIntent = try {
            makeSessionTimeoutNotificationCancelledIntentOrThrow(context, notification)
        } catch (e: Throwable) {
            null
        }

        return builder.setDeleteIntent(cancelledIntent)
    }

    /**
     * Only SessionTimeoutNotificationType opens PushNavigationHandlerActivity; every other type,
     * auth or not, opens MainActivity.
     */
    private fun getNotificationReceivingClass(notificationType: AtlassianNotificationType): Class<out Activity> {
        return when (notificationType) {
            is AuthNotificationType -> return when (notificationType) {
                AuthNotificationType.SessionTimeoutNotificationType -> PushNavigationHandlerActivity::class.java
                else -> MainActivity::class.java
            }
            else -> MainActivity::class.java
        }
    }

    @Suppress("SameReturnValue")
    private fun getPriority(): Int {
        return NotificationCompat.PRIORITY_DEFAULT
    }

    /**
     * Only SessionTimeoutNotificationType yields a real channel; every other type, including other
     * AuthNotificationType values, maps to UNKNOWN_CHANNEL_ID.
     */
    private fun getChannelId(notificationType: AtlassianNotificationType): String {
        return when (notificationType) {
            is AuthNotificationType -> {
                when (notificationType) {
                    AuthNotificationType.SessionTimeoutNotificationType -> {createSessionTimeoutNotificationChannel(); SESSION_TIMEOUT_CHANNEL_ID }
                    else -> UNKNOWN_CHANNEL_ID
                }
            }
            else -> UNKNOWN_CHANNEL_ID
        }
    }

    /**
     * This runs on every session-timeout notification, and creating an existing channel id again
     * does not reset the importance the user has chosen.
     */
    private fun createSessionTimeoutNotificationChannel() {
        val channel = NotificationChannelBuilder().build {
            setId(SESSION_TIMEOUT_CHANNEL_ID)
            setName(SESSION_TIMEOUT_CHANNEL_NAME)
            setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
        }
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    companion object {
        private const val SESSION_TIMEOUT_CHANNEL_ID = "sessionTimeout"

        private const val SESSION_TIMEOUT_CHANNEL_NAME = "Login session timeout"

        /**
         * This is a sentinel that showNotification checks for; it is never registered as a
         * channel.
         */
        private const val UNKNOWN_CHANNEL_ID = "unknown"
    }
}
