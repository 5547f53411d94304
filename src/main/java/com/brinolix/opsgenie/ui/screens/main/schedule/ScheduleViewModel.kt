/*
 * Fetches one month of schedule timeline at a time and keeps the results in ScheduleState.
 * onCreate and changes to the reference date call refreshSchedule. refreshSchedule cancels any
 * earlier request, flags the request as ongoing, and on success caches the response under the
 * month's first day, along with the days that have layers and the timezone. Changing the selected
 * date only updates state, because the day's periods are read from the cache. Failures clear the
 * flag and show an error in the geniebar.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule

import androidx.lifecycle.viewModelScope

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.schedule.GetMonthlyScheduleTimelineInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.event.RefreshOnCallEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.util.extentions.calendarDay
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class ScheduleViewModel @Inject constructor(
    initialState: ScheduleState,
    private val userRightManager: UserRightManager,
    private val geniebarProvider: GeniebarProvider,
    private val getMonthlyScheduleTimelineInteractor: GetMonthlyScheduleTimelineInteractor,
    private val authenticatedEventPublisher: AuthenticatedEventPublisher
) : StateGenieViewModel<ScheduleState, ScheduleEvent>(initialState), Initializer,
    GeniebarProvider by geniebarProvider {

    /**
     * Holds the current month request so that a new refresh or onCleared can dispose of it first.
     */
    private var monthlyScheduleDisposable: Disposable? = null

    val isAddOverrideMenuVisible: Boolean
        get() = userRightManager.hasRight(UserRightType.AddScheduleOverride)

    override fun onCreate() {
        // The refresh is posted both on the global EventBus and through the authenticated
        // publisher. The second emit runs in viewModelScope, so it is cancelled along with the
        // view model.
        EventBus.getDefault().post(RefreshOnCallEvent())
        viewModelScope.launch {
            authenticatedEventPublisher.emit(RefreshOnCallEvent())
        }
        refreshSchedule()
    }

    override fun onCleared() {
        super.onCleared()
        monthlyScheduleDisposable?.safeDispose()
    }

    /**
     * Changing the visible month triggers a refetch. Selecting a day does not, because its periods
     * come from the cached month.
     */
    fun onReferenceDateChanged(date: CalendarDay) {
        setState { copy(referenceDate = date) }
        refreshSchedule()
    }

    fun onSelectedDateChanged(date: CalendarDay) {
        setState { copy(selectedDate = date) }
    }

    fun refreshSchedule() = withState { state ->
        val referenceDate = state.referenceDate
        // Disposing of the previous subscription stops a late response for an older month from
        // overwriting newer state.
        monthlyScheduleDisposable?.safeDispose()
        monthlyScheduleDisposable = getMonthlyScheduleTimelineInteractor
            .execute(GetMonthlyScheduleTimelineInteractor.Params(referenceDate.date))
            .delay(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(ongoingRequest = true) } }
            .safeSubscribe({ response ->
                val calendar = referenceDate.calendar
                // One Calendar taken from referenceDate is reused, with only its day changed, so
                // each day stays in the reference month. For example, day 7 with a March reference
                // gives March 7.
                val eventDates = response.timeline
                    .filter { it.layers.isNotEmpty() }
                    .map {
                        calendar[Calendar.DAY_OF_MONTH] = it.dayOfMonth
                        calendar.time.calendarDay
                    }
                    .toSet()
                // The cache key is the month's first day. A reference of March 18 is stored under
                // March 1, which replaces any earlier response for that month.
                val responseDate =
                    CalendarDay.from(referenceDate.year, referenceDate.month, FIRST_DAY_OF_MONTH)
                // Builds a new map, so the map held in the existing state is not mutated.
                val updatedMonthlySchedule = state.monthlySchedule.toMutableMap().apply {
                    put(responseDate, response)
                }

                setState {
                    copy(
                        timezone = response.timeZoneMyOnCall,
                        ongoingRequest = false,
                        eventDates = eventDates,
                        monthlySchedule = updatedMonthlySchedule
                    )
                }
            }) {
                // On failure the loading flag is cleared and the error text is shown through the
                // delegated geniebar.
                setState { copy(ongoingRequest = false) }
                geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
            }
    }

    private companion object {
        const val FIRST_DAY_OF_MONTH = 1
    }
}
