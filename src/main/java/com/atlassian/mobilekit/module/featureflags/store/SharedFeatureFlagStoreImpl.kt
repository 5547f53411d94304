/*
 * Holds values shared across all feature flag stores in a single preferences file. The first read
 * of sharedUUID generates a random UUID and persists it, so later reads return the same value.
 * removeExpiredStoreTime is a persisted Long that reads as 0 until it is first set.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.util.UUID

internal class SharedFeatureFlagStoreImpl(context: Context, asynchronousWrite: Boolean): SharedFeatureFlagStore {

    private val store: PreferenceStore by lazy {
        SharedPreferenceStore(context, "fx3.shared-feature-flag-store", asynchronousWrite)
    }

    private val uuidKey = Key.create<String>("shared-uuid")
    private val removeExpiredStoreKey = Key.create<Long>("remove-expired-store")

    override val sharedUUID: String
        get() {
            var sharedUUID: String? = store.get(uuidKey)
            // Lazily creates the UUID on first access. Every later read returns the stored value
            // instead of generating a new one.
            if (sharedUUID == null) {
                sharedUUID = UUID.randomUUID().toString()
                store.put(uuidKey, sharedUUID)
            }

            return sharedUUID
        }

    override var removeExpiredStoreTime: Long
        get() {
            // A missing entry reads as 0L.
            return store.get(removeExpiredStoreKey) ?: 0L
        }
        set(value) {
            store.put(removeExpiredStoreKey, value)
        }
}
