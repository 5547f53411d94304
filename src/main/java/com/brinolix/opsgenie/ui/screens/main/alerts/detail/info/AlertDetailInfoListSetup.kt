package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.ui.common.widget.OGEndlessRecyclerView
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll

@Suppress("ClassName")
internal class AlertDetailInfoListSetup(
  private val fragment: AlertDetailInfoFragment,
) : (OGEndlessRecyclerView) -> Unit {
  /**
   * Set up once per list view: layout, endless-scroll callback, toolbar divider, then the adapter,
   * which goes on the fragment before it is attached.
   */
  override operator fun invoke(listView: OGEndlessRecyclerView) {
    listView.apply {
      layoutManager = LinearLayoutManager(context)
      callback = EndlessScrollCallback(fragment = fragment)
      itemAnimator = null


      // The toolbar line's visibility follows this list's scroll position.
      changeVisibilityOfViewByScroll(
        scrollableView = listView,
        headerView = fragment.binding.viewToolbarLine
      )

      // The fragment keeps the same adapter instance the list shows, so item updates pushed
      // through it reach this list.
      fragment.adapter =
        AlertDetailInfoAdapter(
          onOwnerSectionClicked = AdapterActionHandler2(fragment.viewModel),
          onTeamClicked = AdapterActionHandler3(fragment),
          onWorkflowSectionClicked = AdapterActionHandler4(fragment),
          onPriorityClicked = AdapterActionHandler5(fragment),
          onTagSectionClicked = AdapterActionHandler6(fragment),
          onTagClicked = AdapterActionHandler7(fragment.viewModel),
          onLinkClicked = AdapterActionHandler8(fragment.viewModel),
          onDeleteAttachmentClicked = AdapterActionHandler9(fragment.viewModel)
        )
      adapter = fragment.adapter
    }
  }
}
