package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments

import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.IccSetupState
import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines

/**
 * Input is locked while the create-conference request is in flight.
 */
val IccSetupState.userInteractionEnabled: Boolean
    get() = createConference != LoadableStatus.LOADING

/**
 * A name of only spaces or newlines keeps the button disabled.
 */
val IccSetupState.createRoomButtonEnabled: Boolean
    get() = userInteractionEnabled && roomName.trimAndRemoveNewLines().isNotEmpty()
