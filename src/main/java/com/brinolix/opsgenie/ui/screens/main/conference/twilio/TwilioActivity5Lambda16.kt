/*
 * Inverts fullScreen, so leaving full-screen mode yields true; the result is never null.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda16 : (TwilioState) -> Boolean? {
    override fun invoke(state: TwilioState): Boolean? {
        return !state.fullScreen
    }
}
