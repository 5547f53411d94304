/*
 * Shows or hides a view: hidden true gives GONE, which also frees the view's layout space, and
 * false gives VISIBLE.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.view.View

internal object ViewVisibilitySetter : (View, Boolean) -> Unit {
    override fun invoke(view: View, hidden: Boolean) {
        view.visibility = if (!hidden) View.VISIBLE else View.GONE
    }
}
