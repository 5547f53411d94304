/*
 * Reads opsGenieRoomName from a TwilioState for use as the toolbar title.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda11Lambda3 : (TwilioState) -> String {
    override fun invoke(state: TwilioState): String {
        return state.opsGenieRoomName
    }
}
