/*
 * Forwards each AlertDetailInfoAction it is given, unchanged, to the view model's
 * onActionSelected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class AlertDetailInfoFragment3_6_2(
  private val viewModel: AlertDetailInfoViewModel
) : Function1<AlertDetailInfoAction, kotlin.Unit> {
  override operator fun invoke(it: AlertDetailInfoAction): Unit = viewModel.onActionSelected(it)
}
