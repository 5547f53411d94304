/*
 * Builds and parses the channel and group ids and names used for notifications, picks the sound
 * URI to play, and defines the intent extra keys. Ids join two parts with " - ", customer and
 * preference for groups, and the parse helpers split on that separator to take one part back.
 */
package com.brinolix.opsgenie.notification

import android.media.RingtoneManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.net.toUri
import com.brinolix.opsgenie.domain.model.Rule
import kotlin.math.absoluteValue

object NotificationUtil {
    private const val REMINDER_PREFIX = "reminder"
    const val NOTIFICATION_ID = "notificationId"
    const val SUMMARY_NOTIFICATION = "summaryNotification"
    const val VOLUME_MAXIMIZE_NOTIFICATION_ID = 629

    val defaultChannelId get() = "Default"
    val defaultChannelName get() = "Default"

    const val SILENT_SOUND = "Silent"
    val defaultSilentChannelId get() = SILENT_SOUND
    val defaultSilentChannelName get() = SILENT_SOUND

    const val ACTION = "notificationAction"

    const val PAYLOAD = "payload"

    /**
     * A null customerId is interpolated as the text null, e.g. rule "r1" gives "r1 - null";
     * getRuleIdFromChannelId reads back the first part.
     */
    fun getChannelId(ruleId: String, customerId: String? = null) = "$ruleId - $customerId"

    fun getChannelName(rule: Rule, timeUnit: String = "minutes"): String {
        // ruleSendAfter is used when ruleTime is null; timeAmount "5" with unit "MINUTES" gives "5
        // minutes later".
        val ruleTime = rule.ruleTime?.timeAmount ?: rule.ruleSendAfter.toString()
        return if (ruleTime == "0") {
            "Immediately"
        } else {
            "$ruleTime ${timeUnit.lowercase()} later"
        }
    }

    fun getGroupId(preferenceId: String, customerId: String) = "$customerId - $preferenceId"

    fun getGroupName(preferenceName: String, customerName: String) = "$customerName - $preferenceName"

    fun getRuleIdFromChannelId(channelId: String) = channelId.split(" - ").firstOrNull()

    fun getPreferenceIdFromGroupId(groupId: String) = groupId.split(" - ").let {
        if (it.size < 2) null else it[1]
    }

    fun getSoundUri(pushSound: String) = getSoundUriWithDefault(pushSound, "")

    /**
     * Order matters: Silent gives null, any other non-empty value except "default" is parsed as
     * the URI, and only then does an empty defaultSound pick the system notification ringtone.
     */
    fun getSoundUriWithDefault(pushSound: String?, defaultSound: String): Uri? {
        return when {
            pushSound == SILENT_SOUND -> null
            !pushSound.isNullOrEmpty() && "default" != pushSound -> {
                pushSound.toUri()
            }
            defaultSound.isNullOrEmpty() -> {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
            else -> defaultSound.toUri()
        }
    }

    fun getReminderNotificationId(customerId: String) = "$REMINDER_PREFIX$customerId".hashCode().absoluteValue
}
