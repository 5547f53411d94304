/*
 * Supplies a PubNubStreamHandler built from the given StreamProtocol.
 */
package com.atlassian.mobilekit.pubsub

internal class PubNubStreamHandlerFactory : StreamHandlerFactory {
    override fun create(streamProtocol: StreamProtocol): StreamHandler {
        return PubNubStreamHandler(streamProtocol)
    }
}
