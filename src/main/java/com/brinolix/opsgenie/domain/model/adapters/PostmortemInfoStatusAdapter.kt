/*
 * Moshi adapter for PostmortemInfoStatus: strings are read through getType into a nullable status,
 * and toJson writes value or null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PostmortemInfoStatusAdapter {
    @FromJson
    fun fromJson(type: String) : PostmortemInfoStatus? = PostmortemInfoStatus.getType(type)

    @ToJson
    fun toJson(type: PostmortemInfoStatus?) = type?.value
}
