/*
 * Drives the screen that gets the user into a video conference for an entity. `initialize` picks a
 * path from the incoming `VideoConference`: join a known session, or check the entity's conference
 * status and then reuse a room, create one, or let the user pick a call setup. Every path that
 * reaches a session fetches a token and ends in either a Zoom redirection or a Twilio call. Entity
 * and session ids are read from `IccSetupState` through `withState`, so a session id must be
 * written to state before the token fetch runs. UI steps are sent as `IccSetupEvent`s through
 * `publish`, and loading flags live in state.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.ActiveVideoConferenceCall
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.interactor.conference.CreateVideoConferenceInteractor
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceStatusInteractor
import com.brinolix.opsgenie.domain.interactor.conference.GetVideoConferenceTokenInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor
import com.brinolix.opsgenie.domain.model.CallType
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.domain.model.VideoStatus
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Assisted-injected view model; only the `SavedStateHandle` is supplied at creation, and every
 * other dependency, including the starting state and the optional conference, comes from the
 * graph.
 */
class IccSetupViewModel @AssistedInject constructor(
    @Assisted private val savedState: SavedStateHandle,
    private val initialState: IccSetupState,
    private val videoConference: VideoConference?,
    private val runtimeStorage: RuntimeStorage,
    private val resourceProvider: ResourceProvider,
    private val iccSetupAnalyticTracker: IccSetupAnalyticTracker,
    private val getVideoConferenceStatusInteractor: GetVideoConferenceStatusInteractor,
    private val getVideoConferenceTokenInteractor: GetVideoConferenceTokenInteractor,
    private val createVideoConferenceInteractor: CreateVideoConferenceInteractor,
    private val conferenceCallsInteractor: GetConferenceCallsInteractor,
    private val geniebarProvider: GeniebarProvider,
) : StateGenieViewModel<IccSetupState, IccSetupEvent>(initialState), GeniebarProvider by geniebarProvider {

    /**
     * Must be called before anything else, since no request starts on its own; the loading event
     * goes out first so the UI shows progress during the first request.
     */
    fun initialize() {
        publish(IccSetupEvent.ShowLoading)

        // Branch order matters: a conference carrying both a session id and an entity id joins
        // directly and skips the status check; a null conference falls through to the finish
        // branch.
        when {
            videoConference?.sessionId != null -> {
                getOngoingVideoConference()
            }
            videoConference?.entityId != null -> {
                // Only the conference's setup id is passed on; the entity id used by the request
                // is read from state, not from `videoConference`.
                statusCheck(videoConference.conferenceCallSetupId)
            }
            else -> {
                val message = resourceProvider.getString(R.string.cannot_start_conference_insufficient_data)
                publish(IccSetupEvent.Finish(message))
            }
        }
    }

    /**
     * Decides from the entity's current conference status: in progress with a session joins it,
     * completed with a room name recreates that room, anything else creates from `setupId` or asks
     * the user.
     */
    private fun statusCheck(setupId: String?) {
        requiredEntityId { entityId ->
            compositeDisposable += getVideoConferenceStatusInteractor
                .execute(GetVideoConferenceStatusInteractor.Params(entityId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { copy(conferenceDetails = LoadableStatus.LOADING) } }
                .safeSubscribe(
                    onSuccess = { status ->
                        setState { copy(sessionId = status.sessionId) }

                        when {
                            status.status == VideoStatus.InProgress && status.sessionId != null -> {
                                getOngoingVideoConference()
                            }

                            // A finished session with a known room name gets a new conference
                            // under the same room name.
                            status.status == VideoStatus.Completed && status.session?.conferenceRoomName != null -> {
                                createVideoConferenceWithName(status.session?.conferenceRoomName)
                            }
                            else -> {
                                // `setupId` is the incoming conference's setup id; when it is null
                                // the user must choose a setup instead.
                                if (setupId != null) {
                                    createVideoConferenceWithSetupId(setupId)
                                } else {
                                    askPreferredConferenceCallSetup()
                                }
                            }
                        }
                    },
                    onError = {
                        publish(IccSetupEvent.Finish(it.localizedMessage))
                    })
        }
    }

    /**
     * Loads OpsGenie video and Zoom setups and keeps only those with a `callSetupId` and no
     * `formattedCallNumber`, e.g. a Zoom entry with a dial-in number is dropped.
     */
    private fun askPreferredConferenceCallSetup() {
        compositeDisposable += conferenceCallsInteractor
            .execute(GetConferenceCallsInteractor.Params(
                types = listOf(
                    CallType.OpsGenieVideoCall,
                    CallType.Zoom
                )
            ))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    val conferenceCallSetupList = list.filter { conferenceCallSetup ->
                        conferenceCallSetup.callSetupId != null && conferenceCallSetup.formattedCallNumber == null
                    }
                    setState { copy(conferenceCallSetupList = conferenceCallSetupList) }
                    publish(IccSetupEvent.ShowConferenceCallSetup)
                },
                {
                    // On failure the setup screen is still shown, but with an empty list after an
                    // error bar, so the user can fall back to naming a new room.
                    geniebar.show(
                        GeniebarMessage.Error(resourceProvider.getString(R.string.could_not_fetch_conference_bridges))
                    )
                    setState { copy(conferenceCallSetupList = listOf()) }
                    publish(IccSetupEvent.ShowConferenceCallSetup)
                })
    }

    /**
     * Both create helpers do nothing when state has no entity id.
     */
    private fun createVideoConferenceWithSetupId(setupId: String?) {
        requiredEntityId { entityId ->
            createVideoConference(CreateVideoConferenceInteractor.Params(entityId, setupId = setupId))
        }
    }

    private fun createVideoConferenceWithName(roomName: String?) {
        requiredEntityId { entityId ->
            createVideoConference(CreateVideoConferenceInteractor.Params(entityId, roomName = roomName))
        }
    }

    /**
     * Shared by the setup-id and room-name paths; the keyboard is hidden and the loading flag set
     * at subscription, before the request returns.
     */
    private fun createVideoConference(params: CreateVideoConferenceInteractor.Params) {
        compositeDisposable += createVideoConferenceInteractor.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                publish(IccSetupEvent.HideKeyboard)
                setState { copy(createConference = LoadableStatus.LOADING) }
            }
            .safeSubscribe(
                { detail ->
                    setState { copy(sessionId = detail.sessionId) }

                    // Without a session id in the reply no token is fetched, but success is still
                    // tracked below.
                    if (detail.sessionId != null) {
                        getOngoingVideoConference()
                    }

                    iccSetupAnalyticTracker.trackCreateIccRoomSuccessEvent()
                },
                { error ->
                    publish(IccSetupEvent.Finish("Cannot join to conference session. Reason: " + error.localizedMessage))
                    setState { copy(createConference = LoadableStatus.FAILURE) }
                    iccSetupAnalyticTracker.trackCreateIccRoomFailureEvent(error)
                })
    }

    /**
     * Fetches the join details for the session in state; if state holds no session id this method
     * does nothing.
     */
    private fun getOngoingVideoConference() {
        requiredSessionId { sessionId ->
            compositeDisposable += getVideoConferenceTokenInteractor
                .execute(GetVideoConferenceTokenInteractor.Params(sessionId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState { copy(conferenceDetails = LoadableStatus.LOADING) } }
                .safeSubscribe(
                    onSuccess = { detail ->
                        setState { copy(conferenceDetails = LoadableStatus.SUCCESS, meetingUrl = detail.meetingUrl) }

                        if (detail.type == CallType.Zoom) {
                            // The meeting URL stored just above is what `onJoinZoomClick` later
                            // opens.
                            publish(IccSetupEvent.ShowZoomRedirection)

                        } else {
                            // The active call is recorded in `runtimeStorage` before the Twilio
                            // screen is started, so it is in place once that screen opens.
                            runtimeStorage.activeVideoConferenceCall = (
                                ActiveVideoConferenceCall(
                                    sessionId = detail.sessionId,
                                    entityId = detail.entityId,
                                    conferenceCallSetupId = videoConference?.conferenceCallSetupId
                                )
                            )
                            publish(IccSetupEvent.StartTwilioActivity(detail))
                            iccSetupAnalyticTracker.trackStartTwilioEvent(detail.entityId)
                        }
                    },
                    onError = {
                        publish(IccSetupEvent.Finish("Cannot join to conference session. Reason: " + it.localizedMessage))
                        setState { copy(conferenceDetails = LoadableStatus.FAILURE) }
                    })
        }
    }

    /**
     * Runs `func` only when state holds a non-null entity id; otherwise the call is silently
     * dropped.
     */
    private fun requiredEntityId(func: (entityId: String) -> Unit) {
        withState { it.entityId?.let(func) }
    }

    /**
     * Same guard for the session id, which state gets from the status check, a create reply or the
     * initial state.
     */
    private fun requiredSessionId(func: (sessionId: String) -> Unit) {
        withState { it.sessionId?.let(func) }
    }

    /**
     * Only records the choice; `onSelectRoomButtonClick` acts on it.
     */
    fun setSelectedConferenceCallSetup(conferenceCallSetup: ConferenceCallSetup) {
        setState { copy(selectedConferenceCallSetup = conferenceCallSetup) }
    }

    fun provideRoomName() {
        iccSetupAnalyticTracker.trackCreateNewRoomClickUIEvent()
        publish(IccSetupEvent.ProvideRoomName)
    }

    /**
     * Called on each text change, so state always holds the latest room name for
     * `onCreateRoomClick`.
     */
    fun onRoomNameChanged(text: String) {
        setState { copy(roomName = text) }
    }

    fun onCreateRoomClick() {
        // Uses whatever name state holds, including null if the user never typed.
        withState { createVideoConferenceWithName(it.roomName) }
    }

    fun onRoomSelectorClick() {
        withState {
            iccSetupAnalyticTracker.trackRoomSelectorClickUIEvent()
            // Passes the list filtered in `askPreferredConferenceCallSetup`, which may be empty.
            publish(IccSetupEvent.ShowConferenceCallSetupListDialog(it.conferenceCallSetupList))
        }
    }

    fun onSelectRoomButtonClick() {
        withState {
            iccSetupAnalyticTracker.trackSelectRoomClickUIEvent()
            // Nothing happens when no setup is selected or the selected setup has no
            // `callSetupId`.
            it.selectedConferenceCallSetup?.callSetupId?.also { id ->
                createVideoConferenceWithSetupId(id)
            }
        }
    }

    fun onJoinZoomClick() {
        withState {
            iccSetupAnalyticTracker.trackJoinZoomClickUIEvent()
            // The URL is only set by a successful token fetch, so before that the click just
            // records the analytics event.
            it.meetingUrl?.let { url ->
                publish(IccSetupEvent.JoinZoom(meetingUrl = url))
            }
        }
    }

    fun onCancelClick() {
        // Finishes without a message, unlike the error paths, which pass a reason.
        publish(IccSetupEvent.Finish())
    }

    /**
     * Dagger-generated factory that builds the view model with its `SavedStateHandle`.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<IccSetupViewModel>
}
