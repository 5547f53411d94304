// Stand-in for the Statsig Android SDK (not served): only the members this project calls.
package com.statsig.androidsdk

/** Why a value is what it is. */
enum class EvaluationReason {
    Bootstrap, Cache, Error, InvalidBootstrap, LocalOverride, Network, NetworkNotModified, Sticky, Uninitialized, Unrecognized
}

data class EvaluationDetails(val reason: EvaluationReason, val time: Long = System.currentTimeMillis())

/** A gate's name and whether it is on. */
class FeatureGate(val name: String, val value: Boolean, val evaluationDetails: EvaluationDetails)

/** A named config or experiment: a JSON-like map of values with typed getters. */
class DynamicConfig(
    val name: String,
    val value: Map<String, Any>,
    val evaluationDetails: EvaluationDetails,
    private val isUserInExperiment: Boolean = false,
    private val isExperimentActive: Boolean = false,
) {
    fun getString(key: String, default: String?): String? = value[key] as? String ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = value[key] as? Boolean ?: default

    fun getInt(key: String, default: Int): Int = (value[key] as? Number)?.toInt() ?: default

    fun getLong(key: String, default: Long): Long = (value[key] as? Number)?.toLong() ?: default

    fun getDouble(key: String, default: Double): Double = (value[key] as? Number)?.toDouble() ?: default

    fun getArray(key: String, default: Array<*>?): Array<*>? = when (val item = value[key]) {
        is Array<*> -> item
        is List<*> -> item.toTypedArray()
        else -> default
    }

    @Suppress("UNCHECKED_CAST")
    fun getDictionary(key: String, default: Map<String, Any>?): Map<String, Any>? =
        value[key] as? Map<String, Any> ?: default

    /** A nested map value as a config of its own, or null. */
    @Suppress("UNCHECKED_CAST")
    fun getConfig(key: String): DynamicConfig? =
        (value[key] as? Map<String, Any>)?.let { DynamicConfig(key, it, evaluationDetails) }

    fun getIsUserInExperiment(): Boolean = isUserInExperiment

    fun getIsExperimentActive(): Boolean = isExperimentActive
}
