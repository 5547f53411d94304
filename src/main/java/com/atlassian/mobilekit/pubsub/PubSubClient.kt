package com.atlassian.mobilekit.pubsub

/**
 * Utility function to create a PubSubClient
 *
 * @param pubSubService PubSubService for network interaction
 * @param streamHandlerFactory Utility factory to create StreamHandlers used to listen for events. Defaults to PubNub
 * @param errorListener Callback to invoke on errors
 * @param operationQueue Queue that stream events will be processed on. Defaults to [AsyncOperationQueue]
 */
fun PubSubClient(
    pubSubService: PubSubService,
    streamHandlerFactory: StreamHandlerFactory = PubNubStreamHandlerFactory(),
    errorListener: ((Throwable) -> Unit)? = null,
    operationQueue: OperationQueue = AsyncOperationQueue()
): PubSubClient {
    // Passes every argument through unchanged. Stream events are processed on operationQueue, and
    // errorListener may stay null.
    return DefaultPubSubClient(pubSubService, streamHandlerFactory, errorListener, operationQueue)
}
