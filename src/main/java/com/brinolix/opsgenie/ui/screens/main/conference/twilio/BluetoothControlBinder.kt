/*
 * Binds one FrameLayout to TwilioState through the shared binding context: bluetoothOn sets its
 * active styling, and bluetoothExists decides whether it is shown.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.widget.FrameLayout
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.stategeniebindings.ViewBindingContext

/**
 * Behavior for binding Bluetooth toggle view state.
 */
class BluetoothControlBinder(
    private val bindingContext: ViewBindingContext<TwilioState, ActivityTwilioBinding>,
) : (FrameLayout) -> Unit {
    override fun invoke(view: FrameLayout) {
        bindingContext
            .run { view.listenTo(BluetoothOnSelector) }.update(BluetoothControlActiveUpdater)

        // When bluetoothExists is false the view becomes GONE, so it is removed from the layout.
        bindingContext
            .run { view.listenTo(BluetoothExistsSelector) }.update(BluetoothFrameVisibilityUpdater)
    }
}
