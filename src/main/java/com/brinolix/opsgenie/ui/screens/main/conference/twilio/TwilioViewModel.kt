/*
 * This view model runs a Twilio video conference screen. It keeps UI flags in TwilioState, takes
 * room, participant and data-track callbacks, and publishes TwilioEvent values that tell the view
 * to connect, render, stop rendering or leave. Remote participants live in a map keyed by
 * identity. An info lookup fills it, first with a loading wrapper and then with a success or error
 * wrapper. Assigning selectedParticipant swaps the rendered participant and recomputes the
 * no-video state, and most callbacks end in updateParticipants, which republishes the participant
 * list. initialize has to run before joinSession, which reads the token and room name that
 * initialize stores.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.conference.GetParticipantsInfoInteractor
import com.brinolix.opsgenie.domain.model.ParticipantInfo
import com.brinolix.opsgenie.domain.model.ParticipantWrapper
import com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.TwilioAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.conference.util.SimpleRemoteParticipantListener
import com.brinolix.opsgenie.util.extentions.isVideoTrackPresent
import com.brinolix.opsgenie.util.extentions.safeLet
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.moshi
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import com.twilio.video.Participant
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import io.reactivex.android.schedulers.AndroidSchedulers
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Acts as the room listener, the data-track listener and, by delegation, a GeniebarProvider, so
 * room, track and lookup errors can show messages on the same bar.
 */
class TwilioViewModel @Inject constructor(
    private val errorEventLogger: ErrorEventLogger,
    private val getParticipantsInfoInteractor: GetParticipantsInfoInteractor,
    private val twilioAnalyticsTracker: TwilioAnalyticsTracker,
    private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<TwilioState, TwilioEvent>(TwilioState()),
    Room.Listener,
    RemoteDataTrack.Listener,
    GeniebarProvider {


    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar

    /**
     * Stays null until initialize runs, and while it is null joinSession only records the
     * analytics event.
     */
    private var twilioVideoConferenceDetail: TwilioVideoConferenceDetail? = null
    /**
     * Keyed by participant identity, so a second wrapper for the same identity replaces the first.
     * onConnected, onConnectFailure and onDisconnected clear it.
     */
    private var participantWrapperMap: ConcurrentHashMap<String, ParticipantWrapper> = ConcurrentHashMap()

    //  Listens for track changes of each remote participant
    private val participantListener = object : SimpleRemoteParticipantListener() {
        // Reassigning the selected participant to itself runs the setter, which publishes
        // StopRendering and then StartRendering for it so its new track gets shown, and the setter
        // then refreshes the screen. Any other participant only triggers a refresh.
        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            if (remoteParticipant.identity == selectedParticipant?.identity) {
                selectedParticipant = remoteParticipant
            } else {
                updateParticipants(true)
            }
        }

        // Handled the same way as a subscription: the selected participant is re-rendered, or else
        // the screen state is refreshed.
        override fun onVideoTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            if (remoteParticipant.identity == selectedParticipant?.identity) {
                selectedParticipant = remoteParticipant
            } else {
                updateParticipants(true)
            }
        }

        // Enabling or disabling video can change whether the selected participant has a video
        // track, so the screen state is recomputed as well as the list.
        override fun onVideoTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            updateParticipants(true)
        }

        override fun onVideoTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication
        ) {
            updateParticipants(true)
        }

        override fun onAudioTrackEnabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            // Audio changes affect only the participant list, so the selected participant's view
            // state is left alone.
            updateParticipants()
        }

        override fun onAudioTrackDisabled(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication
        ) {
            updateParticipants()
        }

        override fun onAudioTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            updateParticipants()
        }

        override fun onAudioTrackUnsubscribed(
            remoteParticipant: RemoteParticipant,
            remoteAudioTrackPublication: RemoteAudioTrackPublication,
            remoteAudioTrack: RemoteAudioTrack
        ) {
            updateParticipants()
        }

        override fun onDataTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteDataTrackPublication: RemoteDataTrackPublication,
            remoteDataTrack: RemoteDataTrack
        ) {
            // Routes this participant's data-track messages to onMessage, where dismiss actions
            // are handled.
            remoteDataTrackPublication.remoteDataTrack?.setListener(this@TwilioViewModel)
        }
    }

    /**
     * Stores the detail for joinSession and sets the screen title, falling back to "Video
     * Conference" when the room name is null.
     */
    fun initialize(twilioVideoConferenceDetail: TwilioVideoConferenceDetail) {
        this.twilioVideoConferenceDetail = twilioVideoConferenceDetail
        setState {
            copy(
                title = twilioVideoConferenceDetail.opsGenieRoomName ?: "Video Conference"
            )
        }
    }

    //region Room.Listener
    override fun onConnected(room: Room) {
        setState { copy(joinRoom = LoadableStatus.SUCCESS) }
        // Clears any stale wrappers before rebuilding the map from the participants already in the
        // room.
        participantWrapperMap.clear()
        val remoteParticipants = room.remoteParticipants
        // Each participant gets the track listener before its info is requested, and the info
        // request adds it to the map.
        remoteParticipants.forEach { it.setListener(participantListener) }
        getParticipantsInfo(remoteParticipants)
        publish(TwilioEvent.Connected)
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        setState { copy(joinRoom = LoadableStatus.FAILURE) }
        participantWrapperMap.clear()
        publish(TwilioEvent.Disconnected)
        // A failed connection also resets state to FAILURE and tells the view it is disconnected.
        geniebar.show(GeniebarMessage.Error(message = twilioException.safeLocalizedMessage))
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
    }

    /**
     * Only re-announces the connection. The participant map and the current selection are kept as
     * they were.
     */
    override fun onReconnected(room: Room) {
        publish(TwilioEvent.Connected)
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        // An error message is shown only when the disconnect came with an exception.
        twilioException?.localizedMessage?.let {
            geniebar.show(GeniebarMessage.Error(it))
        }
        participantWrapperMap.clear()
        // Clearing the selection publishes StopRendering for the previous participant before
        // Disconnected goes out.
        selectedParticipant = null
        publish(TwilioEvent.Disconnected)
        setState { copy(joinRoom = LoadableStatus.FAILURE) }
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        // Participants that arrive while the room is not connected are skipped here. onConnected
        // picks up whoever is in the room at that point.
        if (Room.State.CONNECTED == room.state) {
            remoteParticipant.setListener(participantListener)
            getParticipantsInfo(listOf(remoteParticipant))
        }
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        if (participantWrapperMap.containsKey(remoteParticipant.identity)) participantWrapperMap.remove(remoteParticipant.identity)

        //Select the next connected participant when the selected one leaves
        if (selectedParticipant?.identity == remoteParticipant.identity) {
            // The replacement is the first connected wrapper in the map's iteration order, which
            // ConcurrentHashMap does not define, and it is null when none is connected. Returning
            // is enough because the setter already refreshes the screen and the list.
            selectedParticipant = participantWrapperMap.values.firstOrNull { it.participant.state == Participant.State.CONNECTED }?.participant
            return
        }
        updateParticipants(true)
    }

    override fun onRecordingStarted(room: Room) {}
    override fun onRecordingStopped(room: Room) {}
    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) {
        // A null speaker leaves the current selection unchanged.
        remoteParticipant?.let {
            selectedParticipant = it
        }
    }
    //endregion

    fun joinSession() {
        twilioAnalyticsTracker.trackJoinSessionClickUIEvent()
        // The lambda takes non-null Strings, so the connect request and the LOADING state depend
        // on both the token and the room name being present.
        safeLet(twilioVideoConferenceDetail?.twilioToken, twilioVideoConferenceDetail?.twilioRoomName) { token: String, roomName: String ->
            publish(TwilioEvent.ConnectToRoom(token, roomName))
            // Stays LOADING until onConnected sets SUCCESS or onConnectFailure sets FAILURE.
            setState { copy(joinRoom = LoadableStatus.LOADING) }
        }
    }


    //region Participant management
    var selectedParticipant: RemoteParticipant? = null
        set(value) {
            // The old participant is stopped before the new one starts, so two participants are
            // not rendered at once. Assigning the same participant again still stops and restarts
            // it.
            field?.let {
                publish(TwilioEvent.StopRendering(it))
            }
            field = value
            field?.let {
                publish(TwilioEvent.StartRendering(it))
            }
            updateParticipants(true)
        }

    //Publishes the participant list and, if requested, refreshes the selected participant's view state
    fun updateParticipants(updateScreen: Boolean = false) {
        // Example: if the selected participant has a video track, StartRendering is published and
        // noVideoParticipant is cleared. If it has none and its info lookup succeeded,
        // noVideoParticipant becomes that info. While the lookup is loading or after it failed,
        // noVideoParticipant becomes an empty ParticipantInfo.
        if (updateScreen) {
            selectedParticipant?.let {
                // A selection that is not in the map shows no placeholder, and a breadcrumb is
                // recorded for diagnosis.
                if (participantWrapperMap[it.identity] == null) {
                    errorEventLogger.recordBreadcrumb("ParticipantWrapperMap is missing the selected participant identity.")
                    setState { copy(noVideoParticipant = null) }
                } else if (it.isVideoTrackPresent()) {
                    publish(TwilioEvent.StartRendering(it))
                    setState { copy(noVideoParticipant = null) }
                } else {
                    if (!it.isVideoTrackPresent()) {
                        // Only a Result.Success carries data. Any other result falls back to the
                        // blank info below.
                        val participantInfo = participantWrapperMap[it.identity]?.participantInfo
                        val success = participantInfo as? Result.Success

                        val info = if (success != null) {
                            success.data
                        } else {
                            ParticipantInfo("", "")
                        }
                        setState { copy(noVideoParticipant = info) }
                    } else {
                        setState { copy(noVideoParticipant = null) }
                    }
                }
            } ?: run {
                setState {
                    copy(noVideoParticipant = null)
                }
            }
        }
        // The list is published whether or not updateScreen was requested.
        publish(TwilioEvent.ParticipantList(participantWrapperMap.entries.map { it.value }.toList()))
    }

    @SuppressWarnings("ResultOfObservableIgnored")
    private fun getParticipantsInfo(participants: List<RemoteParticipant>) {
        // Results are handled on the main thread. Each time the call is subscribed, every
        // participant is first inserted with a loading result, and the first one inserted while
        // nothing is selected becomes the selection.
        compositeDisposable += getParticipantsInfoInteractor.execute(GetParticipantsInfoInteractor.Params(participants))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // retry(3) subscribes again up to three times after an error, and each new
                // subscription runs this block again and puts loading wrappers back in.
                participants.forEach { participant ->
                    addParticipant(ParticipantWrapper(participant, Result.loading()))
                }
            }
            .retry(3)
            .safeSubscribe(
                { resultMap ->
                    participants.forEach { participant ->
                        resultMap[participant.identity]?.let { info ->
                            addParticipant(ParticipantWrapper(participant, Result.success(info)))
                        }
                    }
                }, { error ->
                    errorEventLogger.logError(error, "Participants info request failed")
                    // After the retries are used up, every participant in this batch gets an error
                    // result. A participant missing from a successful result map keeps its loading
                    // wrapper instead.
                    participants.forEach { participant ->
                        addParticipant(ParticipantWrapper(participant, Result.error(error.safeLocalizedMessage)))
                    }
                    // The bar shows the error only when it has a localized message.
                    error.localizedMessage?.let { geniebar.show(GeniebarMessage.Error(it)) }
                })
    }

    /**
     * Inserting or replacing a wrapper always refreshes the screen, either through the
     * selectedParticipant setter or directly.
     */
    internal fun addParticipant(participantWrapper: ParticipantWrapper) {
        participantWrapperMap[participantWrapper.participant.identity] = participantWrapper
        if (selectedParticipant == null) {
            selectedParticipant = participantWrapper.participant
        } else {
            updateParticipants(true)
        }
    }
    //endregion

    //region DataTrack.Listener

    override fun onMessage(remoteDataTrack: RemoteDataTrack, message: String) {
        try {
            // Only a JSON message whose type is "action", whose message is "dismissed" and which
            // has a dismissedId makes the view leave the room. Other messages are ignored, and any
            // exception from parsing is logged instead of thrown.
            moshi.adapter(ConferenceDataMessage::class.java).fromJson(message)?.let { conferenceDataMessage ->
                if (conferenceDataMessage.type == "action" && conferenceDataMessage.message == "dismissed" && conferenceDataMessage.dismissedId != null) {
                    publish(TwilioEvent.LeaveRoom(conferenceDataMessage.dismissedId))
                }
            }
        } catch (e: Exception) {
            errorEventLogger.logError(e, "Unknown message from Twilio")
        }

    }

    /**
     * Binary messages are ignored.
     */
    override fun onMessage(remoteDataTrack: RemoteDataTrack, message: ByteBuffer) {
    }
    //endregion

    fun setCameraToggle(toggle: Boolean) {
        // Each of these setters copies a single flag into state. They do not touch the participant
        // map or publish events.
        setState { copy(cameraToggle = toggle) }
    }

    fun setBluetoothExists(exists: Boolean) {
        setState { copy(bluetoothExists = exists) }
    }

    fun setCameraPermission(isPermissionGranted: Boolean) {
        setState { copy(cameraPermission = isPermissionGranted) }
    }

    fun setCameraAvailable(isAvailable: Boolean) {
        setState { copy(cameraAvailable = isAvailable) }
    }

    fun setMultipleCamerasAvailable(isAvailable: Boolean) {
        setState { copy(multipleCamerasAvailable = isAvailable) }
    }

    fun setMicToggle(toggle: Boolean) {
        setState { copy(micToggle = toggle) }
    }

    fun setBluetoothToggle(toggle: Boolean) {
        setState { copy(bluetoothToggle = toggle) }
    }

    fun setMicPermission(isPermissionGranted: Boolean) {
        setState { copy(micPermission = isPermissionGranted) }
    }

    fun setLocalVideoAtPrimary(isLocalVideoAtPrimary: Boolean) {
        setState { copy(localVideoAtPrimary = isLocalVideoAtPrimary) }
    }

    fun setFullScreen(isFullScreen: Boolean) {
        setState { copy(fullScreen = isFullScreen) }
    }
}
