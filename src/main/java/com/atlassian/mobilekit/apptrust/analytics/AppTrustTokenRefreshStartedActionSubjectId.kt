/*
 * Singleton subject id that GASAppTrustEvents attaches to its token refresh started event.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object AppTrustTokenRefreshStartedActionSubjectId :
    AppTrustAnalyticActionSubjectId("appTrustTokenRefreshStarted")
