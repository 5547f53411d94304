/*
 * Runs smart-link resolve and convert calls off the main thread and reports each outcome to a
 * callback. Both methods launch in the supplied scope on the main dispatcher, switch to IO for the
 * repository call, then come back to main to deliver a Result.
 */
package com.atlassian.mobilekit.editor.smartlink

import android.content.Context

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CloudConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LinkResolver(
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val smartLinkRepository: SmartLinkRepository
) {

    /**
     * Builds the repository from a remote source using cloudConfig and the local source returned
     * by SmartLinkLocalDataSource.getInstance(context).
     */
    constructor(
        coroutineScope: CoroutineScope,
        cloudConfig: CloudConfig,
        context: Context,
        dispatcherProvider: DispatcherProvider = DispatcherProvider()
    ) : this(
        coroutineScope,
        dispatcherProvider,
        SmartLinkRepository(
            SmartLinkRemoteDataSource(cloudConfig),
            SmartLinkLocalDataSource.getInstance(context)
        )
    )

    fun resolveLink(url: String, onResult: (Result<String>) -> Unit) {
        // CancellationException is an Exception, so cancelling the scope during the IO call is
        // also caught and delivered to onResult as a failure.
        coroutineScope.launch(dispatcherProvider.main) {
            // An exception thrown by onResult on success is reported back to onResult as a failure
            try {
                val result = withContext(dispatcherProvider.io) {
                    smartLinkRepository.resolve(url)
                }
                onResult(Result.success(result))
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }

    /**
     * Works the same way as resolveLink, but calls the repository's convert instead.
     */
    fun convertLink(url: String, onResult: (Result<String>) -> Unit) {
        coroutineScope.launch(dispatcherProvider.main) {
            try {
                val result = withContext(dispatcherProvider.io) {
                    smartLinkRepository.convert(url)
                }
                onResult(Result.success(result))
            } catch (e: Exception) {
                onResult(Result.failure(e))
            }
        }
    }
}
