/*
 * Wires the transition banner so that its clickable text calls TransitionBannerClickListener and
 * its visibility follows the flag read by ShowTransitionBannerSelector.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner
import com.brinolix.stategeniebindings.ViewBindingContext

class TransitionBannerBinder(
    private val viewBindingContext: ViewBindingContext<AlertsState, FragmentAlertsBinding>,
    private val fragment: AlertsFragment
) : (TransitionBanner) -> Unit {
    override fun invoke(banner: TransitionBanner) {
        banner.setClickableTextOnClick(TransitionBannerClickListener(fragment))
        // The banner and the flag chosen by ShowTransitionBannerSelector are handed to
        // TransitionBannerVisibilityUpdater through the context's listenTo and update.
        viewBindingContext.run { banner.listenTo(ShowTransitionBannerSelector) }.update(
            TransitionBannerVisibilityUpdater,
        )
    }

}
