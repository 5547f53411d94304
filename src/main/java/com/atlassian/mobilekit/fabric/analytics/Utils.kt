/*
 * Builds a map, skipping pairs whose key or value is null.
 */
package com.atlassian.mobilekit.fabric.analytics

fun <K, V> notNullMapOf(
    vararg pairs: Pair<K?, V?>
): Map<K, V> = pairs.filter {
    it.first != null && it.second != null
}.toMap() as Map<K, V>
