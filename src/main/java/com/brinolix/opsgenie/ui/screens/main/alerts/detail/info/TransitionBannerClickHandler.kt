/*
 * Forwards a click on the transition banner's clickable text to the fragment's view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

@Suppress("ClassName")
internal class TransitionBannerClickHandler(
  private val fragment: AlertDetailInfoFragment,
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.onClickTransitionBanner()
  }
}
