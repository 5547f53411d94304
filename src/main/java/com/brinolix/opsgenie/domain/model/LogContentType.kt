/*
 * Maps three screen or notification kinds to their display strings.
 */
package com.brinolix.opsgenie.domain.model

enum class LogContentType(val value: String) {
    FRAGMENT("Fragment"),
    ACTIVITY("Activity"),
    NOTIFICATION("Notification")
}
