/*
 * Turns a cofs provisioning response into a COFS provisioning id, which wraps the cloud id, plus a
 * progress url. Fields that are missing or have the wrong type throw IllegalArgumentException.
 * JsonNull is rejected even though it counts as a primitive.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads "cloudId" and "progressUri" from a cofs provisioning response.
 */
class ParseProvisioningResponseCofsImpl @Inject constructor() : ParseProvisioningResponse {
    override operator fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "Cofs provisioning response was expected to be " }
        val cloudId = response["cloudId"]
            ?: throw IllegalArgumentException("CloudId not found in cofs provisioning response")
        require(cloudId is JsonPrimitive && cloudId !is JsonNull) { "CloudId is not a json primitive" }
        val progressUri = response["progressUri"]
            ?: throw IllegalArgumentException("progress URI not found in cofs provisioning response")
        require(progressUri is JsonPrimitive && progressUri !is JsonNull) { "progress URI is not a json primitive" }
        // The progress url is normalized before it is returned, so callers can append path
        // segments directly.
        return ParseProvisioningResponse.Result(
            ProvisioningId.COFSProvisioningId(CloudId(cloudId.content)),
            normalizeProgressUrl(progressUri.content)
        )
    }

    /**
     * Appends a slash only when the url does not already end with one: "a/b" becomes "a/b/", while
     * "a/b/" is returned unchanged.
     */
    private fun normalizeProgressUrl(progressUrls: String): String =
        progressUrls.takeIf { it.endsWith('/') } ?: "$progressUrls/"
}
