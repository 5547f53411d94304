/*
 * Maps RecipientType to and from its string value in JSON; fromJson's result is nullable, and a
 * null type is written as null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.RecipientType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class RecipientTypeAdapter {
    @FromJson
    fun fromJson(type: String): RecipientType? = RecipientType.getType(type)

    @ToJson
    fun toJson(type: RecipientType?): String? = type?.value
}
