/*
 * Reducer that stores the given video conference in the detail state, replacing any previous
 * value; no other field changes.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.VideoConference

internal class SetVideoConference(private val videoConference: VideoConference) :
    Function1<AlertDetailInfoState, AlertDetailInfoState> {
    override fun invoke(state: AlertDetailInfoState): AlertDetailInfoState {
        return state.copy(videoConference = videoConference)
    }
}
