package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

/**
 * Holds a Jira issue parsed by Moshi. The JSON key "self" maps to link.
 */
data class JiraEntity(
    val id: String,
    val key: String,
    val fields: JiraEntityFields,
    @Json(name = "self") val link: String
)
