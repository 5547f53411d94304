/*
 * Converts VideoStatus between JSON strings and values; null reads and nulls written pass through
 * as null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.VideoStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class VideoStatusAdapter {
    @FromJson
    fun fromJson(type: String): VideoStatus? = VideoStatus.getType(type)

    @ToJson
    fun toJson(type: VideoStatus?): String? = type?.value
}
