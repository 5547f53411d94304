package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

/**
 * The async version of [BlockingDataPurger].
 */
interface AsyncDataPurger {
    /**
     * The async version of [BlockingDataPurger.removeAll].
     */
    suspend fun removeAllAsync(): Result<Unit>
}
