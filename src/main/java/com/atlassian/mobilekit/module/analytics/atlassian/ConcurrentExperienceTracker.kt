/*
 * Declares the contract for tracking experiences that run side by side, each begun by start and
 * referred to afterwards by the string id it returns. The end calls (success, fail and the abort
 * variants) and the purge and listing queries all take or return plain strings and ExperienceEvent
 * lists. The queries come in deprecated suspend forms and blocking forms, and noOpTracker supplies
 * an implementation that records nothing.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.concurrent.ExecutionException

interface ConcurrentExperienceTracker {

    /**
     * The returned string is the experienceId that success, fail and abort expect.
     */
    fun start(event: ExperienceEvent, attributes: Map<String, Any> = emptyMap()): String

    fun success(experienceId: String, attributes: Map<String, Any> = emptyMap())

    fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any> = emptyMap())

    fun abort(experienceId: String, reason: String, attributes: Map<String, Any> = emptyMap())

    /**
     * Overload of abort that takes a set of strings instead of one experienceId, with one shared
     * reason and attribute map.
     */
    fun abort(events: Set<String>, reason: String, attributes: Map<String, Any> = emptyMap())

    fun abortAll(reason: String, attributes: Map<String, Any> = emptyMap())

    fun replaceTracker(analyticsTracker: AnalyticsTracking)

    @Deprecated(
        "Suspended method doesn't guarantee the sequential order of execution",
        replaceWith = ReplaceWith("purgeStaleExperiencesBlocking()")
    )
    suspend fun purgeStaleExperiences(crashId: String): List<ExperienceEvent>

    /**
     * Blocking form of purgeStaleExperiences; the declared exceptions let Java callers handle an
     * interrupted wait or a failure of the underlying work.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun purgeStaleExperiencesBlocking(crashId: String): List<ExperienceEvent>

    @Deprecated(
        "Suspended method doesn't guarantee the sequential order of execution",
        replaceWith = ReplaceWith("runningExperiencesBlocking()")
    )
    suspend fun runningExperiences(): List<ExperienceEvent>

    @Throws(InterruptedException::class, ExecutionException::class)
    fun runningExperiencesBlocking(): List<ExperienceEvent>

    companion object {
        // Builds a new anonymous object on each call; every query returns an empty list, so
        // callers can use it without null checks.
        fun noOpTracker(): ConcurrentExperienceTracker = object : ConcurrentExperienceTracker {
            @Deprecated(
                "Suspended method doesn't guarantee the sequential order of execution",
                replaceWith = ReplaceWith("purgeStaleExperiencesBlocking()")
            )
            override suspend fun purgeStaleExperiences(crashId: String): List<ExperienceEvent> = emptyList()

            override fun purgeStaleExperiencesBlocking(crashId: String): List<ExperienceEvent> = emptyList()

            @Deprecated(
                "Suspended method doesn't guarantee the sequential order of execution",
                replaceWith = ReplaceWith("runningExperiencesBlocking()")
            )
            override suspend fun runningExperiences(): List<ExperienceEvent> = emptyList()

            override fun runningExperiencesBlocking(): List<ExperienceEvent> = emptyList()

            // The returned id carries no state, and the other methods ignore whatever id they
            // receive.
            override fun start(event: ExperienceEvent, attributes: Map<String, Any>): String {
                // Noop
                return ""
            }

            override fun abort(experienceId: String, reason: String, attributes: Map<String, Any>) {
                // Noop
            }

            override fun abort(events: Set<String>, reason: String, attributes: Map<String, Any>) {
                // Noop
            }

            override fun abortAll(reason: String, attributes: Map<String, Any>) {
                // Noop
            }

            override fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) {
                // Noop
            }

            // The new tracker is dropped, so this object still sends nothing after replacement.
            override fun replaceTracker(analyticsTracker: AnalyticsTracking) {
                // Noop
            }

            override fun success(experienceId: String, attributes: Map<String, Any>) {
                // Noop
            }
        }
    }
}
