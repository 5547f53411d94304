/*
 * Per-id counter of failed scope expansions, read, incremented and cleared as suspending calls.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

interface ScopeExpansionFailureStore {
    suspend fun getFailureCount(id: String): Int
    suspend fun incrementFailure(id: String)
    suspend fun resetFailureCount(id: String)
}
