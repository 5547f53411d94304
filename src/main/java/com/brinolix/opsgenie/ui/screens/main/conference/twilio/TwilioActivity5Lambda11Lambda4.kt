/*
 * Writes the given string straight to the toolbar as its title, with no formatting applied.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.ui.common.widget.OGToolbar

internal object TwilioActivity5Lambda11Lambda4 : (OGToolbar, String) -> Unit {
    override fun invoke(toolbar: OGToolbar, title: String) {
        toolbar.setTitle(title)
    }
}
