/*
 * Exception whose message embeds the text of a response that could not be parsed.
 */
package com.atlassian.mobilekit.pubsub

class MalformedResponseException(response: String) : Exception("Malformed response received: $response")
