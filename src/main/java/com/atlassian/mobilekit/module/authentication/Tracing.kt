package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.CancellationException

internal suspend fun <T> withTracing(
    taskId: GASAuthEvents.AuthTaskId,
    tracker: AuthAnalytics,
    block: suspend (Span) -> T
) = withTracing(operationName = taskId.id, tracker = tracker, block = block)

/**
 * Runs block inside a tracing span and returns its result, rethrowing any exception only after the
 * span has been finished.
 */
internal suspend fun <T> withTracing(
    operationName: String,
    tracker: AuthAnalytics,
    block: suspend (Span) -> T
): T {

    val parentContext = coroutineContext
    val existingSpan = parentContext[SpanElement]
    // Nests under a span already in the coroutine context, so nested calls form one tree;
    // otherwise starts a root span.
    val task = existingSpan?.startChild(operationName) ?: SpanImpl(operationName, tracker)

    // Putting this span in the context makes withTracing calls inside block attach to it as
    // children.
    return withContext(SpanElement(task)) {
        // Catches the failure so the span can be finished before the exception is rethrown below.
        val result = runCatching { block(task) }

        if (result.isSuccess) {
            task.finish(Span.Status.Success)
        }

        val failure = result.exceptionOrNull()
        // A status the block set on the task itself is kept; only an unfinished task is finished
        // here.
        if (failure != null && !task.isFinished) {
            // Find the nested child failure that caused the exception
            val nestedFailure = task.children.firstOrNull { it.status is Span.Status.Failure }
            val nestedFailureStatus = nestedFailure?.status

            // This block is only triggered if the task was not finished/set due to an exception when running the block
            when {
                // Cancellation is recorded as Cancelled rather than as a failure.
                failure is CancellationException -> {
                    task.finish(Span.Status.Cancelled)
                }
                // No failed child to blame, so the exception is recorded as an internal failure.
                nestedFailureStatus == null -> {
                    task.finish(Span.Status.Failure(ErrorCategory.Internal, failure))
                }
                nestedFailureStatus != null && nestedFailure != null -> {
                    // Tag our parent and other non-processed tags of any children accordingly,
                    // so that the parent task is distinguishable for silent handled failures vs success ones.
                    nestedFailure.tags
                        .filterNot { (key, _) -> task.tags.containsKey(key) }
                        .forEach { (key, value) ->
                            task.set(key, value)
                        }
                    // Finish the task with the exception that causes it from the nested child failure
                    // (Signals that the task failed, but it should be silently handled)
                    task.finish(nestedFailureStatus)
                }
            }
        }

        // In case the block execution is handled due to an exception and returned some sort of value,
        // we need to consume it/unwrap it.
        result.getOrThrow()
    }
}

fun Span.set(tagKey: String, tagValue: String) {
    set(tagKey, JsonPrimitive(tagValue))
}

fun Span.set(tagKey: String, tagValue: Int) {
    set(tagKey, JsonPrimitive(tagValue))
}

/**
 * Any status other than Started counts as finished, including Cancelled.
 */
val Span.isFinished get() = status != Span.Status.Started
