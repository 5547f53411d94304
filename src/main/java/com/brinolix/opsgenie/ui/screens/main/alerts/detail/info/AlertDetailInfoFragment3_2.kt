/*
 * Applies a visibility flag to the fragment's more menu item, and leaves the binding context
 * unused.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.stategeniebindings.ViewBindingContext

internal class AlertDetailInfoFragment3_2(
  private val fragment: AlertDetailInfoFragment
) : Function2<ViewBindingContext<AlertDetailInfoState, FragmentAlertDetailInfoBinding>,
    kotlin.Boolean, kotlin.Unit> {
  override operator fun invoke(context: ViewBindingContext<AlertDetailInfoState,
      FragmentAlertDetailInfoBinding>, visible: kotlin.Boolean): Unit {
    // The safe call makes this a no-op while moreMenuItem is null. The flag is then dropped, not
    // kept for a later call.
    fragment.moreMenuItem?.isVisible = visible
  }
}
