/*
 * Row model for the filter list with a title, checked state and tap action; only title and checked
 * state decide equality.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.filter

import java.util.Objects

data class SelectTimelineFilterOptionsListItem(

    val isSelected: Boolean,

    val title: String,

    val onClick: () -> Unit

) {

    // onClick is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        return other is SelectTimelineFilterOptionsListItem &&
            isSelected == other.isSelected &&
            title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(isSelected, title)
    }
}
