/*
 * Sets the camera image from a flag: true shows the enabled drawable and false the disabled one.
 * Each call replaces the current image.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.appcompat.widget.AppCompatImageView
import com.brinolix.opsgenie.R

/**
 * Updates the camera toggle icon.
 */
object CameraIconUpdater : (AppCompatImageView, Boolean) -> Unit {
    override fun invoke(view: AppCompatImageView, enabled: Boolean) {
        if (enabled) {
            view.setImageResource(R.drawable.ic_camera_enabled)
        } else {
            view.setImageResource(R.drawable.ic_camera_disabled)
        }
    }
}
