/*
 * Immutable screen state kept by the view model; the defaults describe the screen before the first
 * load.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements2

import com.brinolix.opsgenie.domain.model.Announcement
import com.brinolix.stategenie.State

data class AnnouncementsState(
    val ongoingRequest: Boolean = false,
    val announcements: List<Announcement> = emptyList()
) : State
