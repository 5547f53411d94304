/*
 * Immutable snapshot of everything the alert detail info screen renders, used as this screen's
 * State. Its defaults describe the first load: no alert yet, isAlertRequestOngoing true and no
 * action running. The conference, setup list and encryption map stay null until they are set.
 * Expanded sections are tracked by String key in isExpandedSet.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.FieldEncryptionStatus
import com.brinolix.stategenie.State

/**
 * Being a data class, each change is made with copy, which keeps every field not named.
 */
data class AlertDetailInfoState(
	val alert: Alert? = null,
	val isAlertRequestOngoing: Boolean = true,
	val videoConference: VideoConference? = null,
	val conferenceCallSetupList: List<ConferenceCallSetup>? = null,
	val alertEncryptedFields: Map<String, FieldEncryptionStatus>? = null,
	val isAlertActionOngoing: Boolean = false,
	val attachmentState: AttachmentState = AttachmentState(),
	val isExpandedSet: Set<String> = emptySet(),
	val alertUserRights: AlertUserRights = AlertUserRights(),
	val showTransitionCTABanner: Boolean = false
) : State
