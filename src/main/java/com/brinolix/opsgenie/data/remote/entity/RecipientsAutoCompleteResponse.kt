/*
 * Reads the JSON "results" array into recipients through Moshi's name mapping.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.Recipient
import com.squareup.moshi.Json

data class RecipientsAutoCompleteResponse (
        @Json(name = "results") val recipients: List<Recipient>
)
