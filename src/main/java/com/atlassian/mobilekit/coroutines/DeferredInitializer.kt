package com.atlassian.mobilekit.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Initializes a value once and stores it.
 * If somebody wants to access it while it is not yet initialized, DeferredInitializer will wait
 * until things get initialized.
 */
class DeferredInitializer<out T>(context: CoroutineContext = Dispatchers.Default, scope: CoroutineScope, init: () -> T) : ReadOnlyProperty<Any?, T> {

    /**
     * Deprecated, use [context] instead
     */
    @Deprecated(
        message = "Usage of dispatcher has been deprecated, use context instead.",
        replaceWith = ReplaceWith(
            "DeferredInitializer(dispatcher as CoroutineContext, scope, init)",
            "kotlin.coroutines.CoroutineContext"
        )
    )
    constructor(dispatcher: CoroutineDispatcher, scope: CoroutineScope, init: () -> T) : this(dispatcher as CoroutineContext, scope, init)

    private val deferred: Deferred<T>
    /**
     * Not volatile. A thread that misses the write falls back to await, which returns the same
     * result.
     */
    private var value: T? = null

    init {
        // Initialization starts at construction time, not on first read. If init throws, the
        // failure reaches the scope and await rethrows it.
        deferred = scope.async(context) {
            val myValue = init()
            value = myValue
            myValue
        }
    }

    /**
     * runBlocking blocks the calling thread, including the main thread, until init finishes. A
     * null result never counts as cached, so every read of it goes through await.
     */
    fun getValue(): T = value ?: runBlocking {
        deferred.await()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()
}
