/*
 * Selects from the state both the info items and whether an attachment request is in progress,
 * returned as one pair.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

@Suppress("ClassName")
internal object InfoItemsWithRequestState : (AlertDetailInfoState) -> Pair<List<AlertDetailInfoItem>, Boolean> {
  override operator fun invoke(state: AlertDetailInfoState): Pair<List<AlertDetailInfoItem>, Boolean> {
    val infoItems = state.infoItems
    return infoItems to state.attachmentState.requestOngoing
  }
}
