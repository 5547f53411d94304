/*
 * Converts a JSON list of name/granted objects into a map from UserRightType to Boolean, and
 * writes the map back as such a list.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.UserRightType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class UserRightMapAdapter {
    @FromJson
    fun fromJson(map: List<Map<String, Any?>>): Map<UserRightType, Boolean> {
        return map.mapNotNull { item ->
            val name = item["name"] as? String
            val value = item["granted"] as? Boolean
            name?.let {
                val key = UserRightType.getType(it)
                // An entry is dropped if its name is missing or not a String, if getType cannot
                // resolve the name, or if granted is not a Boolean. When names repeat, toMap keeps
                // the last entry.
                if (key == null || value == null) {
                    null
                } else {
                    key to value
                }
            }
        }.toMap()
    }

    @ToJson
    fun toJson(userRightsMap: Map<UserRightType, Boolean>): List<Map<String, Any>> {
        return userRightsMap.map { item ->
            mapOf(
                "name" to item.key.value,
                "granted" to item.value
            )
        }
    }
}
