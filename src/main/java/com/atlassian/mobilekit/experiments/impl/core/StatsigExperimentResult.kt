/*
 * Presents a Statsig DynamicConfig as an experiment result, adding membership and activity flags
 * to the same typed reads that StatsigDynamicConfigResult offers. Every member forwards to the
 * wrapped config when accessed, and the class keeps no state of its own.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.statsig.androidsdk.DynamicConfig

internal class StatsigExperimentResult(private val dynamicConfig: DynamicConfig) : ExperimentResult {
    override val name: String
        get() = dynamicConfig.name
    /**
     * Both flags are read from the Statsig config on each access rather than stored.
     */
    override val isUserInExperiment: Boolean
        get() = dynamicConfig.getIsUserInExperiment()
    override val isExperimentActive: Boolean
        get() = dynamicConfig.getIsExperimentActive()

    /**
     * Rebuilt on each read from the Statsig details, with the reason mapped through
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

    override fun getMap(key: String, default: Map<String, Any>?): Map<String, Any>? = dynamicConfig.getDictionary(key, default)

    /**
     * A nested value comes back as a StatsigDynamicConfigResult, not as an experiment result, so
     * it has no membership flags; a missing key gives null.
     */
    override fun getDynamicConfigResult(key: String): DynamicConfigResult? {
        return dynamicConfig.getConfig(key)?.let { newConfig ->
            StatsigDynamicConfigResult(newConfig)
        }
    }

    /**
     * Returns dynamicConfig.value directly; this class makes no copy of it.
     */
    override fun getJSON(): Map<String, Any> = dynamicConfig.value
}
