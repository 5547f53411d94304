/*
 * Persists running experience events through the DAO, scoping each lookup, insert and removal to
 * the session id fixed at construction, so rows written under other session ids appear only
 * through staleExperiences. Each find and the insert or delete after it are separate DAO calls
 * with no locking here, so DatabaseModificationException marks a row that changed between them.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

internal class DefaultExperienceTrackerStore(
        private val sessionId: String,
        private val dao: ExperienceTrackerDao
) : ExperienceTrackerStore {

    class DatabaseModificationException : RuntimeException(
            "Failed to remove an existing event. There is a chance it happens because the instance of\n" +
                    " `DefaultExperienceTrackerStore` is being accessed from multiple threads"
    )

    override fun findOrAdd(
            name: String,
            type: String,
            currentTimeMillis: Long,
            experienceId: String
    ): SessionEvent? {
        /**
         * A found event is returned unchanged and nothing is inserted; a null return means the
         * event was new and has just been stored.
         */
        var event = dao.find(name, type, sessionId)

        if (event == null) {
            val result = dao.insert(
                    SessionEvent(name, type, sessionId, currentTimeMillis, experienceId)
            )

            if (result < 0) {
                throw DatabaseModificationException()
            }
        }

        return event
    }

    /**
     * Uses the sessionId argument rather than the instance's own, so rows from other sessions can
     * be removed too.
     */
    override fun remove(name: String, type: String, sessionId: String) {
        dao.delete(name, type, sessionId)
    }

    override fun removeFromCurrentSession(name: String, type: String): SessionEvent? {
        val event = dao.find(name, type, sessionId)
        if (event != null) {
            // Once find has seen the row, exactly one deleted row is expected; any other count
            // means the row changed in between.
            if (dao.delete(name, type, sessionId) != 1) {
                throw DatabaseModificationException()
            }
        }
        return event
    }

    override fun findInCurrentSession(name: String, type: String, experienceId: String): Boolean {
        return dao.find(name, type, sessionId, experienceId) != null
    }

    override fun runningExperiences(): List<SessionEvent> {
        return dao.all(sessionId)
    }

    override fun staleExperiences(): List<SessionEvent> {
        return dao.others(sessionId)
    }
}
