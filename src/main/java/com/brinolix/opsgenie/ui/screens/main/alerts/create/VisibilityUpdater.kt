/*
 * Maps a boolean to layout visibility: true shows the layout, false uses GONE so it takes no
 * space.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal object VisibilityUpdater : (ConstraintLayout, Boolean) -> Unit {

    override fun invoke(layout: ConstraintLayout, visible: Boolean) {
        layout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
