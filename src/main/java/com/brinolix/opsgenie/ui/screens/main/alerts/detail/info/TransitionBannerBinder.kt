/*
 * Binds the transition banner. Its clickable text reports to the view model, and its visibility
 * follows the banner flag in the state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner
import com.brinolix.stategeniebindings.ViewBindingContext

@Suppress("ClassName")
internal class TransitionBannerBinder(
  private val context: ViewBindingContext<AlertDetailInfoState, FragmentAlertDetailInfoBinding>,
  private val fragment: AlertDetailInfoFragment,
) : (TransitionBanner) -> Unit {
  override fun invoke(view: TransitionBanner) {
    view.setClickableTextOnClick(callback = TransitionBannerClickHandler(fragment = fragment))

    // The flag selected by ShowTransitionBannerSelector is passed to
    // TransitionBannerVisibilityUpdater, which shows or removes the banner.
    with(context) { view.listenTo(ShowTransitionBannerSelector) }
      .update(TransitionBannerVisibilityUpdater)
  }
}
