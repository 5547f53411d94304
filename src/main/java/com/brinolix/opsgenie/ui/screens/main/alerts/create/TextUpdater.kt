/*
 * Writes the given string as the text view's whole text; an empty name clears it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGTextView

internal object TextUpdater : (OGTextView, String) -> Unit {
    override fun invoke(textView: OGTextView, name: String) {
        textView.text = name
    }
}
