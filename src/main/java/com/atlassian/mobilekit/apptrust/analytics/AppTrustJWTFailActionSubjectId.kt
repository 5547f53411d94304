/*
 * A subject id object carrying the fixed string appTrustJWTFail.
 */
package com.atlassian.mobilekit.apptrust.analytics

internal object AppTrustJWTFailActionSubjectId : AppTrustAnalyticActionSubjectId("appTrustJWTFail")
