package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import kotlinx.serialization.json.JsonElement

/**
 * Converts the json provisioning response
 * to a ProvisioningId and a status url.
 */
interface ParseProvisioningResponse {
    data class Result(
        val provisioningId: ProvisioningId,
        val statusUrl: String
    )

    /**
     * The implementations shown throw IllegalArgumentException when a required field is missing or
     * has the wrong json type.
     */
    operator fun invoke(response: JsonElement): Result
}
