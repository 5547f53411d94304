package com.brinolix.opsgenie.ui.screens.main.conference.twilio

/**
 * Extracts whether the Bluetooth route is active.
 */
object BluetoothOnStateSelector : (TwilioState) -> Boolean {
    /**
     * Returns the same value as BluetoothOnSelector, since both read getBluetoothOn.
     */
    override fun invoke(state: TwilioState) = state.bluetoothOn
}
