/*
 * Applies one boolean to both isClickable and isFocusable, so a disabled text view takes neither
 * taps nor focus.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object ClickableUpdater : (OGTextView, Boolean) -> Unit {
    override fun invoke(textView: OGTextView, clickable: Boolean) {
        textView.isClickable = clickable
        textView.isFocusable = clickable
    }
}
