/*
 * Log entry kinds, each with its wire string and an icon drawable resource for display.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.R

enum class AlertLogType(val value: String, val iconRes: Int) {
    None("", R.drawable.empty),
    AlertAction("alertAction", R.drawable.ic_action),
    AlertRecipient("alertRecipient", R.drawable.ic_user_f),
    System("system", R.drawable.ic_system),
    Notification("notification", R.drawable.ic_sidebar_alert),
    Comment("comment", R.drawable.ic_note),
    Attachment("attachment", R.drawable.ic_attachment);

    companion object {
        fun getType(value: String): AlertLogType {
            // A string that matches no constant's value, for example "foo", falls back to None.
            return values().find { it.value == value } ?: None
        }
    }
}
