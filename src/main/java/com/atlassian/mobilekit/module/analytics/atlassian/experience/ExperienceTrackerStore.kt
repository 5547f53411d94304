package com.atlassian.mobilekit.module.analytics.atlassian.experience

import java.util.UUID

/**
 * Keeps track of the currently running experience events.
 */
internal interface ExperienceTrackerStore {

    companion object {
        /**
         * Each store gets a fresh random session id. Rows written by a store created earlier, even
         * from the same database, show up as staleExperiences() here and never as
         * runningExperiences().
         */
        fun default(database: ExperienceTrackerDatabase): ExperienceTrackerStore {
            val sessionId = UUID.randomUUID().toString()
            return DefaultExperienceTrackerStore(
                    sessionId,
                    database.experienceTrackerDao()
            )
        }
    }

    /**
     * Returns an event with `name` and `type` in the current session or adds it to the store.
     *
     * @param name of the event.
     * @param type of the event.
     * @param currentTimeMillis in UTC of the event.
     * @param experienceId of the event.
     * @return the [SessionEvent] with specified `name` and `type` if it exists in the store (was not added). Otherwise, it adds `name`
     * `type` `currentTimeMillis` and `experienceId` returning `null`.
     */
    fun findOrAdd(name: String, type: String, currentTimeMillis: Long, experienceId: String): SessionEvent?

    /**
     * Removes an event from the store.
     *
     * @param name of the event.
     * @param type of the event.
     * @param sessionId of the event.
     */
    fun remove(name: String, type: String, sessionId: String)

    /**
     * Removes an event from the store for the [sessionId] of the current instance and returns it.
     *
     * @param name of the event.
     * @param type of the event.
     * @return reference to the removed event or null if not found.
     */
    fun removeFromCurrentSession(name: String, type: String): SessionEvent?

    /**
     * Checks is event with `name` `type` and `experienceId` exists in the [sessionId] of the current instance of the store.
     *
     * @param name of the event.
     * @param type of the event.
     * @param experienceId of the event.
     * @return true if the event is present in the [sessionId] of the current instance of the store, false otherwise.
     */
    fun findInCurrentSession(name: String, type: String, experienceId: String): Boolean

    /**
     * Queries for all the running experiences for the [sessionId] of the current instance of the store.
     *
     * @return list of all running experiences.
     */
    fun runningExperiences(): List<SessionEvent>

    /**
     * Queries for all the stale experiences which are not from the [sessionId] of the current instance of the store.
     *
     * @return list of all stale experiences.
     */
    fun staleExperiences(): List<SessionEvent>
}
