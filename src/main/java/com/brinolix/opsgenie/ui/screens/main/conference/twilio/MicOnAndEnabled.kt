package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Computes whether microphone should be considered enabled.
 */
object MicOnAndEnabled : (TwilioState) -> Boolean {
    /**
     * False whenever the mic is off, and getMicEnabled is then never evaluated.
     */
    override fun invoke(state: TwilioState) = state.micOn && state.micEnabled
}
