/*
 * Holds one process-wide executor for background list diffing and creates a two-thread pool lazily
 * on the first request.
 */
package com.brinolix.opsgenie.ui.common.widget

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object DiffListExecutor {

    @Volatile
    private var sExecutor: Executor? = null

    fun createExecutor(): Executor {
        // Double-checked locking on the @Volatile field means that concurrent first calls create
        // only one pool.
        return sExecutor ?: synchronized(this) {
            sExecutor ?: Executors.newFixedThreadPool(2).also { sExecutor = it }
        }
    }

    /**
     * Only configs built after this call pick up the new executor.
     */
    @Synchronized
    fun setExecutor(executor: Executor) {
        sExecutor = executor
    }
}
