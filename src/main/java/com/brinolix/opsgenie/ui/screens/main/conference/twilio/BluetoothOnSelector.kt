package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Extracts whether the Bluetooth route is active.
 */
object BluetoothOnSelector : (TwilioState) -> Boolean {
    /**
     * Returns the same value as BluetoothOnStateSelector, since both read getBluetoothOn.
     */
    override fun invoke(state: TwilioState) = state.bluetoothOn
}
