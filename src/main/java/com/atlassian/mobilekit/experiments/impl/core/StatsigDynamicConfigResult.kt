/*
 * Wraps a Statsig DynamicConfig behind the library's DynamicConfigResult and forwards every read
 * to it. Each property is a getter, so values come from the wrapped config when they are accessed,
 * and nested configs are wrapped in this same class on demand.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.statsig.androidsdk.DynamicConfig

internal class StatsigDynamicConfigResult(private val dynamicConfig: DynamicConfig) : DynamicConfigResult {
    override val name: String
        get() = dynamicConfig.name

    /**
     * A new EvaluationDetails is built on each read, with the Statsig reason mapped through
     * EvaluationReason.
     */
    @ExperimentalMobileKitApi
    override val evaluationDetails: EvaluationDetails
        get() = EvaluationDetails(dynamicConfig.evaluationDetails)

    override fun getBoolean(key: String, default: Boolean): Boolean = dynamicConfig.getBoolean(key, default)

    override fun getDouble(key: String, default: Double): Double = dynamicConfig.getDouble(key, default)

    override fun getInt(key: String, default: Int): Int = dynamicConfig.getInt(key, default)

    override fun getLong(key: String, default: Long): Long = dynamicConfig.getLong(key, default)

    override fun getString(key: String, default: String?): String? = dynamicConfig.getString(key, default)

    override fun getArray(key: String, default: Array<out Any?>?): Array<out Any?>? = dynamicConfig.getArray(key, default)

    /**
     * Map values come from Statsig's getDictionary; as in the other getters, the default is passed
     * on unchanged.
     */
    override fun getMap(key: String, default: Map<String, Any>?): Map<String, Any>? = dynamicConfig.getDictionary(key, default)

    /**
     * Gives null when Statsig has no nested config for the key; otherwise wraps it in a new
     * instance.
     */
    override fun getDynamicConfigResult(key: String): DynamicConfigResult? {
        return dynamicConfig.getConfig(key)?.let { newConfig ->
            StatsigDynamicConfigResult(newConfig)
        }
    }

    override fun getJSON(): Map<String, Any> = dynamicConfig.value
}
