/*
 * Sends a provisioning response to the parser registered under its "service" value. The injected
 * map's keys therefore decide which services are supported. The whole response object is passed on
 * to that parser, not a part of it. A missing service gives null, which fails the primitive check.
 * An unknown value throws IllegalArgumentException before any parsing.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ParseProvisioningResponseImpl @Inject constructor(
    private val serviceResponseParsers: Map<String, ParseProvisioningResponse>
) : ParseProvisioningResponse {
    override operator fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "provisioning response was expected to be a json object" }
        val service: JsonElement? = response["service"]
        require(service is JsonPrimitive) { "service property is not a primitive value" }
        val serviceResponseParser = serviceResponseParsers[service.content] ?: throw IllegalArgumentException("No parser found for service $service")
        return serviceResponseParser(response)
    }
}
