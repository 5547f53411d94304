package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Extracts whether the microphone is on.
 */
object MicOnSelector : (TwilioState) -> Boolean {
    /**
     * Reads only whether the mic is on and ignores getMicEnabled, unlike MicOnAndEnabled.
     */
    override fun invoke(state: TwilioState) = state.micOn
}
