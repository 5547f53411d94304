/*
 * Derives view flags from TwilioState. Most of them depend on joinRoom. Until it is SUCCESS, the
 * toolbar, dim filter and join button are shown; after that, the disconnect action is shown. While
 * it is LOADING, camera and mic controls are disabled and the refresh indicator and progress
 * button appear.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton

/**
 * The toolbar is hidden both in full screen and after joining.
 */
val TwilioState.toolbarVisible
    get() = !fullScreen && joinRoom != LoadableStatus.SUCCESS
val TwilioState.cameraOn
    get() = cameraToggle
val TwilioState.micOn
    get() = micToggle
val TwilioState.bluetoothOn
    get() = bluetoothToggle
val TwilioState.opsGenieRoomName
    get() = title
val TwilioState.cameraEnabled
    get() = cameraPermission && cameraAvailable && joinRoom != LoadableStatus.LOADING
val TwilioState.multipleCamerasAvailableAndEnabled
    get() = multipleCamerasAvailable && joinRoom != LoadableStatus.LOADING
val TwilioState.micEnabled
    get() = micPermission && micAvailable && joinRoom != LoadableStatus.LOADING
val TwilioState.noVideoTextVisible
    get() = noVideoParticipant != null
/**
 * Falls back to "Unknown" when the participant has no name. The text is only visible when a
 * participant is set.
 */
val TwilioState.noVideoText
    get() = noVideoParticipant?.fullName ?: "Unknown"
val TwilioState.alphaFilterVisible
    get() = joinRoom != LoadableStatus.SUCCESS
val TwilioState.joinSessionVisible
    get() = joinRoom != LoadableStatus.SUCCESS
val TwilioState.disconnectActionVisible
    get() = joinRoom == LoadableStatus.SUCCESS
val TwilioState.thumbnailVisible
    get() = !localVideoAtPrimary
val TwilioState.refreshVisible
    get() = joinRoom == LoadableStatus.LOADING
val TwilioState.joinSessionButtonState
    get() =
        if (joinRoom == LoadableStatus.LOADING) AtlassianButton.ButtonState.PROGRESS else AtlassianButton.ButtonState.NORMAL
