/*
 * Names the subjects that device integrity events act on, each with the string sent as the subject
 * name.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

enum class DeviceIntegrityActionSubject(val subjectName: String) {
    ERROR("error"),
    SUCCESS("success"),
    BLOCK("block"),
    NONE("none")
}
