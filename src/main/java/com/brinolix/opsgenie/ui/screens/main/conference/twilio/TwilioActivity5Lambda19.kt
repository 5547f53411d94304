/*
 * Gives true outside full-screen mode and false inside; the result is never null.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

internal object TwilioActivity5Lambda19 : (TwilioState) -> Boolean? {
    override fun invoke(state: TwilioState): Boolean? {
        return !state.fullScreen
    }
}
