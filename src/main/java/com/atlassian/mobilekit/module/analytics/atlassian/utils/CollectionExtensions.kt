/*
 * Puts the entry only for a non-null value; a null value leaves the map unchanged.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.utils

fun <K, V> MutableMap<K, V>.putNotNull(key: K, value: V?) {
    value?.let { put(key, it) }
}
