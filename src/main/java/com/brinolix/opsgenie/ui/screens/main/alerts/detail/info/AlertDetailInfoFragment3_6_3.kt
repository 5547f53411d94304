/*
 * Handles a show more or less click on an Info item by passing the item's title to the view model.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class AlertDetailInfoFragment3_6_3(
  private val fragment: AlertDetailInfoFragment
) : Function1<AlertDetailInfoItem.Info, kotlin.Unit> {
  override operator fun invoke(it: AlertDetailInfoItem.Info): Unit {
    // Only Decrypted items react; any other Info subtype falls to else and is ignored.
    when(it) {
      is AlertDetailInfoItem.Info.Decrypted ->
          fragment.viewModel.onShowMoreLessClick(it.title)
      else -> Unit
    }
  }
}
