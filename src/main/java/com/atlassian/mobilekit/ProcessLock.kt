package com.atlassian.mobilekit

/**
 * Executes the block under a file lock and provides
 * a strong guarantee about cross-process synchronization.
 * This guarantee is maintained in the following scenarios:
 *
 * - different process in the same app.
 * - different threads in the same app.
 *
 * All of these similar yet slightly different cases will be executed sequentially.
 *
 * **Consider using a background thread to avoid blocking the UI threads.**
 *
 * You can not return from within the [block]
 */
interface ProcessLock {
    /**
     * Returns the value produced by block; an exception thrown by block reaches the caller.
     */
    fun <T> withLock(block: () -> T): T
}
