/*
 * Singleton subject id that GASAppTrustEvents attaches to its JWT success event.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object AppTrustJWTSuccessActionSubjectId :
    AppTrustAnalyticActionSubjectId("appTrustJWTSuccess")
