/*
 * Passes the nullable cameraOn flag from TwilioState through unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda25 : (TwilioState) -> Boolean? {
    override fun invoke(state: TwilioState): Boolean? {
        return state.cameraOn
    }
}
