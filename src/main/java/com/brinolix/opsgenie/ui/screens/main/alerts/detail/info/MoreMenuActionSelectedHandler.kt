/*
 * Wraps a more-menu selection callback so that each chosen action is first logged as a breadcrumb
 * and then passed on unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

@Suppress("ClassName")
internal class MoreMenuActionSelectedHandler(
  private val fragment: AlertDetailInfoFragment,
  private val onActionSelected: (AlertDetailInfoMoreMenuAction) -> Unit,
) : (AlertDetailInfoMoreMenuAction) -> Unit {
  override fun invoke(menuAction: AlertDetailInfoMoreMenuAction) {
    fragment.errorEventLogger.recordBreadcrumb("AlertDetailFragment $menuAction of more menu selected.")
    onActionSelected(menuAction)
  }
}
