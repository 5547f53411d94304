/*
 * Builds a fetch result through put calls that each return this response for chaining, holding a
 * version, typed flags and deleted flag identifiers.
 */
package com.atlassian.mobilekit.module.featureflags

class FetcherResponse {
    var version: String? = null
        private set

    val featureFlags: MutableMap<FeatureFlagKey<Any>, FeatureFlag<Any>> = mutableMapOf()

    val deletedFlags: MutableList<String> = mutableListOf()

    fun putVersion(version: String?) = apply {
        this.version = version
    }

    fun putDeletedFlag(identifier: String): FetcherResponse = apply {
        deletedFlags.add(identifier)
    }

    /**
     * Casting to Any lets differently typed flags share one map, while the key's KClass keeps the
     * real type.
     */
    fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>): FetcherResponse = apply {
        @Suppress("UNCHECKED_CAST")
        featureFlags[key as FeatureFlagKey<Any>] = featureFlag as FeatureFlag<Any>
    }
}
