/*
 * Runs blocks one at a time per string key, and a null key runs a block while holding every keyed
 * mutex then in the map. Keyed mutexes are made on demand under providerMutex and
 * reference-counted: acquire counts a caller before it locks, and release uncounts it afterwards.
 */
package com.atlassian.mobilekit.coroutines

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MultiMutexImpl : MultiMutex {

    private val providerMutex = Mutex()
    private val sharedMutexMap = mutableMapOf<String, SharedMutex>()

    override suspend fun <T> withLock(key: String?, block: () -> T) : T {
        return if (key != null) individualLock(key, block) else globalLock(block)
    }

    private suspend fun <T> globalLock(block: () -> T) : T {
        // Holding providerMutex blocks new acquires and releases, so the set of keyed mutexes
        // stays fixed while each one is locked.
        providerMutex.withLock {
            val lockedMutexes = mutableListOf<Mutex>()
            try {
                sharedMutexMap.values.forEach { sharedMutex ->
                    sharedMutex.mutex.lock()
                    lockedMutexes += sharedMutex.mutex
                }
                return block()
            } finally {
                // Unlocks only the mutexes this call locked, so a failure partway through never
                // unlocks one it did not take.
                lockedMutexes.forEach { it.unlock() }
            }
        }
    }

    private suspend fun <T> individualLock(key: String, block: () -> T) : T {
        val mutex = acquire(key)
        try {
            mutex.withLock {
                return block()
            }
        } finally {
            // Runs even when block throws, so the count added by acquire is returned.
            release(key)
        }
    }

    private suspend fun acquire(key: String) : Mutex = providerMutex.withLock {
        sharedMutexMap.getOrPut(key) { SharedMutex() }.also {
            it.referenceCounter += 1
        }.mutex
    }

    private suspend fun release(key: String) {
        providerMutex.withLock {
            sharedMutexMap[key]?.also {
                it.referenceCounter -= 1
                // The count includes callers still waiting on the mutex, so for example one
                // acquire then one release gives 1 then 0, and only then is the entry dropped.
                if (it.referenceCounter <= 0) {
                    sharedMutexMap.remove(key)
                }
            }
        }
    }

    private data class SharedMutex(val mutex: Mutex = Mutex(), var referenceCounter: Int = 0)
}
