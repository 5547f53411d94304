package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.concurrent.ExecutionException

/**
 * ExperienceTracker exists so clients can track when a screen or form is successfully loaded
 * by the application.
 *
 * It can be instantiated by the [ExperienceTrackerFactory.create].
 *
 * A started experience event is finished with [success] or [fail], or cancelled with [abort].
 */

interface ExperienceTracker {
    /**
     * Used to replace the AnalyticsTracker for ExperienceTracking.
     * @param analyticsTracker: AnalyticsTracker that needs to replace the existing one
     */
    fun replaceTracker(analyticsTracker: AnalyticsTracking)

    /**
     * Starts tracking for an experience event.
     * @param event: ExperienceEvent to start tracking
     */
    fun start(event: ExperienceEvent, attributes: Map<String, Any> = emptyMap()): String

    /**
     * Starts tracking for an experience that has nested events.
     *
     * @param event: ExperienceEvent main experience to track
     * @param nestedExperienceEvents: ExperienceEvent to track inside the main experience
     */

    fun start(
        event: ExperienceEvent,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any> = emptyMap()
    ): String

    /**
     * Joining to the existing experience event
     * @param event
     * @param experienceId
     */
    fun join(
        event: ExperienceEvent,
        experienceId: String?,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Joining to the specific experience and joining nested experience events to the provided experience event
     *
     * @param event: ExperienceEvent main experience to join
     * @param experienceId: String experienceId of the in-flight experience
     * @param nestedExperienceEvents: ExperienceEvent set of nested experience events to join to the main experience
     */
    fun join(
        event: ExperienceEvent,
        experienceId: String?,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Stops tracking for an experience event.
     * @param event: main experience event
     * @param reason: Reason for the abort
     */
    fun abort(
        event: ExperienceEvent,
        reason: String,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Stops tracking for multiple experience events.
     * @param events: experience events to stop
     * @param reason: Reason for the abort
     */
    fun abort(
        events: Set<ExperienceEvent>,
        reason: String,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Stops tracking for all the experience events.
     * @param reason: Reason for the abort
     */
    fun abortAll(reason: String, attributes: Map<String, Any> = emptyMap())

    /**
     * Fails tracking for an experience event.
     * @param event: main experience event
     * @param error: error attributes to send in the event
     */
    fun fail(
        event: ExperienceEvent,
        error: ExperienceError,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Succeeds tracking for an experience event.
     * @param event: main experience event
     */
    fun success(
        event: ExperienceEvent,
        attributes: Map<String, Any> = emptyMap()
    )

    /**
     * Use this method for purging the experiences that have not been finished yet.
     * @param crashId: identifier of the crash the stale experiences are purged for
     */

    @Deprecated(
        message = "Suspended method doesn't guarantee the sequential order of execution",
        replaceWith = ReplaceWith("purgeStaleExperiencesBlocking()")
    )
    /**
     * The suspending variant gives no ordering guarantee relative to other calls. Prefer the
     * blocking one, which waits for the result and may throw InterruptedException or
     * ExecutionException.
     */
    suspend fun purgeStaleExperiences(crashId: String): List<ExperienceEvent>

    /**
     * Use this method for purging the experiences that have not been finished yet.
     * @param crashId: identifier of the crash the stale experiences are purged for
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun purgeStaleExperiencesBlocking(crashId: String): List<ExperienceEvent>

    /**
     * Use this method for getting the current experiences that have not been finished yet.
     */

    @Deprecated(
        message = "Suspended method doesn't guarantee the sequential order of execution",
        replaceWith = ReplaceWith("runningExperiencesBlocking()")
    )
    /**
     * Same ordering caveat as purgeStaleExperiences. The blocking variant should be used where the
     * result must reflect all earlier calls.
     */
    suspend fun runningExperiences(): List<ExperienceEvent>

    /**
     * Use this method for getting the current experiences that have not been finished yet.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun runningExperiencesBlocking(): List<ExperienceEvent>

    /**
     * Holds a tracker with no side effects, for callers that must hold an ExperienceTracker but
     * should not record or send anything.
     */
    companion object {
        // Every method here ignores its arguments. Nothing is stored, so the query and purge
        // methods can only return empty lists.
        fun noOpTracker(): ExperienceTracker =
            object : ExperienceTracker {
                // Nothing is ever started, so there is never a stale experience to purge for any
                // crashId.
                override suspend fun purgeStaleExperiences(crashId: String): List<ExperienceEvent> =
                    emptyList()
                override fun purgeStaleExperiencesBlocking(crashId: String): List<ExperienceEvent> =
                    emptyList()

                // Always empty, since start never records an experience.
                override suspend fun runningExperiences(): List<ExperienceEvent> = emptyList()
                override fun runningExperiencesBlocking(): List<ExperienceEvent> = emptyList()

                // Returns an empty id instead of a generated one, and records nothing. The same
                // holds for the nested overload below.
                override fun start(
                    event: ExperienceEvent,
                    attributes: Map<String, Any>
                ) = ""

                override fun start(
                    event: ExperienceEvent,
                    nestedExperienceEvents: Set<ExperienceEvent>,
                    attributes: Map<String, Any>
                ) = ""

                // Aborting, failing, succeeding and joining have no experience to act on here, so
                // each returns Unit without effect.
                override fun abort(
                    event: ExperienceEvent,
                    reason: String,
                    attributes: Map<String, Any>
                ) = Unit

                override fun abort(
                    events: Set<ExperienceEvent>,
                    reason: String,
                    attributes: Map<String, Any>
                ) = Unit

                override fun abortAll(reason: String, attributes: Map<String, Any>) = Unit

                override fun fail(
                    event: ExperienceEvent,
                    error: ExperienceError,
                    attributes: Map<String, Any>
                ) = Unit

                override fun join(
                    event: ExperienceEvent,
                    experienceId: String?,
                    attributes: Map<String, Any>
                ) = Unit

                override fun join(
                    event: ExperienceEvent,
                    experienceId: String?,
                    nestedExperienceEvents: Set<ExperienceEvent>,
                    attributes: Map<String, Any>
                ) = Unit

                // The replacement is dropped: this tracker never sends events, so the tracker it
                // would send through does not matter.
                override fun replaceTracker(analyticsTracker: AnalyticsTracking) = Unit

                override fun success(event: ExperienceEvent, attributes: Map<String, Any>) =
                    Unit
            }
    }
}
