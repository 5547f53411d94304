/*
 * Tracks timed experiences. Starting or joining stores an event and emits start analytics, plus
 * restart analytics if the event was already stored. Success, fail and abort remove the stored
 * event and emit an outcome whose duration runs from the stored start time. A purge reports events
 * left over from other sessions. Store access, analytics calls and swaps of analyticsTracking are
 * all handed to the one executor, so they follow the order of submission only if that executor
 * runs tasks in order. The nested experience collection is updated after each start and outcome,
 * and the clock is injectable.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.NestedExperienceCollection
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * It is a Default implementation of ExperienceTracker that can track atomic and concurrent events based on database.
 *
 * This tracker will record events per session. All store access runs on the given executor.
 */
class DefaultExperienceTracker @JvmOverloads internal constructor(
    private var analyticsTracking: AnalyticsTracking,
    private val trackerStore: ExperienceTrackerStore,
    private val nestedExperienceCollection: NestedExperienceCollection,
    private val executor: ExecutorService,
    private val defaultScreenTrackingAttributes: Map<String, Any>,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis
) : ExperienceTracker {

    @Deprecated("Suspended method doesn't guarantee the sequential order of execution", ReplaceWith("runningExperiencesBlocking()"))
    override suspend fun runningExperiences(): List<ExperienceEvent> = withContext(executor.asCoroutineDispatcher()) {
        // Each stored row is reduced to its name and type, so the experience id, session id and
        // start time are not returned.
        trackerStore.runningExperiences().map { ExperienceEvent(it.name, it.type) }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun runningExperiencesBlocking() = executor.submit<List<ExperienceEvent>> {
        trackerStore.runningExperiences().map { ExperienceEvent(it.name, it.type) }
    }.get()

    override fun start(
        event: ExperienceEvent,
        attributes: Map<String, Any>
    ): String {
        // Delegates with an empty set of nested experiences.
        return start(event, emptySet(), attributes)
    }

    override fun start(
        event: ExperienceEvent,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ) = generateExperienceId().also { experienceId ->
        executor.execute {
            // Stale rows from other sessions are purged and reported as forgotten before the new
            // row is written, so they never mix with this session's rows.
            purgeStaleExperiences()
            restart(event, nestedExperienceEvents, experienceId, attributes)
        }
    }

    override fun join(
        event: ExperienceEvent,
        experienceId: String?,
        attributes: Map<String, Any>
    ) {
        join(event, experienceId, emptySet(), attributes)
    }

    override fun join(
        event: ExperienceEvent,
        experienceId: String?,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ) {
        executor.execute {
            purgeStaleExperiences()
            // A null id starts the experience under a fresh UUID. A known id restarts it only when
            // no row with that name, type and id exists in the current session, so repeating a
            // join emits no second start event.
            when(experienceId) {
                null -> restart(event, nestedExperienceEvents, generateExperienceId(), attributes)
                else -> if (!trackerStore.findInCurrentSession(event.name, event.type, experienceId)) {
                    restart(event, nestedExperienceEvents, experienceId, attributes)
                }
            }
        }
    }

    override fun success(event: ExperienceEvent, attributes: Map<String, Any>) {
        executor.execute {
            // A null result means the experience is not running, so no analytics are emitted and
            // the nested collection is not notified. For a stored start of 1000 and a current time
            // of 1750, the duration is 750.
            trackerStore.removeFromCurrentSession(event.name, event.type)?.let {
                val duration = currentTimeMillis() - it.startTimeMillis
                StatelessTracker.trackSuccessEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = duration
                )
                // The nested collection receives the event as passed by the caller, not the stored
                // row.
                nestedExperienceCollection.onSuccess(this, event)
            }
        }
    }

    override fun fail(event: ExperienceEvent, error: ExperienceError, attributes: Map<String, Any>) {
        executor.execute {
            trackerStore.removeFromCurrentSession(event.name, event.type)?.let {
                val duration = currentTimeMillis() - it.startTimeMillis
                StatelessTracker.trackFailEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = duration,
                    description = error.description,
                    errorCode = error.errorCode
                )
                nestedExperienceCollection.onFail(this, event)
            }
        }
    }

    override fun abort(event: ExperienceEvent, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            trackerStore.removeFromCurrentSession(event.name, event.type)?.let {
                val duration = currentTimeMillis() - it.startTimeMillis
                StatelessTracker.trackAbortEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = duration,
                    description = reason
                )
                nestedExperienceCollection.onAbort(this, event)
            }
        }
    }

    override fun abort(events: Set<ExperienceEvent>, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            events.forEach { event ->
                trackerStore.removeFromCurrentSession(event.name, event.type)?.let {
                    val duration = currentTimeMillis() - it.startTimeMillis
                    StatelessTracker.trackAbortEvent(
                        analyticsTracking = analyticsTracking,
                        defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                        eventName = it.name,
                        eventType = it.type,
                        attributes = attributes,
                        duration = duration,
                        description = reason
                    )
                    nestedExperienceCollection.onAbort(this, event)
                }
            }
        }
    }

    override fun abortAll(reason: String, attributes: Map<String, Any>) {
        executor.execute {
            // Only running rows of the current session are aborted. Each row is removed by name,
            // type and session id before its abort is tracked.
            trackerStore.runningExperiences().forEach {
                trackerStore.remove(it.name, it.type, it.sessionId)
                val duration = currentTimeMillis() - it.startTimeMillis
                StatelessTracker.trackAbortEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = it.name,
                    eventType = it.type,
                    attributes = attributes,
                    duration = duration,
                    description = reason
                )
            }
            // The nested collection is cleared once, even when no experience was running.
            nestedExperienceCollection.removeAll()
        }
    }

    @Deprecated("Suspended method doesn't guarantee the sequential order of execution", ReplaceWith("purgeStaleExperiencesBlocking()"))
    override suspend fun purgeStaleExperiences(crashId: String) = withContext(executor.asCoroutineDispatcher()) {
        trackerStore.staleExperiences().also {
            it.forEach { staleEvent ->
                trackerStore.remove(staleEvent.name, staleEvent.type, staleEvent.sessionId)
                val duration = currentTimeMillis() - staleEvent.startTimeMillis
                StatelessTracker.trackCrashEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = staleEvent.name,
                    eventType = staleEvent.type,
                    duration = duration,
                    crashId = crashId
                )
            }
        }.map { ExperienceEvent(it.name, it.type) }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun purgeStaleExperiencesBlocking(crashId: String) = executor.submit<List<ExperienceEvent>> {
        trackerStore.staleExperiences().also {
            it.forEach { staleEvent ->
                trackerStore.remove(staleEvent.name, staleEvent.type, staleEvent.sessionId)
                val duration = currentTimeMillis() - staleEvent.startTimeMillis
                StatelessTracker.trackCrashEvent(
                    analyticsTracking = analyticsTracking,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = staleEvent.name,
                    eventType = staleEvent.type,
                    duration = duration,
                    crashId = crashId
                )
            }
        }.map { ExperienceEvent(it.name, it.type) }
    }.get()

    override fun replaceTracker(analyticsTracker: AnalyticsTracking) {
        // The swap is queued like any other task, so tasks queued before it still report to the
        // old tracker.
        executor.execute { analyticsTracking = analyticsTracker }
    }

    private fun restart(event: ExperienceEvent, nested: Set<ExperienceEvent>, experienceId: String, attributes: Map<String, Any>) {
        val currentTimeInMillis = currentTimeMillis()
        // A non-null result is treated as an earlier start of the same experience. It triggers a
        // restart event timed from that start, so a stored start of 4000 and a current time of
        // 9000 give a duration of 5000.
        trackerStore.findOrAdd(event.name, event.type, currentTimeInMillis, experienceId)?.let {
            val duration = currentTimeInMillis - it.startTimeMillis
            StatelessTracker.trackRestartEvent(
                analyticsTracking = analyticsTracking,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = event.name,
                eventType = event.type,
                attributes = attributes,
                duration = duration
            )
        }
        // A start event is emitted in every case, after any restart event.
        StatelessTracker.trackStartEvent(
            analyticsTracking = analyticsTracking,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            eventName = event.name,
            eventType = event.type,
            attributes = attributes
        )
        // Nested experiences are registered under the event only after its start has been tracked.
        nestedExperienceCollection.put(event, nested)
    }

    /**
     * Each stale row from another session is deleted and reported as a forgotten event, with empty
     * attributes and a duration measured up to now.
     */
    private fun purgeStaleExperiences() {
        trackerStore.staleExperiences().forEach {
            trackerStore.remove(it.name, it.type, it.sessionId)
            val duration = currentTimeMillis() - it.startTimeMillis
            StatelessTracker.trackForgottenEvent(
                analyticsTracking = analyticsTracking,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = it.name,
                eventType = it.type,
                attributes = emptyMap(),
                duration = duration
            )
        }
    }

    /**
     * Each call yields a new random UUID in its string form.
     */
    private fun generateExperienceId(): String = UUID.randomUUID().toString()
}
