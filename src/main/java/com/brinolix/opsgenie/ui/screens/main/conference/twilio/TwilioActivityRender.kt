/*
 * Binds a TwilioState to the views of an ActivityTwilioBinding. Each rule picks one view, derives
 * a value from the state in listenTo, and applies it to that view in update. Values come either
 * straight from state fields or from helper functions such as getNoVideoText that take the whole
 * state. Several controls hide themselves in full-screen mode, and some views share one state
 * flag, so they appear and disappear together. Where one view needs several derived values, setup
 * groups its listeners so each property is updated on its own.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.view.View
import androidx.core.content.ContextCompat
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.databinding.ActivityTwilioBinding
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.stategeniebindings.ViewBindingContext

internal object TwilioActivityRender : (ViewBindingContext<TwilioState, ActivityTwilioBinding>) -> Unit {
    override fun invoke(stateGenie: ViewBindingContext<TwilioState, ActivityTwilioBinding>) {

        // The video output chosen in the state is attached to the primary view, with the view's
        // own context passed along.
        stateGenie.view { primaryVideoView }.listenTo { primaryVideoOutput }.update { videoOutput ->
            setVideoOutput(videoOutput, context)
        }
        // A false value gives GONE rather than INVISIBLE, so the frame also gives up its layout
        // space.
        stateGenie.view { primaryVideoFrame }.listenTo { getNoVideoTextVisible(this) }
            .update { visible ->
                visibility = if (visible) View.VISIBLE else View.GONE
            }
        stateGenie.view { participantNovideoTextview }.listenTo { getNoVideoText(this) }
            .update { noVideoText ->
                text = noVideoText
            }

        // Setup groups listeners on one view; here the name container is hidden in full-screen
        // mode and shown otherwise.
        stateGenie.view { nameContainer }.setup {
            stateGenie.listenTo(this) { fullScreen }.update { fullScreen ->
                updateVisibility(!fullScreen)
            }
        }
        stateGenie.view { primaryVideoView }.listenTo { getParticipantMirrored(this) }
            .update { mirror ->
                isMirror = mirror
            }

        stateGenie.view { thumbnailVideoList }.listenTo { thumbnailAdapter }
            .update { adapter ->
                this.adapter = adapter
            }

        stateGenie.view { reconnectingProgressBar }.listenTo { reconnectingProgressBar }
            .update { visible ->
                updateVisibility(visible)
            }

        // The empty-content stub and the participant-count text both follow
        // showNoParticipantsEmptyContent, so they are always shown or hidden together.
        stateGenie.view { contentEmptyViewStub }.listenTo { showNoParticipantsEmptyContent }
            .update { visible ->
                updateVisibility(visible)
            }

        stateGenie.view { receiveTotalParticipantsTextview }.listenTo { showNoParticipantsEmptyContent }
            .update { visible ->
                updateVisibility(visible)
            }

        // Only the enabled state changes here; the disconnect button stays visible and just stops
        // accepting taps.
        stateGenie.view { disconnectActionFab }.listenTo { getDisconnectActionVisible(this) }
            .update { enable ->
                isEnabled = enable
            }

        // The mic icon shows the muted state: muted gives ic_mic_off_24dp, unmuted gives
        // ic_mic_24dp.
        stateGenie.view { localAudioActionFab }.setup {
            stateGenie.listenTo(this) { muted }.update { muted ->
                setImageDrawable(
                    if (muted) ContextCompat.getDrawable(context, R.drawable.ic_mic_off_24dp)
                    else
                        ContextCompat.getDrawable(context, R.drawable.ic_mic_24dp)
                )
            }
            // Like the name container, the audio button is hidden whenever the state is full
            // screen.
            stateGenie.listenTo(this) { !fullScreen }.update { visible ->
                updateVisibility(visible)
            }
        }
        // With no camera capturer in the state (null), switching cameras is impossible, so the
        // button is disabled.
        stateGenie.view { switchCameraActionFab }.listenTo { cameraCapturerCompat != null }
            .update { enabled ->
                isEnabled = enabled
            }
        stateGenie.view { speakerPhoneActionFab }.listenTo { speakerPhoneEnabled }
            .update { speakerPhoneEnabled ->
                setImageDrawable(
                    if (speakerPhoneEnabled) ContextCompat.getDrawable(
                            context, R.drawable.ic_speaker_phone_24dp
                    )
                    else
                        ContextCompat.getDrawable(context, R.drawable.ic_phone_in_talk_24px))
            }
        stateGenie.view { screenCaptureActionFab }.listenTo { getSwitchCameraActionVisible(this) }
            .update { visible ->
                updateVisibility(visible)
            }
        stateGenie.view { recordAudioActionFab }.setup {
            stateGenie.listenTo(this) { showRecordAudioActionFab }
                .update { visible ->
                    updateVisibility(visible)
                }
        }
        stateGenie.view { connectActionFab }.setup {
            // first value: not in full screen, second value: disconnect action visible
            stateGenie.listenTo(this) {
                // Pairing both values in one listener lets a single update see them together
                // instead of two listeners each setting visibility from one value.
                !fullScreen to getDisconnectActionVisible(this)
            }.update { (showDisconnect, disconnectActionVisible) ->
                updateVisibility(disconnectActionVisible, showDisconnect)
            }
        }
        // Visibility and button state are derived separately, so one can change without
        // recomputing the other.
        stateGenie.view { joinSession }.setup {
            stateGenie.listenTo(this) { getJoinSessionVisible(this) }
                .update { visible ->
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            stateGenie.listenTo(this) { getJoinSessionButtonState(this) }
                .update { joinSessionState ->
                    setButtonState(joinSessionState)
                }
        }
    }
}
