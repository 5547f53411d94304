/*
 * Moshi adapter that reads PostmortemStatus via getType into a nullable result and writes value
 * back, with null passed through.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.PostmortemStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PostmortemStatusAdapter {
    @FromJson
    fun fromJson(type: String) : PostmortemStatus? = PostmortemStatus.getType(type)

    @ToJson
    fun toJson(type: PostmortemStatus?) = type?.value
}
