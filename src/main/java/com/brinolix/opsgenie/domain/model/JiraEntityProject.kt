/*
 * Project of a Jira entity; the JSON key "projectTypeKey" fills type.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class JiraEntityProject(
    @Json(name = "projectTypeKey") val type: JiraEntityProjectType,
)
