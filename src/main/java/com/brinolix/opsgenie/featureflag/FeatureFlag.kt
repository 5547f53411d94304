/*
 * Declares flags with their remote key, minimum SDK, description and fallback value.
 */
package com.brinolix.opsgenie.featureflag

enum class FeatureFlag(
    val key: String,
    val minSdk: Int = 0,
    val explanation: String,
    val enableIfNotLoaded: Boolean = false
)
