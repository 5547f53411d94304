package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View

/**
 * Shows or hides a view based on the provided flag.
 */
object VisibilityUpdater : (View, Boolean) -> Unit {
    /**
     * GONE, not INVISIBLE, so a hidden view takes no layout space.
     */
    override fun invoke(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
