/*
 * Gson maps the JSON reply of the feature flag service onto this class.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must handle a reply that omits any of these keys.
 */
internal data class FeatureFlagServiceResponse(
    @SerializedName("featureFlagValues")
    val featureFlagValues: List<FeatureFlagData>? = null,
    @SerializedName("deletedFlags")
    val deletedFlags: List<String>? = null,
    @SerializedName("versionData")
    val versionData: String? = null
)
