/*
 * Moshi adapter that maps a JSON string to EntityLinkingEntityType through getType, and writes the
 * type's value back as the string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EntityLinkingEntityTypeAdapter {
    @FromJson
    fun fromJson(type: String): EntityLinkingEntityType = EntityLinkingEntityType.getType(type)

    @ToJson
    fun toJson(type: EntityLinkingEntityType) = type.value
}
