/*
 * Passes the state's nullable alphaFilterVisible flag through unchanged, including null.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda2 : (TwilioState) -> Boolean? {
    override fun invoke(state: TwilioState): Boolean? {
        return state.alphaFilterVisible
    }
}
