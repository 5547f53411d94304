/*
 * A subject id object carrying the fixed string appTrustCheckStarted.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object AppTrustCheckStartedActionSubjectId : AppTrustAnalyticActionSubjectId("appTrustCheckStarted")
