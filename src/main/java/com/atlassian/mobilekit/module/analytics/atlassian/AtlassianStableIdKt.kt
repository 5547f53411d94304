/*
 * Reads or creates a persistent random stable ID. The public factory opens a private preferences
 * file, preferring device-protected storage. The private overload returns the stored UUID, or
 * generates and saves one under a lock.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.atlassian.mobilekit.ExperimentalMobileKitApi

import java.util.UUID

@ExperimentalMobileKitApi
fun AtlassianStableId(
    context: Context
): AtlassianStableId {
    val deviceProtectedContext = ContextCompat.createDeviceProtectedStorageContext(context)
    // Uses the regular context when no device-protected storage context is available.
    val preferences = (deviceProtectedContext ?: context)
        .getSharedPreferences(STABLE_ID_PREFERENCES, Context.MODE_PRIVATE)
    return AtlassianStableId(preferences)
}

private val STABLE_ID_LOCK = object {}

private const val STABLE_ID_KEY = "com.atlassian.stableID"

private const val STABLE_ID_PREFERENCES = "atlassian_stable_id"

private fun AtlassianStableId(preferences: SharedPreferences): AtlassianStableId {
    val stableId = preferences.getString(STABLE_ID_KEY, null)
    if (stableId != null) {
        return AtlassianStableId(stableId)
    }
    // Double-checked creation: the first read skips locking once an ID exists, and the lock
    // ensures concurrent first callers in this process share one ID.
    synchronized(lock = STABLE_ID_LOCK) {
        // Check again after obtaining the lock. It's possible the value was been written
        // by another thread while we wait for the lock.
        val existingStableId = preferences.getString(STABLE_ID_KEY, null)
        if (existingStableId != null) {
            return AtlassianStableId(existingStableId)
        }
        val atlassianStableId =
            UUID.randomUUID().toString().let(::AtlassianStableId)
        // The edit is applied to the in-memory preferences at once, so a later locked re-check
        // sees the new ID.
        preferences.edit { putString(STABLE_ID_KEY, atlassianStableId.value) }
        return atlassianStableId
    }
}
