package com.atlassian.mobilekit.module.authentication.localauth.system

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthResultCallback
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext

/**
 * Use this class to send local authentication result to host application
 *
 * The result code is passed into a channel which buffers up to 2 results.
 * A Canceled result is delivered immediately; otherwise the last result received before
 * no further result arrives within 50 milliseconds is delivered.
 *
 * Please call [destroy] when you are done with it since it's cancelable.
 */
class LocalAuthMessenger(
    requestId: String,
    callback: LocalAuthResultCallback
) {

    companion object {
        private const val TAG = "LocalAuthMessenger"
    }

    internal var requestId: String = requestId
        private set

    /**
     * Held weakly so this messenger does not keep the callback alive; once it is collected or
     * cleared, results are silently dropped.
     */
    private val callbackRef = WeakReference(callback)

    @Inject
    lateinit var coroutineDispatcherProvider: DispatcherProvider
    /**
     * Parent of every consumer coroutine, so a single cancel in destroy stops all of them.
     */
    private val job = Job()
    @Suppress("MemberVisibilityCanPrivate")
    private val coroutineScope = object : CoroutineScope {
        // Resolved on access, since the dispatcher provider is injected after construction
        override val coroutineContext: CoroutineContext
            get() = coroutineDispatcherProvider.io + job
    }

    /**
     * trySend never suspends, so once two results are waiting unread, any further result is
     * dropped.
     */
    internal val channel = Channel<Int>(capacity = 2)

    /**
     * Offer [resultCode] into the channel, if the channel is closed, LocalAuthMessenger cannot be restart again
     */
    internal fun offerResult(resultCode: Int) {
        try {
            channel.trySend(resultCode)
        } catch (e: ClosedSendChannelException) {
            Sawyer.safe.d(TAG, "Send channel closed.")
        }
    }

    private var isDestroyed = false

    init {
        // Must run before startConsume, because the scope's context reads the lateinit dispatcher
        // provider.
        LocalAuthDependencyContainer.component.inject(this)
        startConsume()
    }

    fun destroy() {
        // Cancel first so the running consumer stops; closing then makes any other suspended
        // receive throw ClosedReceiveChannelException.
        job.cancel()
        channel.close() // just in case some other receiver is waiting for this
        callbackRef.clear()
        isDestroyed = true
    }

    /**
     * If LocalAuthMessenger is not destroyed, updates the request id and starts a new
     * consumer coroutine
     */
    fun restartIfPossible(newRequestId: String) {
        // After destroy the channel is closed, so a new consumer could never receive anything.
        if (!isDestroyed) {
            requestId = newRequestId
            // Each consumer delivers at most one result and then returns, so every new request
            // needs its own consumer.
            startConsume()
        }
    }

    internal fun startConsume() {
        coroutineScope.launch(coroutineDispatcherProvider.io) {
            consumeResults()
        }
    }

    private suspend fun consumeResults() {
        try {
            var firstResult: Int? = channel.receive()
            val receivedResults = mutableListOf<Int>()
            // Example: 0 arrives, then 1 within 50 ms, then nothing for 50 ms; only 1 is
            // delivered.
            while (firstResult != null) {
                receivedResults.add(firstResult)
                if (firstResult == -1) { // -1 is the Canceled result
                    deliverResult(firstResult) // result return, if canceled, nothing else entertained further
                    return
                }
                // if the result is not cancelled, wait up to 50 milliseconds for another result, else null
                firstResult = withTimeoutOrNull(50) {
                    channel.receive()
                }
            }
            /*
             * No further result arrived within the timeout, deliver the last result received
             */
            deliverResult(receivedResults.last())
        } catch (_: ClosedReceiveChannelException) {
            Sawyer.safe.d(TAG, "Receive channel closed.")
        } catch (_: CancellationException) {
            Sawyer.safe.d(TAG, "Receive channel is canceled while it's suspending")
        }
    }

    private fun deliverResult(responseCode: Int) {
        // Reads requestId at delivery time, so a restart in between reports the new id.
        callbackRef.get()?.finishWithResult(requestId, responseCode)
    }
}
