/*
 * Passes each VideoConference it receives straight to the fragment's onVideoCallClick method, with
 * no checks of its own.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.VideoConference

internal class AlertDetailInfoFragment3_6_5(
  private val fragment: AlertDetailInfoFragment
) : Function1<VideoConference, kotlin.Unit> {
  override operator fun invoke(it: VideoConference): Unit = fragment.onVideoCallClick(it)
}
