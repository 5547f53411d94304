/*
 * Binds the call screen's views to TwilioState. Each line picks a view, either by a selector
 * object or by a lambda over the binding. It then either listens to one state value and applies it
 * through an updater, or hands the view to a binder built from the same context in setup.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.stategeniebindings.ViewBindingContext

/**
 * The render block TwilioActivity registers with stateGenieActivityRender: each view of the call
 * screen follows its value of TwilioState through the selectors and updaters of this package.
 */
internal fun twilioStateRenderer(context: ViewBindingContext<TwilioState, ActivityTwilioBinding>) {
    with(context) {
        // VisibilityUpdater is shared by this view and the no-video frame, and each is fed its own
        // Boolean from the state.
        view(TwilioActivity5Lambda1).listenTo { alphaFilterVisible }.update(VisibilityUpdater)
        view(TwilioActivity5Lambda10).setup(TwilioActivity5Lambda11(context))
        view(TwilioActivity5Lambda12).listenTo { thumbnailVisible }.update(TwilioActivity5Lambda14)
        // This view and the next both follow the negated fullScreen flag, each through a different
        // updater.
        view(TwilioActivity5Lambda15).listenTo { !fullScreen }.update(TwilioActivity5Lambda17)
        view(TwilioActivity5Lambda18).listenTo { !fullScreen }.update(TwilioActivity5Lambda20)
        view(TwilioActivity5Lambda21).listenTo { multipleCamerasAvailableAndEnabled }.update(TwilioActivity5Lambda23)
        view(TwilioActivity5Lambda24).listenTo { cameraOn }.update(TwilioActivity5Lambda26)
        view(TwilioActivity5Lambda27).listenTo(CameraOnAndEnabled).update(CameraIconUpdater)
        view(MicStatusImageSelector).listenTo(MicOnAndEnabled).update(MicIconUpdater)
        view(MuteFabSelector).listenTo(MicOnSelector).update(MuteControlActiveUpdater)
        // The Bluetooth button gets a binder through setup rather than a state selector. Its
        // status icon is bound separately on the next line.
        view(BluetoothFabSelector).setup(BluetoothControlBinder(context))
        view(BluetoothStatusImageSelector).listenTo(BluetoothOnStateSelector).update(BluetoothIconUpdater)
        view(NoVideoFrameSelector).listenTo { noVideoTextVisible }.update(VisibilityUpdater)
        // Inside update, the view is the receiver and it is the selected value, so text and
        // buttonState are set on the view itself.
        view { participantNovideoTextview }.listenTo { noVideoText }.update { text = it }
        // joinSession has two separate bindings, one for visibility and one for button state, each
        // driven by its own state value.
        view { joinSession }.listenTo { joinSessionVisible }.update(VisibilityUpdater)
        view { joinSession }.listenTo { joinSessionButtonState }.update { buttonState = it }
        // Ending the call and picture-in-picture are offered only once the room is joined.
        view { connectActionFab }.setup(JoinSessionControlBinder(context))
        // The view chosen by PipFabSelector is driven by JoinSessionHiddenSelector through
        // JoinFrameVisibilityUpdater, not by a TwilioState field read inline.
        view(PipFabSelector).listenTo(JoinSessionHiddenSelector).update(JoinFrameVisibilityUpdater)
    }
}
