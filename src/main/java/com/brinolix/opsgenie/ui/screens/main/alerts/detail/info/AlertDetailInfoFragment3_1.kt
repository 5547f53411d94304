/*
 * Maps an AlertDetailInfoState to its isMoreMenuItemVisible flag, so a caller can watch only that
 * value.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

internal object AlertDetailInfoFragment3_1 : (AlertDetailInfoState) -> kotlin.Boolean {
    override fun invoke(state: AlertDetailInfoState) = state.isMoreMenuItemVisible
}
