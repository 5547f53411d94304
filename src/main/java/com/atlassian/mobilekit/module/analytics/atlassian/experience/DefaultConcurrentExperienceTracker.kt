/*
 * Times user experiences from start to one outcome (success, failure or abort), or to a crash or
 * forgotten purge, and reports each stage as an analytics event through StatelessTracker. Every
 * public call hands its work to the executor, so store updates, listener callbacks and event
 * dispatch run off the caller's thread, in the order the executor runs them. start returns an id
 * at once, but the store entry exists only after its queued task runs; the outcome methods remove
 * that entry and measure duration from its stored start time. The blocking methods wait for their
 * result from the executor, and the suspending methods switch to it as a dispatcher.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTrackerListener
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

/**
 * Holds no experience state of its own: running experiences live in trackerStore.
 * analyticsTracking is a var only so that replaceTracker can swap it on the executor, and
 * currentTimeMillis is injectable so durations can be computed with a fixed clock.
 */
class DefaultConcurrentExperienceTracker(
    private var analyticsTracking: AnalyticsTracking,
    private val productForEventKey: String,
    private val trackerStore: ConcurrentExperienceTrackerStore,
    private val executor: ExecutorService,
    private val defaultScreenTrackingAttributes: Map<String, Any>,
    private val concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
    private val filterPredicate: (ExperienceEvent) -> Boolean,
    private val currentTimeMillis: () -> Long
) : ConcurrentExperienceTracker {

    /**
     * Uses the system clock for experience timing.
     */
    constructor(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        trackerStore: ConcurrentExperienceTrackerStore,
        executor: ExecutorService,
        defaultScreenTrackingAttributes: Map<String, Any>,
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
        filter: (ExperienceEvent) -> Boolean
    ) : this(
        analyticsTracking,
        productForEventKey,
        trackerStore,
        executor,
        defaultScreenTrackingAttributes,
        concurrentExperienceTrackerListener,
        filter,
        System::currentTimeMillis
    )

    @Deprecated(
        replaceWith = ReplaceWith("runningExperiencesBlocking()"),
        message = "Suspended method doesn't guarantee the sequential order of execution"
    )
    /**
     * Runs on the executor as a coroutine dispatcher and maps each stored entry to an
     * ExperienceEvent, dropping its id and start time.
     */
    override suspend fun runningExperiences(): List<ExperienceEvent> = withContext(executor.asCoroutineDispatcher()) {
        trackerStore.runningExperiences().map {
            ExperienceEvent(it.name, it.type)
        }
    }

    /**
     * Submits the read as a task and blocks on get(), so the result reflects every task the
     * executor has already run; a failure inside the task comes back from get() as an
     * ExecutionException.
     */
    override fun runningExperiencesBlocking(): List<ExperienceEvent> = executor.submit(Callable {
        trackerStore.runningExperiences().map {
            ExperienceEvent(it.name, it.type)
        }
    }).get()

    override fun start(event: ExperienceEvent, attributes: Map<String, Any>): String {
        // The id is made on the caller's thread so it can be passed to success, fail or abort
        // before the queued task runs; if the event is then filtered out, the id is never stored
        // and later outcomes for it take the invalid paths.
        val experienceId = generateExperienceId()
        executor.execute {
            if (filterPredicate.invoke(event)) {
                // Stale entries are cleared before the new one is added and are reported as
                // forgotten events, not crashes.
                purgeStaleExperiences()
                // The start time is read when the task runs, not when start was called, so time
                // spent waiting in the executor queue is not counted in the duration.
                val startTimeMillis = currentTimeMillis.invoke()
                trackerStore.add(
                    experienceId = experienceId,
                    name = event.name,
                    type = event.type,
                    currentTimeMillis = startTimeMillis
                )
                concurrentExperienceTrackerListener?.onStart(experienceId, event, attributes)
                StatelessTracker.trackStartEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = event.name,
                    eventType = event.type,
                    attributes = attributes
                )
            } else {
                concurrentExperienceTrackerListener?.onFilteredOut(event, attributes)
            }
        }
        return experienceId
    }

    override fun success(experienceId: String, attributes: Map<String, Any>) {
        executor.execute {
            // A null result, for an id that is unknown, filtered out or no longer in the store,
            // sends no analytics event and only calls onInvalidSuccess.
            trackerStore.removeFromCurrentSession(experienceId)?.let {
                // For example, a start time of 1000 and a clock reading of 1750 give a duration of
                // 750 ms.
                val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
                // The listener is told before the analytics event is sent, on the same executor
                // thread.
                concurrentExperienceTrackerListener?.onSuccess(experienceId, attributes)
                StatelessTracker.trackSuccessEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = durationMillis
                )
            } ?: run {
                concurrentExperienceTrackerListener?.onInvalidSuccess(experienceId, attributes)
            }
        }
    }

    /**
     * Same removal and duration path as success, with the error's description and code added to
     * the fail event.
     */
    override fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) {
        executor.execute {
            trackerStore.removeFromCurrentSession(experienceId)?.let {
                val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
                concurrentExperienceTrackerListener?.onFail(experienceId, error, attributes)
                StatelessTracker.trackFailEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = durationMillis,
                    description = error.description,
                    errorCode = error.errorCode
                )
            } ?: run {
                concurrentExperienceTrackerListener?.onInvalidFail(experienceId, error, attributes)
            }
        }
    }

    /**
     * The reason string is sent as the abort event's description.
     */
    override fun abort(experienceId: String, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            trackerStore.removeFromCurrentSession(experienceId)?.let {
                val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
                concurrentExperienceTrackerListener?.onAbort(experienceId, reason, attributes)
                StatelessTracker.trackAbortEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = durationMillis,
                    description = reason
                )
            } ?: run {
                concurrentExperienceTrackerListener?.onInvalidAbort(experienceId, reason, attributes)
            }
        }
    }

    /**
     * All ids are handled in one task, each on its own: known ids are aborted with their own
     * duration, and each unknown id gets a separate onInvalidAbort call.
     */
    override fun abort(events: Set<String>, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            events.forEach { experienceId ->
                trackerStore.removeFromCurrentSession(experienceId)?.let {
                    val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
                    concurrentExperienceTrackerListener?.onAbort(experienceId, reason, attributes)
                    StatelessTracker.trackAbortEvent(
                        analyticsTracking = analyticsTracking,
                        productForEventKey = productForEventKey,
                        defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                        eventName = it.name,
                        eventType = it.type,
                        attributes = attributes,
                        duration = durationMillis,
                        description = reason
                    )
                } ?: run {
                    concurrentExperienceTrackerListener?.onInvalidAbort(experienceId, reason, attributes)
                }
            }
        }
    }

    override fun abortAll(reason: String, attributes: Map<String, Any>) {
        executor.execute {
            // Walks the running entries and removes each one with remove rather than
            // removeFromCurrentSession, so there is no invalid callback; an empty store sends
            // nothing.
            trackerStore.runningExperiences().forEach { experience ->
                trackerStore.remove(experience.experienceId)
                // The clock is read again for each entry, so each experience gets its own
                // duration.
                val durationMillis = currentTimeMillis.invoke() - experience.startTimeMillis

                concurrentExperienceTrackerListener?.onAbort(
                    experienceId = experience.experienceId,
                    reason = reason,
                    attributes = attributes
                )

                StatelessTracker.trackAbortEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = experience.name,
                    eventType = experience.type,
                    attributes = attributes,
                    duration = durationMillis,
                    description = reason
                )
            }
        }
    }

    @Deprecated(
        replaceWith = ReplaceWith("purgeStaleExperiencesBlocking()"),
        message = "Suspended method doesn't guarantee the sequential order of execution"
    )
    /**
     * Removes every stale entry, sends a crash event tagged with crashId for each, and returns
     * their names and types. Unlike the private purge, it passes no attributes and calls no
     * listener.
     */
    override suspend fun purgeStaleExperiences(crashId: String): List<ExperienceEvent> = withContext(
        executor.asCoroutineDispatcher()
    ) {
        val staleExperiences = trackerStore.staleExperiences()

        staleExperiences.forEach {
            trackerStore.remove(it.experienceId)

            val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
            StatelessTracker.trackCrashEvent(
                analyticsTracking = analyticsTracking,
                productForEventKey = productForEventKey,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = it.name,
                eventType = it.type,
                duration = durationMillis,
                crashId = crashId
            )
        }
        staleExperiences.map {
            ExperienceEvent(it.name, it.type)
        }
    }

    /**
     * Same crash purge as the suspending form, but queued as a Callable and awaited with get(), so
     * it runs after every task submitted before it.
     */
    override fun purgeStaleExperiencesBlocking(crashId: String): List<ExperienceEvent> =
        executor.submit(Callable {
            val staleExperiences = trackerStore.staleExperiences()

            staleExperiences.forEach {
                trackerStore.remove(it.experienceId)

                val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
                StatelessTracker.trackCrashEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    duration = durationMillis,
                    crashId = crashId
                )
            }
            staleExperiences.map {
                ExperienceEvent(it.name, it.type)
            }
        }).get()

    override fun replaceTracker(analyticsTracker: AnalyticsTracking) {
        executor.execute {
            // The swap itself is queued, so tasks submitted before this call still send to the
            // previous tracker and tasks submitted after it use the new one.
            analyticsTracking = analyticsTracker
        }
    }

    /**
     * A random UUID string, so ids do not depend on the store or on call order.
     */
    private fun generateExperienceId(): String = UUID.randomUUID().toString()

    /**
     * Called only from inside start's task, so it already runs on the executor. Each stale entry
     * is removed and reported as forgotten, with empty attributes and no listener callback.
     */
    private fun purgeStaleExperiences() {
        trackerStore.staleExperiences().forEach {
            trackerStore.remove(it.experienceId)

            val durationMillis = currentTimeMillis.invoke() - it.startTimeMillis
            StatelessTracker.trackForgottenEvent(
                analyticsTracking,
                productForEventKey,
                defaultScreenTrackingAttributes,
                it.name,
                it.type,
                emptyMap(),
                durationMillis
            )
        }
    }
}
