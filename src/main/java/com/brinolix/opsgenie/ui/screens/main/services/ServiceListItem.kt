/*
 * Holds the display-ready fields of one service row plus its tap action, with equality limited to
 * the data fields.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import java.util.Objects

data class ServiceListItem(
    val id: String,
    val name: String,
    val description: String,
    val owner: String,
    val tags: String,
    val isOrphan: Boolean,
    val isExternal: Boolean,
    val hasOpenIncident: Boolean,
    val isClickable: Boolean,
    val onClick: () -> Unit
) {

    // onClick is left out so that items compare by their content only
    override fun equals(other: Any?): Boolean {
        if (other !is ServiceListItem) return false
        return id == other.id && name == other.name &&
            description == other.description && owner == other.owner &&
            tags == other.tags && isOrphan == other.isOrphan &&
            isExternal == other.isExternal && hasOpenIncident == other.hasOpenIncident &&
            isClickable == other.isClickable
    }

    /**
     * Hashes exactly the fields equals compares, so equal items have equal hash codes; two items
     * that differ only in onClick are equal and hash alike.
     */
    override fun hashCode(): Int =
        Objects.hash(id, name, description, owner, tags, isOrphan, isExternal, hasOpenIncident, isClickable)
}
