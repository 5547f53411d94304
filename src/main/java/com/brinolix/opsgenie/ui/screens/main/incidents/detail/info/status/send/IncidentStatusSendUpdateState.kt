/*
 * Parcelable state for composing a status update. The initial fields keep the starting text so
 * later edits can be compared with it, and stakeholder notification defaults to on.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncidentStatusSendUpdateState(
        val message: String = "",
        val initialMessage: String = "",
        val description: String = "",
        val initialDescription: String = "",
        val isEditMode: Boolean = false,
        val isSendingUpdate: Boolean = false,
        val services: List<String> = emptyList(),
        val sendNotificationToStakeholders: Boolean = true
) : BaseState()
