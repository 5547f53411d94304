/*
 * Maps UserRightType to and from its string value in JSON; fromJson may return null, while toJson
 * needs a non-null type.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.UserRightType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class UserRightTypeAdapter {
    @FromJson
    fun fromJson(type: String): UserRightType? = UserRightType.getType(type)

    @ToJson
    fun toJson(type: UserRightType): String = type.value
}
