/*
 * Keeps the failure counters in the qualified PreferenceStore, one entry per id, under a key built
 * from a fixed prefix plus the id.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject

class ScopeExpansionFailureStoreImpl @Inject constructor(
    @ScopeExpansionFailurePreferences
    private val store: PreferenceStore,
) : ScopeExpansionFailureStore {

    override suspend fun getFailureCount(id: String): Int {
        // A missing entry reads as 0, the same as after resetFailureCount removes it.
        return store[newScopeExpansionFailureCountKey(id)]?.count ?: 0
    }

    override suspend fun incrementFailure(id: String) {
        // The lock makes read, add one and write a single step, so two concurrent increments for
        // one id both count; the read and remove paths do not take it.
        store.withLock {
            val key = newScopeExpansionFailureCountKey(id)
            // On the first failure there is no entry, so 0 becomes 1; the next call turns 1 into
            // 2.
            val existingCount: ScopeExpansionFailures = store[key] ?: ScopeExpansionFailures(count = 0)
            val newCount = existingCount.copy(count = existingCount.count + 1)
            store.put(key, newCount)
        }
    }

    override suspend fun resetFailureCount(id: String) {
        store.remove(newScopeExpansionFailureCountKey(id))
    }

    private companion object {
        private fun newScopeExpansionFailureCountKey(accountId: String): Key<ScopeExpansionFailures> {
            return Key("expansion-failure-account#$accountId", ScopeExpansionFailures::class.java)
        }
    }
}
