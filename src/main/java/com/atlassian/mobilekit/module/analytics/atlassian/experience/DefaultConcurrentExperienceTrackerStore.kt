/*
 * Stores concurrent experience events through the DAO, and every inserted row is stamped with the
 * session id fixed at construction. Running experiences are the rows of that session, and stale
 * experiences are the rows of any other session. Removing a row is a read followed by a delete,
 * and the delete must affect exactly one row.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

class DefaultConcurrentExperienceTrackerStore(
    private val sessionId: String,
    private val dao: ConcurrentExperienceTrackerDao
) : ConcurrentExperienceTrackerStore {

    override fun add(experienceId: String, name: String, type: String, currentTimeMillis: Long) {
        dao.insert(ConcurrentSessionEvent(experienceId, sessionId, name, type, currentTimeMillis))
    }

    override fun remove(experienceId: String) {
        dao.delete(experienceId)
    }

    override fun removeFromCurrentSession(experienceId: String): ConcurrentSessionEvent? {
        val event = dao.find(experienceId) ?: return null
        // If find returned a row but delete reports any count other than 1 (for example 0 when the
        // row disappeared between find and delete), DatabaseModificationException is thrown
        // instead of returning the row.
        return if (dao.delete(experienceId) == 1) event else throw DatabaseModificationException()
    }

    override fun runningExperiences(): List<ConcurrentSessionEvent> {
        return dao.all(sessionId)
    }

    override fun staleExperiences(): List<ConcurrentSessionEvent> {
        return dao.others(sessionId)
    }

    class DatabaseModificationException : RuntimeException("Failed to remove an existing concurrent event. There is a chance it happens because the instance of\n `DefaultConcurrentExperienceTrackerStore` is being accessed from multiple threads")
}
