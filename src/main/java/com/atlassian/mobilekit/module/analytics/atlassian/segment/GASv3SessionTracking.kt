/*
 * Keeps one session per product, keyed by the product's unique key, and pushes a session's expiry
 * forward each time its id is asked for. The sessions saved in SessionTrackerStore are loaded on
 * the single-thread queue when the object is built, then merged into the in-memory map on the
 * first synchronized call. Each change is written back by submitting a snapshot to the same queue,
 * so loads and saves run in the order they were submitted.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.SessionTrackerStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.uniqueKey
import com.atlassian.mobilekit.module.core.analytics.model.Product
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class GASv3SessionTracking(
    private val store: SessionTrackerStore,
    private val sessionIdPersistenceSerialQueue: ExecutorService = Executors.newSingleThreadExecutor(),
    private val sessionExpiryTimeMillis: Long = 5 * 60 * 1000
) : SessionTracking {

    private val keyToCurrentSessionIdMap = mutableMapOf<String, Session>()

    /**
     * The load starts at construction but is only awaited on the first getCurrentSessionId or
     * clearCurrentSessionId.
     */
    private var retrievedSessionIds: Future<Map<String, Session>>? = retrieveSavedSessionIds()

    private fun initRetrievedSessionIds() {
        retrievedSessionIds?.let {
            // Blocks until the background load finishes; if the load threw, get rethrows it
            // wrapped in an ExecutionException.
            keyToCurrentSessionIdMap.putAll(it.get())
        }
        // Cleared so that later calls skip the merge and never block on the load again.
        retrievedSessionIds = null
    }

    @Synchronized
    override fun getCurrentSessionId(product: Product): String {
        initRetrievedSessionIds()
        var currentSessionId: Session? = keyToCurrentSessionIdMap[product.uniqueKey()]
        // With the default 5-minute window, a session last used at 10:00 expires at 10:05. A call
        // at 10:06 therefore gets a new id, while a call at 10:04 keeps the old id and moves its
        // expiry to 10:09.
        if (currentSessionId == null || isSessionWindowExpired(currentSessionId)) {
            currentSessionId = generateNewSessionId()
            keyToCurrentSessionIdMap[product.uniqueKey()] = currentSessionId
        } else {
            keyToCurrentSessionIdMap[product.uniqueKey()] = updateSessionExpiry(currentSessionId)
        }
        // Saved on every call, even when only the expiry moved.
        saveCurrentSessionIds()
        return currentSessionId.idString
    }

    @Synchronized
    override fun clearCurrentSessionId(product: Product) {
        initRetrievedSessionIds()
        // Saves only when a session was actually removed.
        keyToCurrentSessionIdMap.remove(product.uniqueKey())?.also { saveCurrentSessionIds() }
    }

    private fun isSessionWindowExpired(session: Session): Boolean {
        return session.expiry < Date().time
    }

    private fun updateSessionExpiry(session: Session): Session {
        return session.copy(expiry = Date().time + sessionExpiryTimeMillis)
    }

    private fun generateNewSessionId(): Session {
        return Date().time.let {
            // The new id is the creation time in milliseconds, and the expiry is counted from that
            // same instant.
            Session(id = it, expiry = it + sessionExpiryTimeMillis)
        }
    }

    private fun retrieveSavedSessionIds(): Future<Map<String, Session>> {
        return sessionIdPersistenceSerialQueue.submit(Callable {
            store.getSessions(ANALYTICS_STORE_KEY_SETTINGS_SESSION) ?: emptyMap<String, Session>()
        })
    }

    private fun saveCurrentSessionIds() {
        // The copy is taken while the lock is held, so the queued write never reads the map while
        // later calls are changing it.
        val copy = HashMap<String, Session>(keyToCurrentSessionIdMap)
        sessionIdPersistenceSerialQueue.submit {
            store.saveSessions(ANALYTICS_STORE_KEY_SETTINGS_SESSION, copy)
        }
    }

    companion object {
        private const val ANALYTICS_STORE_KEY_SETTINGS_SESSION = "analytics.session.ids"
    }
}
