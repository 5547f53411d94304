/*
 * Lists the delivery states a responder can be in, each with its wire string and the drawable used
 * to show it.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.R

enum class AlertResponderState(val value: String, val icon: Int) {
    None("", R.drawable.empty),
    Sent("sent", R.drawable.ic_sent),
    Seen("seen", R.drawable.ic_seen),
    Action("action", R.drawable.ic_action),
    NoRule("norule", R.drawable.ic_no_rule),
    Pending("pending", R.drawable.ic_pending),
    Received("received", R.drawable.ic_received),
    Forwarded("forwarded", R.drawable.ic_forward),
    Escalation("escalation", R.drawable.ic_escalation),
    QuietHours("quiethours", R.drawable.ic_quiet_hours),
    SendFailed("sendFailed", R.drawable.ic_send_failed);

    companion object {
        /**
         * Compares against the wire strings with exact, case-sensitive equality, so "sendFailed"
         * matches SendFailed but "sendfailed" does not. Any text that matches nothing falls back
         * to None instead of null.
         */
        fun getType(value: String): AlertResponderState {
            for (type in values()) {
                if (type.value == value) return type
            }
            return None
        }
    }
}
