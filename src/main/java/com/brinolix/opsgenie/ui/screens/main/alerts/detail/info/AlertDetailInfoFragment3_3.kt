/*
 * Picks the swipeRefresh view, an OGSwipeRefreshLayout, out of the fragment's view binding and
 * returns it unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout

internal object AlertDetailInfoFragment3_3 : (FragmentAlertDetailInfoBinding) ->
    OGSwipeRefreshLayout {
  override operator fun invoke(binding: FragmentAlertDetailInfoBinding) = binding.swipeRefresh
}
