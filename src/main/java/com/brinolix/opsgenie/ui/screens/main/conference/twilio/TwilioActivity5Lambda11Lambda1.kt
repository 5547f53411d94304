/*
 * Reads the toolbarVisible flag from a TwilioState to drive toolbar visibility.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda11Lambda1 : (TwilioState) -> Boolean {
    override fun invoke(state: TwilioState): Boolean {
        return state.toolbarVisible
    }
}
