package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey

/**
 * Data class used to hold Feature Flag data.
 * Can be used to interact with the [FeatureFlagEditor].
 *
 * @param key A [FeatureFlagKey] definition of the Feature Flag.
 * @param value A current [FeatureFlag] value for the given [key].
 * @param valueOverwritten An optional [FeatureFlag] that can be applied for the given [key],
 * overwriting a value fetched remotely.
 */
public data class FeatureFlagData<T : Any>(
    public val key: FeatureFlagKey<T>,
    public val value: FeatureFlag<T>,
    public val valueOverwritten: FeatureFlag<T>? = null,
)
