/*
 * A sealed base that supplies each event's subject id, sent with UI and operational events.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal sealed class AppTrustAnalyticActionSubjectId(val subjectId: String)
