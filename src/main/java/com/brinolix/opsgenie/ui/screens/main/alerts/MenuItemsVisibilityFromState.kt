/*
 * Derives menu item visibility from the alerts state, together with whether userRightManager
 * reports the AlertCreate right.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.UserRightType

class MenuItemsVisibilityFromState(private val fragment: AlertsFragment) : (AlertsState) -> AlertsMenuItemsVisibility {
    /**
     * The right is looked up again on every call, so a changed right shows up on the next
     * evaluation.
     */
    override fun invoke(state: AlertsState): AlertsMenuItemsVisibility {
        return state.getMenuItemsVisibility(
            fragment.userRightManager.hasRight(UserRightType.AlertCreate)
        )
    }

}
