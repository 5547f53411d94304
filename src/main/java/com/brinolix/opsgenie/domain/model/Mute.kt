/*
 * Mute state carrying a raw mute-until value alongside a display-ready string.
 */
package com.brinolix.opsgenie.domain.model

data class Mute(val isMuted: Boolean, val muteUntil: Long, val formattedMuteUntil: String)
