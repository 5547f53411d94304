/*
 * Adapts an RxJava 1 Scheduler into a coroutine dispatcher that also implements delays and
 * timeouts. Each dispatch, delay or timeout creates its own worker. That worker is unsubscribed
 * once its single action runs or is cancelled, so workers are not reused across tasks. Equality
 * and hash code use the scheduler's identity, so dispatchers wrapping the same scheduler instance
 * compare equal.
 */
package com.atlassian.mobilekit.idcore.coroutines.rx1

import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import rx.Scheduler

@OptIn(InternalCoroutinesApi::class)
class SchedulerCoroutineDispatcher(private val scheduler: Scheduler): CoroutineDispatcher(), Delay {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val worker = scheduler.createWorker()
        worker.schedule {
            try {
                block.run()
            } finally {
                worker.unsubscribe()
            }
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val worker = scheduler.createWorker()
        val subscription = worker.schedule({
            with(continuation) {
                try {
                    // The code already runs on this dispatcher's worker, so the continuation
                    // resumes in place rather than being dispatched again.
                    this@SchedulerCoroutineDispatcher.resumeUndispatched(Unit)
                } finally {
                    worker.unsubscribe()
                }
            }
        }, timeMillis, TimeUnit.MILLISECONDS)

        // If the coroutine is cancelled before the delay elapses, the pending action is dropped
        // and the worker is released.
        continuation.invokeOnCancellation {
            subscription.unsubscribe()
            worker.unsubscribe()
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val worker = scheduler.createWorker()
        val subscription = worker.schedule({
            try {
                block.run()
            } finally {
                worker.unsubscribe()
            }
        }, timeMillis, TimeUnit.MILLISECONDS)
        // Disposing the handle before the timeout fires stops the block from running and frees the
        // worker.
        return DisposableHandle {
            subscription.unsubscribe()
            worker.unsubscribe()
        }
    }

    override fun toString(): String = scheduler.toString()

    override fun equals(other: Any?): Boolean =
        other is SchedulerCoroutineDispatcher && other.scheduler === scheduler

    override fun hashCode(): Int = System.identityHashCode(scheduler)
}
