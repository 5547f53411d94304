/*
 * Turns a ccp provisioning response into a CCP provisioning id and a status url. It checks the
 * shape one step at a time and throws IllegalArgumentException at the first field that is missing
 * or has the wrong type. A Result is built only when the response object, its metadata object and
 * both values are present.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads "metadata.provisionRequestId" and "statusUrl" from a ccp provisioning response.
 */
class ParseProvisioningResponseCcpImpl @Inject constructor() : ParseProvisioningResponse {
    override operator fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "Ccp provisioning response was expected to be " }
        val metadata = response["metadata"]
            ?: throw IllegalArgumentException("Metadata not found in ccp provisioning response")
        require(metadata is JsonObject) { "Metadata is not a json object" }
        val provisionRequestId = metadata["provisionRequestId"]
            ?: throw IllegalArgumentException("ProvisioningId not found in ccp provisioning response")
        // JsonNull is itself a JsonPrimitive, so it has to be excluded separately; otherwise a
        // null id would pass and yield the content "null".
        require(provisionRequestId is JsonPrimitive && provisionRequestId !is JsonNull) { "ProvisioningId is not a json primitive" }
        // statusUrl is read from the top level of the response, not from metadata.
        val statusUrl = response["statusUrl"]
            ?: throw IllegalArgumentException("statusUrl not found in ccp provisioning response")
        require(statusUrl is JsonPrimitive && statusUrl !is JsonNull) { "statusUrl is not a json primitive" }
        return ParseProvisioningResponse.Result(
            ProvisioningId.CCPProvisioningId(provisionRequestId.content),
            statusUrl.content
        )
    }
}
