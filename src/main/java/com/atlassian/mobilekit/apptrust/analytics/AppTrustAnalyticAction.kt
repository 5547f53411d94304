/*
 * Action kinds for analytics events, each carrying the name sent to tracking.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticAction(val actionName: String) {
    NONE("none"),
    REQUEST("request"),
    TASK_START("taskStart"),
    TASK_SUCCESS("taskSuccess"),
    TASK_FAIL("taskFail")
}
