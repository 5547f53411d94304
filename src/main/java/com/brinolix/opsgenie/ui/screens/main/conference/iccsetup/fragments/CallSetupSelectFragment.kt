package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupState
import com.brinolix.opsgenie.util.extentions.isNotNullAndNotEmpty

val IccSetupState.anyCallSetupAvailable: Boolean
    get() = conferenceCallSetupList.isNotNullAndNotEmpty()

/**
 * Falls back to placeholder text while nothing is selected.
 */
val IccSetupState.selectedConferenceRoomName: String
    get() = selectedConferenceCallSetup?.name ?: "No room is selected"

/**
 * Visibility and enabled state both depend only on the selection, so the button is never shown
 * disabled.
 */
val IccSetupState.selectRoomButtonVisible: Boolean
    get() = selectedConferenceCallSetup != null

val IccSetupState.selectRoomButtonEnabled: Boolean
    get() = selectedConferenceCallSetup != null

/**
 * Progress only while the create request is loading; idle, success and failure all show the normal
 * state.
 */
val IccSetupState.selectRoomButtonState: AtlassianButton.ButtonState
    get() = if (createConference == LoadableStatus.LOADING) AtlassianButton.ButtonState.PROGRESS
    else AtlassianButton.ButtonState.NORMAL
