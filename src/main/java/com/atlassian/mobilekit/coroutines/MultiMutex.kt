package com.atlassian.mobilekit.coroutines

/**
 * Basically a construct that is similar to [Mutex] so you can have multiple mutexes accessed by key.
 */
interface MultiMutex {
    /**
     * Blocks sharing a key run one at a time, like Mutex.withLock.
     */
    suspend fun <T> withLock(key: String? = null, block: () -> T): T
}
