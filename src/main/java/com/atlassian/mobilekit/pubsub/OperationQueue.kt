/*
 * Contract for queueing operations, each with an optional error handler that is null by default.
 */
package com.atlassian.mobilekit.pubsub

interface OperationQueue {
    fun enqueue(errorHandler: ((Throwable) -> Unit)? = null, operation: () -> Unit)
}
