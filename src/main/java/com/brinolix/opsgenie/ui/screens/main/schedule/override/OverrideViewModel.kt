/*
 * Runs a step-by-step flow for adding a schedule override: choose an enabled schedule, pick a
 * start and end date, optionally pick rotations in that interval, then submit. All data lives in
 * one immutable OverrideState, replaced through setState and read through withState, and
 * OverrideStatePersistor saves it in the SavedStateHandle. Rx requests are added to
 * compositeDisposable, deliver results on the main thread, and show failures through the delegated
 * geniebar. The expected order is loadSchedules, onScheduleSelected, the date setters with
 * onStartEndDateSelected, loadIntervalRotations, any onRotationSelected toggles, then addOverride,
 * while onBackPressed steps back and resets the abandoned step.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.schedule.AddOverrideInteractor
import com.brinolix.opsgenie.domain.interactor.schedule.GetIntervalRotationsInteractor
import com.brinolix.opsgenie.domain.interactor.schedule.GetWhoIsOnCallInteractor
import com.brinolix.opsgenie.domain.model.IntervalRotation
import com.brinolix.opsgenie.event.OverrideAddedEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.toTime
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * Delegating GeniebarProvider to the injected provider is what lets the methods below call
 * geniebar directly; authenticatedEventPublisher is internal rather than private.
 */
class OverrideViewModel @AssistedInject constructor(
    initialState: OverrideState,
    @Assisted private val savedState: SavedStateHandle,
    private val localUserProvider: LocalUserProvider,
    private val getWhoIsOnCallInteractor: GetWhoIsOnCallInteractor,
    private val getIntervalRotationsInteractor: GetIntervalRotationsInteractor,
    private val addOverrideInteractor: AddOverrideInteractor,
    private val resourceProvider: ResourceProvider,
    internal val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<OverrideState, OverrideEvent>(initialState, OverrideStatePersistor(savedState)),
    GeniebarProvider by geniebarProvider {

    fun loadSchedules() {
        // Flattens the on-call result into single entries, keeps only those whose schedule is
        // enabled, and collects them back into one list, so the screen never offers a disabled
        // schedule.
        compositeDisposable += getWhoIsOnCallInteractor.execute(GetWhoIsOnCallInteractor.Params(showAll = false))
            .toObservable()
            .flatMapIterable { it }
            .filter { it.schedule.enabled }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(schedulesState = schedulesState.copy(ongoingRequest = true)) } }
            .safeSubscribe(
                onSuccess = { schedules ->
                    setState {
                        // loadedInitialData is set only here, so a failed first load leaves it
                        // unchanged and only clears the spinner.
                        copy(
                            schedulesState = schedulesState.copy(
                                ongoingRequest = false,
                                loadedInitialData = true,
                                schedules = schedules
                            )
                        )
                    }
                },
                onError = {
                    setState { copy(schedulesState = schedulesState.copy(ongoingRequest = false)) }
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * Advances to DateTime but keeps any dates already in dateTimeState; onBackPressed is what
     * clears them.
     */
    fun onScheduleSelected(selectedSchedule: ScheduleIdName) {
        setState {
            copy(
                currentStep = OverrideStep.DateTime,
                schedulesState = schedulesState.copy(selectedSchedule = selectedSchedule)
            )
        }
    }

    /**
     * Stores the date without checking it; validation waits for onStartEndDateSelected so the two
     * pickers can be set in any order.
     */
    fun onStartDateSelected(date: Date) {
        setState {
            copy(dateTimeState = dateTimeState.copy(start = date))
        }
    }

    fun onEndDateSelected(date: Date) {
        setState {
            copy(dateTimeState = dateTimeState.copy(end = date))
        }
    }

    fun onStartEndDateSelected() = withState { state ->
        val start = state.dateTimeState.start
        val end = state.dateTimeState.end
        // Both dates must be set before the flow can continue, which is what lets later steps use
        // start!! and end!!.
        if (start == null || end == null) {
            geniebar.show(GeniebarMessage.Error(resourceProvider.getString(R.string.please_select_both_dates)))
        } else {
            // Date.after is strict, so an end equal to the start passes: the same instant for both
            // advances to Rotations.
            if (start.after(end)) {
                geniebar.show(GeniebarMessage.Error(resourceProvider.getString(R.string.end_time_should_be_later)))
            } else {
                setState { copy(currentStep = OverrideStep.Rotations) }
            }
        }
    }

    /**
     * Needs a selected schedule and both dates, or the !! operators throw; reaching the Rotations
     * step through onStartEndDateSelected satisfies this.
     */
    fun loadIntervalRotations() = withState { state ->
        compositeDisposable += getIntervalRotationsInteractor.execute(
            GetIntervalRotationsInteractor.Params(
                scheduleId = state.schedulesState.selectedSchedule!!.id,
                startTime = state.dateTimeState.start!!.toTime(),
                endTime = state.dateTimeState.end!!.toTime()
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(intervalRotationsState = intervalRotationsState.copy(ongoingRequest = true)) } }
            .safeSubscribe(
                onSuccess = { intervalRotations ->
                    withState { state ->
                        val prevSelectedIntervalRotations = state.intervalRotationsState.selectedIntervalRotations
                        // Keeps only earlier selections that are still present in the new result,
                        // compared by equality, so selecting A and B and then getting [B, C]
                        // leaves B selected.
                        val selectedIntervalRotations =
                            prevSelectedIntervalRotations.filter(intervalRotations::contains).toSet()
                        setState {
                            copy(
                                intervalRotationsState = intervalRotationsState.copy(
                                    ongoingRequest = false,
                                    loadedInitialData = true,
                                    intervalRotations = intervalRotations,
                                    selectedIntervalRotations = selectedIntervalRotations
                                )
                            )
                        }
                    }
                },
                onError = {
                    setState { copy(intervalRotationsState = intervalRotationsState.copy(ongoingRequest = false)) }
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * Toggles membership: a selected rotation is removed and an unselected one added, working on a
     * mutable copy so the old state set is never changed.
     */
    fun onRotationSelected(rotation: IntervalRotation) = withState { state ->
        val selectedIntervalRotations =
            state.intervalRotationsState.selectedIntervalRotations.toMutableSet()
        if (rotation in selectedIntervalRotations) {
            selectedIntervalRotations.remove(rotation)
        } else {
            selectedIntervalRotations.add(rotation)
        }
        setState {
            copy(intervalRotationsState = intervalRotationsState.copy(selectedIntervalRotations = selectedIntervalRotations))
        }
    }

    fun addOverride() = withState { state ->
        val selectedIntervalRotations = state.intervalRotationsState.selectedIntervalRotations
        // An empty selection means every loaded rotation is sent; a rotation with a null
        // rotationId is sent as an empty string.
        val rotations: List<String> = if (selectedIntervalRotations.isEmpty()) {
            state.intervalRotationsState.intervalRotations.map { it.rotationId ?: "" }
        } else selectedIntervalRotations.map { it.rotationId ?: "" }
        // Uses the signed-in user's timezone id when it is present, otherwise the device default;
        // TimeZone.getTimeZone maps an unknown id to GMT.
        val timeZone = localUserProvider.get()?.userInformation?.userInfo?.timezoneId?.let(TimeZone::getTimeZone)
            ?: TimeZone.getDefault()

        val start = Calendar.getInstance().apply {
            time = state.dateTimeState.start!!
            this.timeZone = timeZone
        }.time
        val end = Calendar.getInstance().apply {
            time = state.dateTimeState.end!!
            this.timeZone = timeZone
        }.time

        // A missing selected schedule is sent as an empty id instead of throwing, unlike the dates
        // above.
        compositeDisposable += addOverrideInteractor.execute(
            AddOverrideInteractor.Params(
                scheduleId = state.schedulesState.selectedSchedule?.id ?: "",
                ruleIds = rotations,
                startTime = start.toTime(),
                endTime = end.toTime()
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(addState = addState.copy(true)) } }
            .safeSubscribe(
                onSuccess = {
                    setState { copy(addState = addState.copy(false)) }
                    publish(OverrideEvent.OverrideAdded)
                    viewModelScope.launch {
                        // Runs in viewModelScope after OverrideAdded has been published to the
                        // screen, so the app-wide event is tied to this ViewModel's lifetime.
                        authenticatedEventPublisher.emit(OverrideAddedEvent())
                    }
                },
                onError = {
                    setState { copy(addState = addState.copy(false)) }
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            )
    }

    /**
     * Steps back only while the current step is later than the step the flow opened on, by enum
     * order; at or before it the screen closes. For example, opened at Schedules and now at
     * Rotations, back returns to DateTime.
     */
    fun onBackPressed() = withState { state ->
        if (state.initialStep.ordinal < state.currentStep.ordinal) {
            when (state.currentStep) {
                OverrideStep.Schedules -> publish(OverrideEvent.Close)
                // Clears both dates so DateTime starts empty when entered again; the selected
                // schedule is kept.
                OverrideStep.DateTime -> setState { copy(currentStep = OverrideStep.Schedules, dateTimeState = OverrideDateTimeState()) }
                // Resets loaded rotations, selections and loadedInitialData, so returning to
                // Rotations loads fresh data for the new dates.
                OverrideStep.Rotations -> setState { copy(currentStep = OverrideStep.DateTime, intervalRotationsState = OverrideIntervalRotationsState()) }
            }
        } else publish(OverrideEvent.Close)
    }

    /**
     * Assisted factory that supplies the SavedStateHandle at creation while the other dependencies
     * are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<OverrideViewModel>
}
