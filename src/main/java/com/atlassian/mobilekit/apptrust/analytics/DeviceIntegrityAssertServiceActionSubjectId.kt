/*
 * Singleton subject id shared by the three device integrity assert task events.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object DeviceIntegrityAssertServiceActionSubjectId :
    AppTrustAnalyticActionSubjectId("mobileDeviceIntegrityAssertService")
