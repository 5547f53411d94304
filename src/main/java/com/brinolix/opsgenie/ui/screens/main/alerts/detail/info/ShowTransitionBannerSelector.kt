/*
 * Reads from the state whether the transition call-to-action banner should be shown.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

@Suppress("ClassName")
internal object ShowTransitionBannerSelector : (AlertDetailInfoState) -> Boolean {
  override operator fun invoke(state: AlertDetailInfoState): Boolean {
    return state.showTransitionCTABanner
  }
}
