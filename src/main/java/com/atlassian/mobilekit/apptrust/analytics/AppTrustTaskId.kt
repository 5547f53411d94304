/*
 * Lists three REST API tasks, each holding a fixed camel-case string id.
 */
package com.atlassian.mobilekit.apptrust.analytics

public enum class AppTrustTaskId(public val id: String) {
    CHALLENGE_REST_API("challengeRestApi"),
    ASSERT_REST_API("assertRestApi"),
    DEVICE_INTEGRITY_ASSERT_REST_API("deviceIntegrityAssertRestApi"),
}
