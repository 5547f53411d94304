/*
 * Picks the transition banner view out of the alert detail info binding, so binding code can reach
 * it through a plain function.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner

internal object AlertDetailInfoBannerSelector : (FragmentAlertDetailInfoBinding) -> TransitionBanner {

  override operator fun invoke(binding: FragmentAlertDetailInfoBinding): TransitionBanner {
    return binding.bannerTransition
  }
}
