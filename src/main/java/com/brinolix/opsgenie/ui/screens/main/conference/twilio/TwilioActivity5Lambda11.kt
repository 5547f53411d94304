/*
 * Wires two state bindings onto a toolbar, each pairing a selector that reads TwilioState with an
 * updater that writes the toolbar. Its visibility follows toolbarVisible and its title follows
 * opsGenieRoomName. Both bindings are registered through the render context each time this runs.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.opsgenie.ui.common.widget.OGToolbar
import com.brinolix.stategeniebindings.ViewBindingContext

internal class TwilioActivity5Lambda11(
    private val stateGenieActivityRender: ViewBindingContext<TwilioState, ActivityTwilioBinding>
) : (OGToolbar) -> Unit {
    override fun invoke(toolbar: OGToolbar) {
        stateGenieActivityRender.run { toolbar.listenTo(TwilioActivity5Lambda11Lambda1) }
            .update(TwilioActivity5Lambda11Lambda2)

        stateGenieActivityRender.run { toolbar.listenTo(TwilioActivity5Lambda11Lambda3) }
            .update(TwilioActivity5Lambda11Lambda4)
    }
}
