/*
 * Converts StartScreenOption between JSON strings and values; reading always returns a non-null
 * option, while writing turns null into null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class StartScreenOptionAdapter {
    @FromJson
    fun fromJson(type: String): StartScreenOption = StartScreenOption.getType(type)

    @ToJson
    fun toJson(type: StartScreenOption?): String? = type?.value
}
