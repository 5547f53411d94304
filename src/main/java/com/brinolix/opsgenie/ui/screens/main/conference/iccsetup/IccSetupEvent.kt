/*
 * One-shot events that the setup flow emits for the screen to act on. The class is sealed, so a
 * when over IccSetupEvent can be exhaustive. Object cases carry no data, and data classes carry
 * the payload the handler needs.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.stategenie.Event

sealed class IccSetupEvent : Event {
	object ProvideRoomName : IccSetupEvent()
	data class StartTwilioActivity(val twilioVideoConferenceDetail: TwilioVideoConferenceDetail) : IccSetupEvent()
	object HideKeyboard : IccSetupEvent()
	data class JoinZoom(val meetingUrl: String) : IccSetupEvent()
	object ShowZoomRedirection : IccSetupEvent()
	object ShowConferenceCallSetup : IccSetupEvent()
	object ShowLoading : IccSetupEvent()

	/**
	 * A null error means the screen finishes without an error message.
	 */
	data class Finish(val error: String? = null) : IccSetupEvent()

	data class ShowConferenceCallSetupListDialog(val conferenceCallSetupList: List<ConferenceCallSetup>) : IccSetupEvent()
}
