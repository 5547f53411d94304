/*
 * Defines the list item layouts, each pairing a display title with a stored value.
 */
package com.brinolix.opsgenie.domain.model

enum class ListViewItemDisplayType(
    val title: String,
    val value: String
) {
    Cozy("Cozy", "cozy"),
    Comfort("Comfort", "comfort");

    companion object {
        /**
         * Matches the stored value exactly; any unknown string falls back to Cozy.
         */
        fun getType(value: String): ListViewItemDisplayType {
            return values().find { it.value == value } ?: Cozy
        }
    }
}
