/*
 * Fetches stream settings from PubSubService and rejects any response that lacks a required field.
 */
package com.atlassian.mobilekit.pubsub

internal class PubSubRepository(private val service: PubSubService) {

    fun fetchStreamProtocol(channels: List<String>): StreamProtocol {
        // The tag is the channels joined with ", ", so ["a", "b"] gives "a, b"; an IOException
        // from the service propagates.
        val response = service.fetchStreamProtocol(channels.joinToString(), channels)
        return response.toStreamProtocol() ?: throw MalformedResponseException(response.toString())
    }
}

private fun StreamProtocolResponse.toStreamProtocol(): StreamProtocol? {
    return if (authKey != null &&
        subscribeKey != null &&
        type != null &&
        userUuid != null &&
        channels != null) {
        StreamProtocol(authKey, subscribeKey, type, userUuid, channels = channels)
    } else {
        null
    }
}
