package com.atlassian.mobilekit.module.featureflags.store

/**
 * Values shared by every feature flag client of the app.
 */
internal interface SharedFeatureFlagStore {
    val sharedUUID: String

    var removeExpiredStoreTime: Long
}
