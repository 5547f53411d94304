/*
 * Converts a JSON array of name/granted objects into a map from PlanRightType to Boolean and back.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.PlanRightType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PlanRightMapAdapter {

    @FromJson
    fun fromJson(map: List<Map<String, Any>>): Map<PlanRightType, Boolean> {
        // Pairs are collected and then passed to toMap, where a later entry for the same type
        // replaces an earlier one.
        return map.mapNotNull { item ->
            val name = item[PLAN_RIGHT_KEY_NAME] as? String
            // An entry is kept only when it has a string name, a Boolean granted and a non-null
            // getType result; any other entry becomes null and is dropped.
            if (name != null) {
                val isEnabled = item[PLAN_RIGHT_KEY_GRANTED] as? Boolean
                if (isEnabled != null) {
                    PlanRightType.getType(name)
                        ?.let { type -> type to isEnabled }
                } else {
                    null
                }
            } else {
                null
            }
        }.toMap()
    }

    @ToJson
    fun toJson(planRightsMap: Map<PlanRightType, Boolean>): List<Map<String, Any>> {
        return planRightsMap.map { (type, enabled) ->
            mapOf(
                PLAN_RIGHT_KEY_NAME to type.value,
                PLAN_RIGHT_KEY_GRANTED to enabled
            )
        }
    }

    private companion object {
        const val PLAN_RIGHT_KEY_NAME = "name"
        const val PLAN_RIGHT_KEY_GRANTED = "granted"
    }
}
