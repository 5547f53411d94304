/*
 * Events the mute flow reports; DefaultMuteAnalyticsTracker is the bound implementation.
 */
package com.brinolix.opsgenie.ui.screens.main.mute.analytics

interface MuteAnalyticsTracker {

    fun muteModal()

    fun clickedMuteButton()

    fun trackMute(muteDurationInMinutes: Int)

    fun muteFailed(throwable: Throwable)
}
