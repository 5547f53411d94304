/*
 * Binds a FrameLayout so it is shown only while TwilioState.joinSessionVisible is false, and marks
 * it active once when it is bound.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.stategeniebindings.ViewBindingContext

/**
 * Binds the picture-in-picture FAB, shown only while the join-session control is hidden.
 */
class JoinSessionControlBinder(
    private val bindingContext: ViewBindingContext<TwilioState, ActivityTwilioBinding>,
) : (FrameLayout) -> Unit {
    override fun invoke(view: FrameLayout) {
        bindingContext
            .run { view.listenTo(JoinSessionHiddenSelector) }.update(JoinFrameVisibilityUpdater)

        // The active styling is always set to true here and does not follow state.
        view.setTwilioControlActive(true)
    }
}
