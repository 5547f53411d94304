/*
 * A reducer for show more/less taps that tracks expansion by item title. Items sharing a title
 * therefore expand and collapse together.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import kotlin.collections.minus
import kotlin.collections.plus

internal class OnShowMoreLessClick(private val itemTitle: String) :
    (AlertDetailInfoState) -> AlertDetailInfoState {
    /**
     * With isExpandedSet {"Tags"} and title "Tags", the result is an empty set. A second tap
     * restores {"Tags"}.
     */
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        // Toggles whether the item with this title is expanded
        return state.copy(
            isExpandedSet = if (itemTitle in state.isExpandedSet) state.isExpandedSet - itemTitle else state.isExpandedSet + itemTitle
        )
    }
}
