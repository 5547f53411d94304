package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Computes whether the join-session control is hidden.
 */
object JoinSessionHiddenSelector : (TwilioState) -> Boolean {
    /**
     * The value is negated, so true means the join-session control is hidden.
     */
    override fun invoke(state: TwilioState) = !state.joinSessionVisible
}
