/*
 * Builds a single-choice bottom sheet for the given more-menu actions. Each row takes its title
 * from its action and carries the action itself as data.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem

@Suppress("ClassName")
internal class MoreMenuSheetFactory(
  private val actions: List<AlertDetailInfoMoreMenuAction>,
  private val fragment: AlertDetailInfoFragment,
  private val onActionSelected: (AlertDetailInfoMoreMenuAction) -> Unit,
) : () -> SingleSelectionBottomSheetDialogFragment<AlertDetailInfoMoreMenuAction> {
  override operator fun invoke(): SingleSelectionBottomSheetDialogFragment<AlertDetailInfoMoreMenuAction> {
    return SingleSelectionBottomSheetDialogFragment.newInstance(
      items = actions.map { SingleSelectionItem(it.title, it) },
      callback = MoreMenuActionSelectedHandler(
        fragment = fragment,
        onActionSelected = onActionSelected
      )
    )
  }
}
