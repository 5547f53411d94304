/*
 * Singleton subject id shared by the challenge API start, success and fail events.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object ChallengeServiceActionSubjectId :
    AppTrustAnalyticActionSubjectId("mobileChallengeService")
