/*
 * Stands in for a dynamic config that holds no values. Every typed getter hands back the caller's
 * default, nested lookups resolve to this same object, and the JSON view is empty. Each read of
 * the evaluation details reports an Error reason stamped with the current time.
 * EmptyExperimentResult delegates its config methods here.
 */
package com.atlassian.mobilekit.module.authentication.experiments

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.EvaluationReason

/**
 * Dummy implementation that always returns the given default values.
 */
internal object EmptyDynamicConfigResult : DynamicConfigResult {
    override val name: String = ""

    /**
     * Dummy evaluation details, created anew on every access.
     */
    @ExperimentalMobileKitApi
    override val evaluationDetails: EvaluationDetails
        get() = EvaluationDetails(EvaluationReason.Error, System.currentTimeMillis())

    /**
     * Because this returns itself, chained nested lookups at any depth keep yielding defaults.
     */
    override fun getDynamicConfigResult(key: String): DynamicConfigResult = this
    /**
     * A null default comes back as null.
     */
    override fun getArray(key: String, defaultValue: Array<out Any?>?): Array<out Any?>? = defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue
    override fun getDouble(key: String, defaultValue: Double): Double = defaultValue
    override fun getInt(key: String, defaultValue: Int): Int = defaultValue
    override fun getJSON(): Map<String, Any> = emptyMap()
    override fun getLong(key: String, defaultValue: Long): Long = defaultValue
    override fun getMap(key: String, defaultValue: Map<String, Any>?): Map<String, Any>? = defaultValue
    override fun getString(key: String, defaultValue: String?): String? = defaultValue
}
