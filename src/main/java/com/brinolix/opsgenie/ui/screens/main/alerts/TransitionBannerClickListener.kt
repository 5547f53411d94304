/*
 * Forwards a tap on the banner's clickable text to the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

class TransitionBannerClickListener(private val fragment: AlertsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onClickTransitionBanner()
    }

}
