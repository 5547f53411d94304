/*
 * Converts a JSON array of name/granted objects into a map from MobileMenuFunctionalityType to
 * Boolean and back, with one object per map entry.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.MobileMenuFunctionalityType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MobileMenuFunctionalityMapAdapter {
    @FromJson
    fun fromJson(map: List<Map<String, Any>>): Map<MobileMenuFunctionalityType, Boolean> {
        return map
            .fold(mutableMapOf<MobileMenuFunctionalityType, Boolean>()) { acc, item ->
                val name = item[MENU_FUNCTIONALITY_KEY_NAME] as? String
                val isEnabled = item[MENU_FUNCTIONALITY_KEY_GRANTED] as? Boolean
                // Entries that lack a string name or a Boolean granted are skipped, as are names
                // for which getType returns null.
                if (name != null && isEnabled != null) {
                    val menuItem = MobileMenuFunctionalityType.getType(name)
                    if (menuItem != null) {
                        // A repeated name overwrites the earlier one, so the later entry's flag
                        // wins.
                        acc[menuItem] = isEnabled
                    }
                }
                acc
            }
    }

    @ToJson
    fun toJson(menuFunctionalityMap: Map<MobileMenuFunctionalityType, Boolean>): List<Map<String, Any>> {
        // Output order follows the map's iteration order.
        return menuFunctionalityMap.map { (type, enabled) ->
            mapOf(
                MENU_FUNCTIONALITY_KEY_NAME to type.value,
                MENU_FUNCTIONALITY_KEY_GRANTED to enabled
            )
        }
    }

    private companion object {
        const val MENU_FUNCTIONALITY_KEY_NAME = "name"
        const val MENU_FUNCTIONALITY_KEY_GRANTED = "granted"
    }
}
