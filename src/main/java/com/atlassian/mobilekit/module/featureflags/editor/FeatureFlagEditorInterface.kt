/*
 * Lists, reads, overrides and restores the flags of one client. The two read methods suspend,
 * while putFlag and restoreFlag are ordinary calls. getFlag may return null.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

/**
 * Reads the flags of one client and overrides them locally.
 */
interface FeatureFlagEditor {
    suspend fun getAllFlags(): List<FeatureFlagData<*>>

    suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>?

    fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>)

    fun <T : Any> restoreFlag(key: FeatureFlagKey<T>)
}
