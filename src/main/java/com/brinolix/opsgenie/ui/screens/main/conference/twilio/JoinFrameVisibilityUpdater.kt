/*
 * Maps a flag to visibility on a FrameLayout: true gives VISIBLE and false gives GONE, which also
 * frees its layout space.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View
import android.widget.FrameLayout

/**
 * Shows or hides the picture-in-picture FAB container.
 */
object JoinFrameVisibilityUpdater : (FrameLayout, Boolean) -> Unit {
    override fun invoke(view: FrameLayout, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
