/*
 * Names the actions that device integrity events report, each with the lowercase string sent as
 * the action name.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

enum class DeviceIntegrityAction(val actionName: String) {
    NONE("none"),
    REPORT("report"),
    SHOWN("shown"),
    REQUEST("request")
}
