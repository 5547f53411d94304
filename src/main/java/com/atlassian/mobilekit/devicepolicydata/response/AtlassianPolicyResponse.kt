/*
 * Merges a list of policies into single effective settings. Boolean restrictions are OR-ed, so any
 * one policy that turns a restriction on wins. Numeric settings take the strictest value: the
 * shortest timeout, or the highest clipboard level and OS floor. Methods that take a predicate
 * first narrow which policies count, and none of the methods read workspaces.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtlassianPolicyResponse(
    val policies: List<MAMPolicyInfo>,
    val workspaces: List<PolicyWorkspace>,
) : Parcelable {
    /**
     * Keeps the smallest non-negative timeout: a value replaces the accumulator only if it lies in
     * [0, acc), so nulls, negatives and values not below the current minimum are skipped. Example:
     * 300, null, 60, -1 gives 60, returned as 60000 ms.
     */
    fun getLocalAuthTimeoutValue(): Long? {
        val maxValue = Int.MAX_VALUE
        val timeoutValue = policies.map { it.policy.localAuthTimeout }.fold(maxValue) { acc, nextValue ->
            when (nextValue) {
                null -> acc
                !in 0 until acc -> acc
                else -> nextValue
            }
        }
        // If the start value survived, no policy set a usable timeout, so null is returned instead
        // of a huge duration.
        return timeoutValue.let {
            if (it < maxValue) TimeUnit.SECONDS.toMillis(timeoutValue.toLong()) else null
        }
    }

    /**
     * Takes the highest clipboard value. With no matching policies the fold stays at
     * Int.MIN_VALUE, and takeIf turns that, like any negative result, into null. Example: 0, 2, 1
     * gives 2.
     */
    fun getClipBoardRestriction(predicate: (MAMPolicyInfo) -> Boolean = { true }): Int? {
        return policies.filter(predicate).map {
            it.policy.clipboardRestrictions
        }.fold(Int.MIN_VALUE) { acc, nextValue ->
            acc.coerceAtLeast(nextValue)
        }.takeIf { it >= 0 }
    }

    fun isDataExportRestricted(predicate: (MAMPolicyInfo) -> Boolean = { true }): Boolean {
        // OR fold: true if any matching policy restricts, false for an empty list.
        return policies.filter(predicate).fold(false) { acc, nextValue -> acc or nextValue.policy.isDataExportRestricted }
    }

    fun isLocalAuthRequired(): Boolean {
        return policies.fold(false) { acc, nextValue -> acc or nextValue.policy.isLocalAuthRequired }
    }

    fun isScreenshotRestricted(predicate: (MAMPolicyInfo) -> Boolean = { true }): Boolean {
        return policies.filter(predicate).fold(false) { acc, nextValue -> acc or nextValue.policy.isScreenshotRestricted }
    }

    fun isCompromisedDeviceRestricted(): Boolean {
        return policies.fold(false) { acc, nextValue -> acc or nextValue.policy.isCompromisedDeviceRestricted }
    }

    fun isDeviceEncryptionRequired(): Boolean {
        return policies.fold(false) { acc, nextValue -> acc or nextValue.policy.isDeviceEncryptionRequired }
    }

    fun getMinOSRestriction(): Int? {
        // The highest parseable minimum Android version wins, and blank or non-numeric strings are
        // skipped. Example: "26", "abc", "28" gives 28; the result is null if none parse.
        return policies.fold(Int.MIN_VALUE) { acc, nextValue ->
            val minVersion = nextValue.policy.androidPlatformVersion?.min?.let {
                if (it.isNotEmpty()) {
                    try {
                        it.toInt()
                    } catch (e: NumberFormatException) {
                        null
                    }
                } else {
                    null
                }
            }
            minVersion?.let { acc.coerceAtLeast(minVersion) } ?: acc
        }.takeIf { it >= 0 }
    }

    fun isAppTrustEnabled(): Boolean {
        return policies.fold(false) { acc, nextValue -> acc or nextValue.policy.isAppTrustEnabled }
    }

    fun isDefault(): Boolean {
        // all returns true for an empty list, so having no policies counts as default.
        return policies.all { it.policy.isDefault() }
    }
}
