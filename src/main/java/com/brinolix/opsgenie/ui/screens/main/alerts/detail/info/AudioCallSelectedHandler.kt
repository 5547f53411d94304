/*
 * Handles a pick from the audio call list by logging a breadcrumb with the call's name, then
 * asking the fragment to show the join dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

@Suppress("ClassName")
internal class AudioCallSelectedHandler(
  private val fragment: AlertDetailInfoFragment,
) : (ConferenceCallSetup) -> Unit {
  override fun invoke(audioCall: ConferenceCallSetup) {
    fragment.errorEventLogger.recordBreadcrumb("AlertDetailFragment audio call \"${audioCall.name}\" selected.")
    fragment.showDialogToJoinAudioCall(audioCall)
  }
}
