/*
 * Typed read access by key to a config's values, on top of BaseConfig's name and evaluation
 * details; the typed getters each take a default argument, a key can yield a nested result, and
 * getJSON returns the whole map.
 */
package com.atlassian.mobilekit.experiments

interface DynamicConfigResult : BaseConfig {
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getDouble(key: String, default: Double): Double
    fun getString(key: String, default: String? = null): String?
    fun getArray(key: String, default: Array<out Any?>?): Array<out Any?>?
    fun getMap(key: String, default: Map<String, Any>?): Map<String, Any>?

    /**
     * nesting experiment
     */
    fun getDynamicConfigResult(key: String): DynamicConfigResult?

    /**
     * Returns the full map of values in the config.
     */
    fun getJSON(): Map<String, Any?>
}
