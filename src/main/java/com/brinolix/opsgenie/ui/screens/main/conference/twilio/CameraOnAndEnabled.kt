package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Computes whether the camera is both on and enabled.
 */
object CameraOnAndEnabled : (TwilioState) -> Boolean {
    /**
     * False whenever the camera is off, and getCameraEnabled is then never evaluated.
     */
    override fun invoke(state: TwilioState) = state.cameraOn && state.cameraEnabled
}
