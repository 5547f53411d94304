/*
 * Converts a JSON array of id/displayName objects into MobileMenuListItem values and back, keeping
 * the array's order.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.MobileMenuListItem
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MobileMenuListAdapter {

    @FromJson
    fun fromJson(
        map: List<Map<Any, Any?>>
    ): List<MobileMenuListItem> {
        // mapNotNull drops any entry whose id or displayName is missing or not a string, or whose
        // id getType maps to null; the remaining entries keep their relative order.
        return map.mapNotNull { listItem ->
            val id = listItem[ID_KEY] as? String
            if (id != null) {
                val displayName = listItem[DISPLAY_NAME_KEY] as? String
                if (displayName != null) {
                    MobileMenuListItemType.getType(id)?.let { type ->
                        MobileMenuListItem(displayName, type)
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    @ToJson
    fun toJson(
        mobileMenuListItems: List<MobileMenuListItem>
    ): List<Map<String, Any>> {
        return mobileMenuListItems.map { menuListItem ->
            mapOf(
                ID_KEY to menuListItem.type.id,
                DISPLAY_NAME_KEY to menuListItem.displayName
            )
        }
    }

    private companion object {
        const val ID_KEY = "id"
        const val DISPLAY_NAME_KEY = "displayName"
    }
}
