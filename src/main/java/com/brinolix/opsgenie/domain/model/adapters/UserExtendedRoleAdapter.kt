/*
 * Maps UserExtendedRole to and from its string value in JSON; both directions use non-nullable
 * types.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.UserExtendedRole
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class UserExtendedRoleAdapter {
    @FromJson
    fun fromJson(type: String): UserExtendedRole = UserExtendedRole.getType(type)

    @ToJson
    fun toJson(type: UserExtendedRole): String = type.value
}
