/*
 * Reads the showTransitionCTABanner flag from the alerts state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

object ShowTransitionBannerSelector : (AlertsState) -> Boolean {
    override fun invoke(state: AlertsState): Boolean {
        return state.showTransitionCTABanner
    }

}
