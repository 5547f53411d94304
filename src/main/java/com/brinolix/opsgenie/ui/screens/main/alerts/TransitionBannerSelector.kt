/*
 * Returns the transition banner view from the alerts fragment's view binding.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner

/**
 * A stateless singleton that works as a lookup from binding to view.
 */
object TransitionBannerSelector : (FragmentAlertsBinding) -> TransitionBanner {
    override fun invoke(binding: FragmentAlertsBinding): TransitionBanner {
        return binding.bannerTransition
    }
}
