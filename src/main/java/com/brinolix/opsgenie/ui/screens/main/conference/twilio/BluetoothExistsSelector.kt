package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Extracts whether a Bluetooth device exists.
 */
object BluetoothExistsSelector : (TwilioState) -> Boolean {
    /**
     * Reads the field directly, unlike the sibling selectors, which call helper functions.
     */
    override fun invoke(state: TwilioState) = state.bluetoothExists
}
