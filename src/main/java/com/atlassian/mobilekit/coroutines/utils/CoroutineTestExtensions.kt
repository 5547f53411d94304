/*
 * Bridges suspending code into blocking or test code. runBlockingUnit and firstBlocking block the
 * calling thread until their coroutine finishes. The TestScope extension builds a
 * DispatcherProvider whose three slots all hold one test dispatcher bound to the scope's
 * scheduler.
 */
package com.atlassian.mobilekit.coroutines.utils

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope

fun runBlockingUnit(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    runBlocking(context) { block() }
}

fun <T> Flow<T>.firstBlocking(): T {
    return runBlocking { first() }
}

val TestScope.dispatcherProvider: DispatcherProvider
    get() {
        // Each read of this property creates a new dispatcher, but all of them share
        // testScheduler, so advancing the scope's virtual time runs the work queued on any of
        // them.
        val testDispatcher = StandardTestDispatcher(scheduler = testScheduler)
        return DispatcherProvider(
            testDispatcher,
            testDispatcher,
            testDispatcher
        )
    }
