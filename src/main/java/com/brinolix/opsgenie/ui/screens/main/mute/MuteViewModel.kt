/*
 * Backs the mute dialog by keeping the chosen hours and minutes in a parcelable state and sending
 * their total, in minutes, to the mute interactor. The starting duration can come from a saved
 * minute count under INITIAL_DURATION. While the request runs, its progress is kept in state as
 * loading, success or failure. Success also emits a command carrying the formatted mute-until
 * text, and failure shows an error geniebar. Analytics are tracked when the view model is created,
 * when the button is clicked and when the request ends.
 */
package com.brinolix.opsgenie.ui.screens.main.mute

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.BaseState
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.user.MuteNotificationsInteractor
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.MuteAnalyticsTracker
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.parcelize.Parcelize

class MuteViewModel @AssistedInject constructor(
    @Assisted private val savedState: SavedStateHandle,
    private val muteNotificationsInteractor: MuteNotificationsInteractor,
    private val muteAnalyticsTracker: MuteAnalyticsTracker,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateViewModel<MuteViewModel.MuteState>(savedState), GeniebarProvider by geniebarProvider {

    /**
     * Commands go out through this private mutable event, and observers see only the read-only
     * LiveData, so only this class can emit them.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> get() = _command

    override fun onCreate() {
        super.onCreate()
        muteAnalyticsTracker.muteModal()
    }

    /**
     * Because this is a getter, it rebuilds the state on each read. A stored minute count is split
     * into hours and minutes, so 125 gives 2 hours and 5 minutes. A key stored with a null value
     * falls back to 0 hours and 5 minutes.
     */
    override val initialState: MuteState get() {
        return if (savedState.contains(MuteDialogFragment.INITIAL_DURATION)) {
            val durationMinutes = savedState.get<Int>(MuteDialogFragment.INITIAL_DURATION)
            MuteState.initialState().copy(
                muteDurationHours = (durationMinutes?.div(60)) ?: MuteState.DEFAULT_HOURS,
                muteDurationMinutes = (durationMinutes?.rem(60)) ?: MuteState.DEFAULT_MINUTES
            )
        } else {
            MuteState.initialState()
        }
    }

    fun muteNotifications() {
        muteAnalyticsTracker.clickedMuteButton()

        // For example, 2 hours and 30 minutes send 150 minutes.
        val durationMinutes = currentState.muteDurationHours * 60 + currentState.muteDurationMinutes
        // Results are observed on the main thread, so state and command updates happen there.
        // Loading is set when the request subscribes, and the subscription is handed to
        // onClearDispose.
        muteNotificationsInteractor
            .execute(MuteNotificationsInteractor.Params(minutes = durationMinutes))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(muteRequest = LoadableStatus.LOADING) } }
            .safeSubscribe(
                onSuccess = { mute ->
                    muteAnalyticsTracker.trackMute(muteDurationInMinutes = durationMinutes)
                    setState { copy(muteRequest = LoadableStatus.SUCCESS) }
                    _command.value = Command.MuteSuccess(mute.formattedMuteUntil)
                },
                onError = { throwable ->
                    muteAnalyticsTracker.muteFailed(throwable = throwable)
                    setState { copy(muteRequest = LoadableStatus.FAILURE) }
                    geniebar.show(
                        GeniebarMessage.Error(throwable.safeLocalizedMessage)
                    )
                }
            )
            .onClearDispose()
    }

    fun setHours(hours: Int) {
        setState {
            // A duration of ten hours allows no additional minutes
            if (hours == 10) {
                copy(
                    muteDurationHours = hours,
                    muteDurationMinutes = 0,
                    muteDurationMinutesMaxValue = 0
                )
            } else {
                // Only the minute limit is reset here, and the current minutes are kept. Moving
                // from 10 hours to 3 hours therefore leaves the minutes at 0.
                copy(
                    muteDurationHours = hours,
                    muteDurationMinutesMaxValue = 55
                )
            }
        }
    }

    fun setMinutes(minutes: Int) {
        setState { copy(muteDurationMinutes = minutes) }
    }

    sealed class Command {
        data class MuteSuccess(val mutedUntil: String) : Command()
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<MuteViewModel>

    /**
     * A null muteRequest means no mute request has been made since the state was created.
     */
    @Parcelize
    data class MuteState(
        val muteDurationHours: Int,
        val muteDurationMinutes: Int,
        val muteDurationMinutesMaxValue: Int,
        val muteRequest: LoadableStatus?
    ) : BaseState() {

        companion object {
            const val DEFAULT_HOURS = 0
            const val DEFAULT_MINUTES = 5

            /**
             * The default picker starts at 0 hours and 5 minutes, and minutes can go up to 55.
             */
            fun initialState() = MuteState(
                muteDurationHours = DEFAULT_HOURS,
                muteDurationMinutes = DEFAULT_MINUTES,
                muteDurationMinutesMaxValue = 55,
                muteRequest = null
            )
        }
    }
}
