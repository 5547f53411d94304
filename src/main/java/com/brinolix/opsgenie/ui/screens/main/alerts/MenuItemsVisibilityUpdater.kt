/*
 * Hands a computed AlertsMenuItemsVisibility to the fragment's updateMenuItemsVisibility.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.stategeniebindings.ViewBindingContext

class MenuItemsVisibilityUpdater(private val fragment: AlertsFragment) : (ViewBindingContext<AlertsState, FragmentAlertsBinding>, AlertsMenuItemsVisibility) -> Unit {
    /**
     * Takes the binding context plus a selected value, the same shape as an updater. Its value
     * type matches what MenuItemsVisibilityFromState returns, so the two can be paired.
     */
    override fun invoke(viewBindingContext: ViewBindingContext<AlertsState, FragmentAlertsBinding>, visibility: AlertsMenuItemsVisibility) {
        fragment.updateMenuItemsVisibility(visibility)
    }

}
