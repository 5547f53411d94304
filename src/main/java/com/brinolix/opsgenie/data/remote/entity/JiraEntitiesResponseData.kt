/*
 * Holds a base URL and the entity list, which Moshi reads from the JSON key issues.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.JiraEntity
import com.squareup.moshi.Json

data class JiraEntitiesResponseData(val baseUrl: String, @Json(name = "issues") val entities: List<JiraEntity>)
