/*
 * Picks the infoItems list out of an AlertDetailInfoState and returns it as is, with no filtering.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal object AlertDetailInfoFragment3_10 : (AlertDetailInfoState) -> kotlin.collections.List<AlertDetailInfoItem> {
    override operator fun invoke(state: AlertDetailInfoState) = state.infoItems
}
