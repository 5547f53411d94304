/*
 * Keeps the latest ScreenEvent in memory and mirrors it, per EMAUKey, into one map that the store
 * holds under a single fixed key. All store access runs on a single-thread executor, so each
 * read-modify-write of that shared map happens one at a time and in submission order. A fair lock
 * guards the in-memory field. Setting and clearing return before the store is written, but a later
 * restore is queued behind them and sees their result.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.EMAULastScreenEventTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock

class EMAUEventLastScreenEventTracker constructor(
    private val store: EMAULastScreenEventTrackerStore,
    private val lastScreenEventPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor()
) {

    private var lastScreenEvent: ScreenEvent? = null
    /**
     * Fair mode hands the lock to the longest-waiting thread.
     */
    private val lastScreenEventLock: ReentrantLock = ReentrantLock(true)
    private val lastScreenEventsKey: String = "lastScreenEvents"

    private inline fun <T> executeWithLock(operation: () -> T): T {
        lastScreenEventLock.lock()
        try {
            return operation()
        } finally {
            lastScreenEventLock.unlock()
        }
    }

    fun restoreLastScreenEvent(id: EMAUKey) {
        executeWithLock {
            // Blocks while holding the lock until every earlier queued write and this read finish;
            // the field becomes null when nothing is stored for the key.
            lastScreenEvent = retrieveLastScreenEvent(id).get()
        }
    }

    fun setLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        executeWithLock {
            // Memory changes at once; the write to the store is only queued.
            this.lastScreenEvent = lastScreenEvent
            storeLastScreenEvent(lastScreenEvent, id)
        }
    }

    fun getLastScreenEvent(): ScreenEvent? = executeWithLock { lastScreenEvent }

    fun clearLastScreenEvent(id: EMAUKey) {
        executeWithLock {
            lastScreenEvent = null
            removeLastScreenEvent(id)
        }
    }

    private fun storeLastScreenEvent(lastScreenEvent: ScreenEvent, id: EMAUKey) {
        lastScreenEventPersistenceSerialQueue.submit {
            // A missing map is treated as empty, so the first save creates it.
            val lastScreenEvents = store.getScreenEvents(lastScreenEventsKey) ?: emptyMap()
            // Adding the pair replaces any entry for the same key and keeps all other keys.
            val updatedLastScreenEventsMap = lastScreenEvents +
                    (id.lastScreenEventStoreKey() to lastScreenEvent.payloadForEMAU())
            store.saveScreenEvents(lastScreenEventsKey, updatedLastScreenEventsMap)
        }
    }

    private fun retrieveLastScreenEvent(id: EMAUKey): Future<ScreenEvent?> {
        return lastScreenEventPersistenceSerialQueue.submit<ScreenEvent?> {
            val screenEvents = store.getScreenEvents(lastScreenEventsKey)
            // A missing map or missing entry gives null rather than an error.
            screenEvents?.get(id.lastScreenEventStoreKey())?.let {
                ScreenEvent.getScreenEvent(it)
            }
        }
    }

    private fun removeLastScreenEvent(id: EMAUKey) {
        lastScreenEventPersistenceSerialQueue.submit {
            val screenEvents = store.getScreenEvents(lastScreenEventsKey)
            // Saves only when the key exists, so clearing an absent entry writes nothing.
            if (screenEvents?.containsKey(id.lastScreenEventStoreKey()) == true) {
                store.saveScreenEvents(
                    lastScreenEventsKey,
                    screenEvents - id.lastScreenEventStoreKey()
                )
            }
        }
    }
}

/**
 * For example, a uniqueKey of "abc" gives "abc-lastScreenEvent".
 */
fun EMAUKey.lastScreenEventStoreKey(): String = "${uniqueKey()}-lastScreenEvent"
