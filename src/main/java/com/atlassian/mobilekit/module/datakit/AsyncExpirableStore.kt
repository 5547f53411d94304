package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

/**
 * The async version of [BlockingExpirableStore].
 */
interface AsyncExpirableStore {
    /**
     * The async version of [BlockingExpirableStore.get].
     */
    suspend fun <T> getAsync(key: ExpirableKey<T>): Result<Expirable<T>?>

    /**
     * The async version of [BlockingExpirableStore.put].
     */
    suspend fun <T> putAsync(key: ExpirableKey<T>, value: T, expiration: Expiration = Expiration.default): Result<Unit>

    /**
     * The async version of [BlockingExpirableStore.remove].
     */
    suspend fun <T> removeAsync(key: ExpirableKey<T>): Result<Unit>
}
