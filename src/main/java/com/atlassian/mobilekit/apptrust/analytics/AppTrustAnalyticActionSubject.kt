/*
 * Action subjects for analytics events, each carrying the name sent to tracking.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal enum class AppTrustAnalyticActionSubject(val subjectName: String) {
    NONE("none"),
    SUCCESS("success"),
    FAIL("fail"),
    MOBILE_APP_TRUST_LIB("mobileAppTrustLib")
}
