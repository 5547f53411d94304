/*
 * Holds the conference screen's immutable UI state as a data class. The defaults describe a fresh
 * screen: camera and mic toggles on, permissions off, and a null join status. Updated states can
 * be derived with copy().
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.stategenie.State
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwilioState(
    val joinRoom: LoadableStatus? = null,
    val fullScreen: Boolean = false,
    val cameraPermission: Boolean = false,
    val cameraToggle: Boolean = true,
    val cameraAvailable: Boolean = false,
    val multipleCamerasAvailable: Boolean = false,
    val micPermission: Boolean = false,
    val micAvailable: Boolean = true,
    val micToggle: Boolean = true,
    val title: String = "Video Conference",
    val localVideoAtPrimary: Boolean = true,
    val noVideoParticipant: ParticipantInfo? = null,
    val bluetoothExists: Boolean = false,
    val bluetoothToggle: Boolean = true,
) : State, Parcelable
