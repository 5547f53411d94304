/*
 * Derives storage keys and user identity for the feature-flag module, and adds small map and state
 * helpers. A user is reduced to a SHA-256 of an order-independent string, and can first be
 * enriched with device details. The functions keep no shared state, and only getOrPutAtomic locks,
 * on the map it is given.
 */
package com.atlassian.mobilekit.module.featureflags.extensions

import android.content.Context
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.network.toMap
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationState
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetailsProvider

private const val REASON = "_reason"

/**
 * The name is the flag key plus "_reason", so "dark-mode" gives "dark-mode_reason", typed to
 * EvaluationReason.
 */
internal fun Key.Companion.createEvaluationReason(key: String): Key<EvaluationReason> =
    Key(
        key + REASON,
        EvaluationReason::class
    )

/**
 * Hashes the identifier, the sorted additional identifiers and the custom attributes sorted by key,
 * all joined with '-'.
 */
internal fun FeatureFlagUser.computeSHA256Hash() = StringBuilder(identifier.value)
    .append('-')
    .apply {
        // Sorting makes the hash independent of list order, so identifier "u" with ids ["b","a"]
        // builds "u--a-b". A null list leaves just "u-".
        additionalIdentifiers
            ?.map {
                it.value
            }
            ?.sorted()
            ?.forEach {
                append('-')
                append(it)
            }
    }
    .apply {
        // Sorting by key keeps map order from changing the hash. Each value is appended as its
        // text form.
        customAttributes?.toSortedMap()?.forEach { (key, value) ->
            append('-')
            append(key)
            append('-')
            append(value)
        }
    }
    .toString()
    .toSHA256Hash()

/**
 * Updates FeatureFlagUser's attributes. If deviceDetailsAttributes are set, fetch them from device and update existing customAttributes.
 */
internal fun FeatureFlagUser.updateCustomAttributes(context: Context): FeatureFlagUser =
    if (deviceDetailsAttributes != null) {
        val deviceDetails = DeviceDetailsProvider.from(context)
        var newAttributes = deviceDetails.toMap(deviceDetailsAttributes)

        customAttributes?.let {
            // Existing custom attributes are added last, so they win over device details that have
            // the same key.
            newAttributes += it
        }

        // Returns a copy, and the receiver keeps its old attributes.
        copy(customAttributes = newAttributes)
    } else {
        this
    }

internal fun <K, V : Any> MutableMap<K, V>.putNotNull(key: K, value: V?) {
    // A null value leaves any existing entry for the key untouched.
    if (value != null) {
        put(key, value)
    }
}

internal fun <K, V> MutableMap<K, V>.getOrPutAtomic(
    key: K,
    defaultValue: () -> V
) = this[key] ?: synchronized(this) {
    // Checks again under the lock, so a value stored by another caller after the first read is
    // reused, not replaced.
    this[key] ?: defaultValue().also { this[key] = it }
}

/**
 * Exhaustive over both states, so adding a state requires a branch here.
 */
internal fun ApplicationState.toFetcherVisibility() = when (this) {
    ApplicationState.FOREGROUND -> FetcherMetadata.Visibility.VISIBLE
    ApplicationState.BACKGROUND -> FetcherMetadata.Visibility.HIDDEN
}
