/*
 * Pushes a list of AlertDetailInfoItem into the fragment's adapter through updateList. The
 * ViewBindingContext argument is part of the Function2 shape but is not read here.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.stategeniebindings.ViewBindingContext

internal class AlertDetailInfoFragment3_11(
  private val fragment: AlertDetailInfoFragment
) : Function2<ViewBindingContext<AlertDetailInfoState, FragmentAlertDetailInfoBinding>,
    kotlin.collections.List<AlertDetailInfoItem>, kotlin.Unit>
    {
  override operator fun invoke(context: ViewBindingContext<AlertDetailInfoState,
      FragmentAlertDetailInfoBinding>, infoItems: kotlin.collections.List<AlertDetailInfoItem>): Unit {
    // The adapter is read from the fragment on each call, so it must be set before the first call.
    fragment.adapter.updateList(infoItems)
  }
}
