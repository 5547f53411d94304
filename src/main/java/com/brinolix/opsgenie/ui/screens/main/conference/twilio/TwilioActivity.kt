package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View

/**
 * Sets the view's activated state, which state-list drawables can style.
 */
fun View.setTwilioControlActive(isActive: Boolean) {
    this.isActivated = isActive
}
