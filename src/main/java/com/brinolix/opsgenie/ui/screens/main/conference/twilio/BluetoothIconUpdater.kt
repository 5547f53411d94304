/*
 * Sets the Bluetooth image from a flag: true shows the enabled drawable and false the disabled
 * one. Each call replaces the current image.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.appcompat.widget.AppCompatImageView
import com.brinolix.opsgenie.R

/**
 * Updates the Bluetooth toggle icon.
 */
object BluetoothIconUpdater : (AppCompatImageView, Boolean) -> Unit {
    override fun invoke(view: AppCompatImageView, enabled: Boolean) {
        if (enabled) {
            view.setImageResource(R.drawable.ic_bluetooth_enabled)
        } else {
            view.setImageResource(R.drawable.ic_bluetooth_disabled)
        }
    }
}
