/*
 * Singleton subject id shared by the Play Integrity API success and fail events.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object PlayIntegrityAPIActionSubjectId :
    AppTrustAnalyticActionSubjectId("mobilePlayIntegrityAPI")
