/*
 * Runs operations one at a time, in submission order, on a single lazily created background
 * thread; an Exception goes to errorHandler, or is dropped if none is given.
 */
package com.atlassian.mobilekit.pubsub

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class AsyncOperationQueue : OperationQueue {
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun enqueue(errorHandler: ((Throwable) -> Unit)?, operation: () -> Unit) {
        executor.execute {
            try {
                operation()
            } catch (e: Exception) {
                errorHandler?.invoke(e)
            }
        }
    }
}
