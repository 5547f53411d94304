/*
 * Builds a StreamHandler configured from a fetched StreamProtocol.
 */
package com.atlassian.mobilekit.pubsub

interface StreamHandlerFactory {
    fun create(streamProtocol: StreamProtocol): StreamHandler
}
