/*
 * Stores concurrently running experiences keyed by experienceId, and can list the running and the
 * stale ones. default builds a store backed by the database's DAO.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import java.util.UUID

interface ConcurrentExperienceTrackerStore {
    fun add(experienceId: String, name: String, type: String, currentTimeMillis: Long)
    fun runningExperiences(): List<ConcurrentSessionEvent>

    fun removeFromCurrentSession(experienceId: String): ConcurrentSessionEvent?
    fun remove(experienceId: String)
    fun staleExperiences(): List<ConcurrentSessionEvent>

    companion object {
        // Each call generates a new random UUID string, so two stores built on the same database
        // get different identifiers.
        internal fun default(database: ExperienceTrackerDatabase): ConcurrentExperienceTrackerStore {
            return DefaultConcurrentExperienceTrackerStore(
                UUID.randomUUID().toString(),
                database.concurrentExperienceTrackerDao()
            )
        }
    }
}
