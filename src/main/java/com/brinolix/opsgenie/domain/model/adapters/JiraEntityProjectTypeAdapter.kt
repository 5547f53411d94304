/*
 * Moshi adapter that reads JiraEntityProjectType from a JSON string via getType and writes the
 * type's value back as the string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class JiraEntityProjectTypeAdapter {
    @FromJson
    fun fromJson(type: String): JiraEntityProjectType = JiraEntityProjectType.getType(type)

    @ToJson
    fun toJson(type: JiraEntityProjectType) = type.value
}
