package com.brinolix.opsgenie.util.extentions

/**
 * Drops the entries whose value is null, e.g. to leave unset fields out of a request body.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/**
 * The value for key, or defaultValue when the key is absent.
 */
fun <K, V> Map<K, V>.getSafe(key: K, defaultValue: V): V = this[key] ?: defaultValue
