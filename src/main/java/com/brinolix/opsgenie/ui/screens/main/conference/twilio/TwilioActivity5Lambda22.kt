/*
 * Passes the nullable multipleCamerasAvailable flag from TwilioState through unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda22 : (TwilioState) -> Boolean? {
    override fun invoke(state: TwilioState): Boolean? {
        return state.multipleCamerasAvailable
    }
}
