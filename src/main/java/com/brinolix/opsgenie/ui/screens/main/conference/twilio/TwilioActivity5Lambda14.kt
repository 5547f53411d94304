/*
 * Maps a flag to VideoView visibility. False gives GONE rather than INVISIBLE, so the hidden view
 * takes no layout space.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View
import com.twilio.video.VideoView

internal object TwilioActivity5Lambda14 : (VideoView, Boolean) -> Unit {
    override fun invoke(videoView: VideoView, visible: Boolean) {
        videoView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
