/*
 * Reducer that replaces the stored conference call setup list wholesale, so an empty list clears
 * it instead of keeping old entries.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

internal class SetConferenceCallSetups(private val conferenceCallSetups: List<ConferenceCallSetup>) :
    Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(conferenceCallSetupList = conferenceCallSetups)
    }
}
