/*
 * Forwards a tag string to the view model's onTagRemoved without checking or trimming it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class AlertDetailInfoFragment3_6_7(
  private val viewModel: AlertDetailInfoViewModel
) : Function1<String, kotlin.Unit> {
  override operator fun invoke(it: String): Unit = viewModel.onTagRemoved(it)
}
