package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

/**
 * The async version of [BlockingExpirableDataPurger].
 */
interface AsyncExpirableDataPurger {
    /**
     * The async version of [BlockingExpirableDataPurger.removeAllExpired].
     */
    suspend fun removeAllExpiredAsync(): Result<Unit>
}
