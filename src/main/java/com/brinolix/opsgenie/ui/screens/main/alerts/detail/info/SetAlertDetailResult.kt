/*
 * Reducer for a finished alert detail request: it replaces the alert and its encrypted fields with
 * the result's values and clears the loading flag that SetAlertDetailLoading set.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor

internal class SetAlertDetailResult(private val result: GetAlertDetailInteractor.Result) : Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(alert = result.alert, isAlertRequestOngoing = false, alertEncryptedFields = result.encryptedFields)
    }
}
