/*
 * Records one traced operation as a span and reports its lifecycle to AuthAnalytics. A span starts
 * as Started and reports a task start when it is created, either by the companion invoke or by
 * startChild. finish moves it once to a final status and reports a success, abort or failure event
 * that carries its tags. Status changes go through an atomic compare-and-set, while tags and
 * children are replaced copy-on-write under the span's own lock. An event is only sent when the
 * operation name equals an AuthTaskId id and a tracker is present; otherwise a debug line is
 * logged.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.json.JsonElement

/**
 * Instances of this class track information about some executed operation, and report these observations.
 */
internal class SpanImpl internal constructor(
  override val id: String,
  private val tracker: AuthAnalytics?,
  override val operationName: String,
  override val parent: Span?,
) : Span {
  /**
   * Atomic so that only one finish call can move the span out of Started, even when calls come
   * from several threads.
   */
  private val _status: AtomicReference<Span.Status> = AtomicReference(Span.Status.Started)

  /** Retrieves the current finishing status. */
  override val status: Span.Status
    get() = _status.get()
  @Volatile override var children: List<Span> = emptyList()
    private set
  @Volatile override var tags: Map<String, JsonElement> = emptyMap()
    private set

  override fun set(tagKey: String, tagValue: JsonElement) {
    if (isFinished) return
    // The map is rebuilt and reassigned inside the lock so concurrent setters don't drop each
    // other's entries, and the volatile field lets readers see the new map.
    synchronized(this) { tags = tags + (tagKey to tagValue) }
  }
  /**
   * When isFinished holds, the shared NoOpSpan is returned; it has no tracker, so nothing started
   * or finished on it is reported.
   */
  override fun startChild(operationName: String): Span = if (isFinished) NoOpSpan else {
    SpanImpl(
      id = UUID.randomUUID().toString(),
      tracker = tracker,
      operationName = operationName,
      parent = this,
    ).also {
      synchronized(this) { children = children + it }
      // The child reports its Started status as a task start right away.
      it.trackStatus()
    }
  }

  override fun finish(status: Span.Status) {
    // The swap succeeds only while the status is still Started, so later finish calls leave the
    // first final status in place and report nothing.
    when (_status.compareAndSet(Span.Status.Started, status)) {
      true -> trackStatus()
      false -> {
        // Ignoring new finish status, an status was already set
      }
    }
  }

  private fun track(
    analytics: AuthAnalytics,
    status: Span.Status,
    taskId: AuthTaskId,
    tags: Map<String, JsonElement>,
  ) {
    when (status) {
      Span.Status.Started -> trackStart(analytics, taskId)
      Span.Status.Cancelled -> trackCanceled(analytics, taskId, tags)
      Span.Status.Success -> trackSuccess(analytics, taskId, tags)
      is Span.Status.Failure -> trackFailure(analytics, taskId, tags, status)
    }
  }

  private fun trackStatus() {
    // Reads the volatile tags once, so the event is built from one consistent map.
    val tags = tags
    // A name with no matching task id, and a matching name on a span with no tracker, each only
    // log a debug message.
    AuthTaskId.entries.find { it.id == operationName }?.also { taskId ->
      tracker?.run { track(this, status, taskId, tags) }
        ?: Sawyer.unsafe.d(LOG_TAG, "no tracker set on span")
    }
      ?: Sawyer.unsafe.d(LOG_TAG, "operation name (${operationName}) does not match any task id")
  }

  private fun trackStart(
    analytics: AuthAnalytics,
    taskId: AuthTaskId,
  ) {
    analytics.taskStart(taskId)
  }

  private fun trackCanceled(
    analytics: AuthAnalytics,
    taskId: AuthTaskId,
    tags: Map<String, JsonElement>,
  ) {
    analytics.trackPlatformEvent(
      event = GASAuthEvents.reliabilityAnalyticAbortEvent,
      attributes = tags + ("taskId" to taskId.id),
    )
  }

  private fun trackSuccess(
    analytics: AuthAnalytics,
    taskId: AuthTaskId,
    tags: Map<String, JsonElement>,
  ) {
    analytics.trackPlatformEvent(
      event = GASAuthEvents.reliabilityAnalyticSuccessEvent,
      attributes = tags + ("taskId" to taskId.id),
    )
  }

  private fun trackFailure(
    analytics: AuthAnalytics,
    taskId: AuthTaskId,
    tags: Map<String, JsonElement>,
    status: Span.Status.Failure,
  ) {
    // A ValidationError gives its errorType and message joined by a space; any other throwable
    // gives its message, or an empty string when that is null.
    val errorReason = status.cause.let {
      when (it) {
        is ValidationError -> "${it.errorType} ${it.message}"
        else -> it.message ?: ""
      }
    }

    val errorCategory = when (val errorCategory = status.errorCategory) {
      is ErrorCategory.Contract -> ERROR_CATEGORY_CONTRACT
      ErrorCategory.Internal -> ERROR_CATEGORY_INTERNAL
      is ErrorCategory.Dependency -> ERROR_CATEGORY_DEPENDENCY
    }
    analytics.trackPlatformEvent(
      event = GASAuthEvents.reliabilityAnalyticFailEvent,
      attributes = tags + buildMap<String, String> {
        put("error_reason", errorReason)
        put("taskId", taskId.id)
        put(ERROR_CATEGORY, errorCategory)

        // Only Dependency failures add the failing dependency's name under the dependency key.
        when (val errCategory = status.errorCategory) {
          is ErrorCategory.Dependency -> put(DEPENDENCY, errCategory.dependency.name)
          else -> {
            // Nothing
          }
        }
      },
    )
  }

  companion object {
    const val LOG_TAG = "ID_TRACING"

    const val ERROR_CATEGORY = "errorCategory"
    const val ERROR_CATEGORY_CONTRACT = "contract"
    const val ERROR_CATEGORY_INTERNAL = "internal"
    const val ERROR_CATEGORY_DEPENDENCY = "dependency"
    const val DEPENDENCY = "dependency"

    /**
     * Factory function to create a top span occurrence.
     *
     * @param operationName The name of the operation being tracked.
     * @param tracker See [AuthAnalytics].
     * @return Span instance
     */
    operator fun invoke(operationName: String, tracker: AuthAnalytics?): Span {
      return SpanImpl(
        id = UUID.randomUUID().toString(),
        tracker = tracker,
        operationName = operationName,
        parent = null,
      ).apply {
        // The root span reports its Started status at creation, the same way startChild does for
        // children.
        this.trackStatus()
      }
    }

    /** A span without tracker, returned when starting a child of a finished span. */
    val NoOpSpan: SpanImpl = SpanImpl(
      id = "",
      tracker = null,
      operationName = "",
      parent = null,
    )
  }
}
