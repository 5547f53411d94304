/*
 * Status of a Jira entity; the JSON key "statusCategory" fills the optional category.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class JiraEntityStatus(
    val name: String,
    val iconUrl: String,
    @Json(name = "statusCategory") val category: JiraEntityStatusCategory?,
)
