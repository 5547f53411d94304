/*
 * Sets up the alert detail info list with a vertical linear layout and the list callback. It makes
 * the toolbar divider react to scrolling and attaches a new adapter wired to fragment and view
 * model handlers.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll

@Suppress("ClassName")
internal class AlertDetailInfoListSetup(
  private val fragment: AlertDetailInfoFragment,
) : (OGEndlessRecyclerView) -> Unit {
  override operator fun invoke(listView: OGEndlessRecyclerView) {
    listView.apply {
      layoutManager = LinearLayoutManager(context)
      callback = AlertDetailInfoFragment3_6_1(fragment)
      itemAnimator = null
      // The visibility of the toolbar line follows the list's scroll position.
      listView.changeVisibilityOfViewByScroll(fragment.binding.viewToolbarLine)
      // The adapter is stored on the fragment before it is attached, so the fragment and the list
      // share the same instance.
      fragment.adapter =
        AlertDetailInfoAdapter(
          AlertDetailInfoFragment3_6_2(fragment.viewModel),
          AlertDetailInfoFragment3_6_3(fragment),
          AlertDetailInfoFragment3_6_4(fragment),
          AlertDetailInfoFragment3_6_5(fragment),
          AlertDetailInfoFragment3_6_6(fragment),
          AlertDetailInfoFragment3_6_7(fragment.viewModel),
          AlertDetailInfoFragment3_6_8(fragment.viewModel),
          AlertDetailInfoFragment3_6_9(fragment.viewModel)
        )
      adapter = fragment.adapter
    }
  }
}
