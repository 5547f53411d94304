/*
 * Groups an event's action, subject, subject id and type, which together decide how it is logged.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal data class AppTrustAnalyticEvent(
    val action: AppTrustAnalyticAction,
    val actionSubject: AppTrustAnalyticActionSubject,
    val actionSubjectId: AppTrustAnalyticActionSubjectId,
    val type: AppTrustAnalyticEventType
)
