/*
 * A no-argument callback that calls the view model's onRelatedIncidentClick on every invocation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal class AlertDetailInfoFragment3_6_9(
  private val viewModel: AlertDetailInfoViewModel
) : Function0<kotlin.Unit> {
  override operator fun invoke(): Unit = viewModel.onRelatedIncidentClick()
}
