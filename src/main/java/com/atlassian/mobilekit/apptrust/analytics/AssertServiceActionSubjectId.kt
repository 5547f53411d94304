/*
 * Singleton subject id shared by the three assert API task events in GASAppTrustEvents.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object AssertServiceActionSubjectId :
    AppTrustAnalyticActionSubjectId("mobileAssertService")
