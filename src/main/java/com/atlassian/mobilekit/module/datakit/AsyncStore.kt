package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

/**
 * The async version of [BlockingStore].
 */
interface AsyncStore {
    /**
     * The async version of [BlockingStore.get].
     */
    suspend fun <T> getAsync(key: Key<T>): Result<T?>

    /**
     * The async version of [BlockingStore.put].
     */
    suspend fun <T> putAsync(key: Key<T>, value: T): Result<Unit>

    /**
     * The async version of [BlockingStore.remove].
     */
    suspend fun <T> removeAsync(key: Key<T>): Result<Unit>
}
