/*
 * Lists analytics action verbs; each constant carries the string that the analytics code sends as
 * the action name.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

enum class DevicePolicyCoreAction(val actionName: String) {
    READ("read"),
    UPDATE("update"),
    REPORT("report"),
    SHOWN("shown"),
    RECEIVED("received"),
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail")
}
