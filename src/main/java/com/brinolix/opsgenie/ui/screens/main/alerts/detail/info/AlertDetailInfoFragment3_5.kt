/*
 * Picks the recyclerView, an OGEndlessRecyclerView, out of the fragment's view binding and returns
 * the binding's field as is.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView

internal object AlertDetailInfoFragment3_5 : (FragmentAlertDetailInfoBinding) ->
    OGEndlessRecyclerView
    {
  override operator fun invoke(binding: FragmentAlertDetailInfoBinding) = binding.recyclerView
}
