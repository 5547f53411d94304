/*
 * Backs the quiet hours screen: it fetches the user's quiet hours, turns them into row items
 * published through items, and turns row clicks into commands on command that the view acts on.
 * Each change the user makes (toggling, adding, editing or deleting a range) is sent as a whole
 * list of time restrictions through the enable interactor, or goes through the disable interactor.
 * Any state returned replaces quietHours before loadItems rebuilds the rows. Switching range type
 * rebuilds rows locally from the cached range lists without a request. Subscriptions are
 * registered with onClearDispose.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.quiethours.DisableQuietHoursInteractor
import com.brinolix.opsgenie.domain.interactor.quiethours.EnableQuietHoursInteractor
import com.brinolix.opsgenie.domain.interactor.quiethours.GetQuietHoursInteractor
import com.brinolix.opsgenie.domain.model.QuietHours
import com.brinolix.opsgenie.domain.model.TimeRestriction
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class QuietHoursViewModel @Inject constructor(
    private val quietHoursInteractor: GetQuietHoursInteractor,
    private val enableQuietHoursInteractor: EnableQuietHoursInteractor,
    private val disableQuietHoursInteractor: DisableQuietHoursInteractor,
    private val myProfileAnalyticsTracker: MyProfileAnalyticsTracker,
    private val geniebarProvider: GeniebarProvider
) : RxViewModel(), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Last state received from the server; null until a load succeeds, and edits, deletes and
     * toggles do nothing while it is null.
     */
    private var quietHours: QuietHours? = null

    private val _items = MutableLiveData<Result<List<QuietHoursItem>>>()
    val items: LiveData<Result<List<QuietHoursItem>>> = _items

    /**
     * Commands for the view, such as showing or hiding the progress dialog or opening the type
     * picker or range editor.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Range type currently shown; loadItems sets it from the first restriction, and the type
     * picker can change it without a request.
     */
    private var quietHoursType: QuietHoursType = QuietHoursType.TimeOfDay

    /**
     * Row caches for each range type. loadItems fills only the detected type's list, so after a
     * load the other list is empty; type switching, editing and the delete option all read from
     * these.
     */
    private val timeRangesOfWeekDays = mutableListOf<QuietHoursItem.TimeRange>()
    private val timeRangesOfTimeOfDays = mutableListOf<QuietHoursItem.TimeRange>()


    override fun onCreate() {
        myProfileAnalyticsTracker.quietHoursScreen()
        getQuietHours()
    }

    fun onRefresh() {
        getQuietHours()
    }

    /**
     * Called when the range editor finishes. The current type's ranges plus the returned one, if
     * any, are sent as the full new list. For example, two shown ranges and a new one send three,
     * while null resends the shown two unchanged.
     */
    fun onAddEditTimeRangeComplete(timeRestriction: TimeRestriction?) {
        quietHours?.let {
            val existingItems = when (quietHoursType) {
                QuietHoursType.TimeOfDay -> timeRangesOfTimeOfDays.map { timeRange -> timeRange.timeRestriction }
                QuietHoursType.WeekDay -> timeRangesOfWeekDays.map { timeRange -> timeRange.timeRestriction }
            }.toMutableList()

            timeRestriction?.let { timeRestrict -> existingItems.add(timeRestrict) }

            updateTimeRestrictions(existingItems)
        }
    }

    fun onDeleteTimeRangeSelected(timeRestriction: TimeRestriction) {
        deleteTimeRestriction(timeRestriction)
    }

    /**
     * Emits loading before the request, then stores the result and rebuilds rows, or emits an
     * error carrying the failure's message.
     */
    private fun getQuietHours() {
        quietHoursInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _items.value = Result.loading() }
            .safeSubscribe({

                this.quietHours = it

                loadItems()
            }, { error ->
                _items.value = Result.error(error.localizedMessage)
            }).onClearDispose()
    }

    /**
     * The progress dialog is hidden on both outcomes; on failure only an error message is shown
     * and the rows stay as they were.
     */
    private fun updateTimeRestrictions(timeRestrictions: List<TimeRestriction>) {
        enableQuietHoursInteractor.execute(EnableQuietHoursInteractor.Params(timeRestrictions))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _command.value = Command.ShowHideProgressDialog(true) }
            .safeSubscribe({
                _command.value = Command.ShowHideProgressDialog(false)

                this.quietHours = it

                loadItems()
            }, { error ->
                _command.value = Command.ShowHideProgressDialog(false)

                geniebar.show(GeniebarMessage.Error(error.localizedMessage))
            })
            .onClearDispose()
    }

    /**
     * Rebuilds every row from quietHours. Both caches are cleared first so ranges from an earlier
     * state never linger.
     */
    private fun loadItems() {
        timeRangesOfWeekDays.clear()
        timeRangesOfTimeOfDays.clear()

        val items = mutableListOf<QuietHoursItem>()

        quietHours?.let { quietHours ->
            val isEnabled = quietHours.enabled == true
            items.add(generateEnableDisableItem(isEnabled))

            if (isEnabled) { // enabled
                // the first restriction decides whether ranges are per week day or per time of day
                val firstRestriction = quietHours.timeRestrictions?.firstOrNull()
                // For example, a first restriction with both startDay and endDay set gives
                // WeekDay, while one missing either day gives TimeOfDay; with no restrictions the
                // type falls back to TimeOfDay.
                quietHoursType = if (firstRestriction?.startDay != null && firstRestriction?.endDay != null) {
                    QuietHoursType.WeekDay
                } else {
                    QuietHoursType.TimeOfDay
                }

                items.add(generateSelectRangeTypeItem())

                // time range
                val timeRestrictions = quietHours.timeRestrictions ?: emptyList()
                // With no saved ranges, neither the header nor the add row is shown.
                if (timeRestrictions.isNotEmpty()) {
                    items.add(QuietHoursItem.TimeRangeHeader)

                    when (quietHoursType) {
                        QuietHoursType.TimeOfDay -> {
                            // Each row wraps a copy, so rows hold separate objects from those
                            // inside quietHours.
                            timeRestrictions.forEach { timeRestriction ->
                                timeRangesOfTimeOfDays.add(generateTimeRangeItem(timeRestriction.copy()))
                            }
                            items.addAll(timeRangesOfTimeOfDays)
                        }
                        QuietHoursType.WeekDay -> {
                            timeRestrictions.forEach { timeRestriction ->
                                timeRangesOfWeekDays.add(generateTimeRangeItem(timeRestriction.copy()))
                            }
                            items.addAll(timeRangesOfWeekDays)
                            items.add(generateAddTimeRangeItem()) // add only if it is week day
                        }
                    }.exhaustive
                }
            }

            _items.value = Result.success(items)
        } ?: let {
            // Reached when no quiet hours state is stored.
            _items.value = Result.error("Something went wrong while loading Quiet Hours!")
        }
    }

    /**
     * Toggles quiet hours. When on, the disable request runs and, once it completes, only the
     * local enabled flag is cleared. When off, the saved ranges go to the enable request and its
     * response replaces quietHours.
     */
    private fun enableDisableQuietHours() {

        quietHours?.let { quietHours ->
            val willEnable = quietHours.enabled != true
            myProfileAnalyticsTracker.clickedEnableQuietHours(willEnable)

            val observable = if (quietHours.enabled == true) {
                disableQuietHoursInteractor.execute(None).doOnComplete { this.quietHours?.enabled = false }
            } else {
                enableQuietHoursInteractor.execute(EnableQuietHoursInteractor.Params(quietHours.timeRestrictions))
                    .flatMapCompletable {
                        this.quietHours = it
                        Completable.complete()
                    }
            }

            observable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _command.value = Command.ShowHideProgressDialog(true) }
                .safeSubscribe({
                    myProfileAnalyticsTracker.trackEnableQuietHours(willEnable)

                    _command.value = Command.ShowHideProgressDialog(false)
                    loadItems()
                }, { error ->
                    _command.value = Command.ShowHideProgressDialog(false)

                    geniebar.show(GeniebarMessage.Error(error.localizedMessage))
                    // Rows are rebuilt after a failure too, so the toggle row returns to the state
                    // still held in quietHours.
                    loadItems()
                })
                .onClearDispose()
        }
    }

    /**
     * Changes the range type locally, with no request, and ranges are not converted. After a load
     * only the detected type's cache is filled, so switching from WeekDay to TimeOfDay shows the
     * header and an add row, and switching back shows the cached week-day ranges again.
     */
    private fun onQuietHoursTypeChange(type: QuietHoursType) {
        // Choosing the type already shown changes nothing.
        if (type == quietHoursType) return

        quietHoursType = type
        val items = mutableListOf<QuietHoursItem>()

        quietHours?.let { quietHours ->
            val isEnabled = quietHours.enabled == true
            items.add(generateEnableDisableItem(isEnabled))

            if (isEnabled) { // enabled
                items.add(generateSelectRangeTypeItem())

                when (type) {
                    QuietHoursType.TimeOfDay -> {
                        items.add(QuietHoursItem.TimeRangeHeader)
                        if (timeRangesOfTimeOfDays.isNotEmpty()) {
                            items.addAll(timeRangesOfTimeOfDays)
                        } else {
                            items.add(generateAddTimeRangeItem())
                        }
                    }
                    QuietHoursType.WeekDay -> {
                        items.add(QuietHoursItem.TimeRangeHeader)
                        items.addAll(timeRangesOfWeekDays)
                        items.add(generateAddTimeRangeItem())
                    }
                }
            }
        }

        _items.value = Result.success(items)
    }

    /**
     * Delete is offered only when the current type has more than one range: one range gives false,
     * two give true.
     */
    private fun onTimeRangeClicked(timeRestriction: TimeRestriction) {
        val showDeleteOption = when (quietHoursType) {
            QuietHoursType.TimeOfDay -> timeRangesOfTimeOfDays.size > 1
            QuietHoursType.WeekDay -> timeRangesOfWeekDays.size > 1
        }
        _command.value = Command.ShowAddEditTimeRange(showDeleteOption = showDeleteOption, quietHoursType = quietHoursType, timeRestriction = timeRestriction)
    }

/**
 * Removes the first restriction equal to the given one from a copy of the saved list and sends the
 * rest; if quietHours or its list is null nothing is sent. quietHours changes only when the
 * response arrives.
 */
private fun deleteTimeRestriction(timeRestriction: TimeRestriction) {
    quietHours?.timeRestrictions?.toMutableList()?.let { timeRestrictions ->
        timeRestrictions.remove(timeRestriction)

        enableQuietHoursInteractor.execute(EnableQuietHoursInteractor.Params(timeRestrictions))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _command.value = Command.ShowHideProgressDialog(true) }
            .safeSubscribe({
                _command.value = Command.ShowHideProgressDialog(false)

                this.quietHours = it

                loadItems()
            }, { error ->
                _command.value = Command.ShowHideProgressDialog(false)

                geniebar.show(GeniebarMessage.Error(error.localizedMessage))
            })
            .onClearDispose()
    }
}

    /**
     * Toggle row; clicking it runs enableDisableQuietHours.
     */
    private fun generateEnableDisableItem(isQuietHoursEnable: Boolean) =
        QuietHoursItem.EnableDisable(isQuietHoursEnable, true, false) {
            enableDisableQuietHours()
        }

    private fun generateTimeRangeItem(timeRestriction: TimeRestriction): QuietHoursItem.TimeRange {
        // The click handler captures this row's restriction, which is what the editor receives.
        return QuietHoursItem.TimeRange(timeRestriction) { onTimeRangeClicked(timeRestriction) }
    }

    /**
     * The title is read when the row is built, while the picker gets the type current at click
     * time and routes the choice to onQuietHoursTypeChange.
     */
    private fun generateSelectRangeTypeItem() = QuietHoursItem.SelectRangeType(quietHoursType.title) {
        Command.ShowQuietHourTypes(quietHoursType, onQuietHourTypeSelected = { onQuietHoursTypeChange(it) })
            .let {
                _command.value = it
            }
    }

    private fun generateAddTimeRangeItem(): QuietHoursItem.AddTimeRange {
        // Opens the editor for a new range with no restriction and no delete option; the type is
        // read at click time.
        return QuietHoursItem.AddTimeRange {
            Command.ShowAddEditTimeRange(showDeleteOption = false, quietHoursType = quietHoursType, timeRestriction = null)
                .let {
                    _command.value = it
                }
        }
    }

    /**
     * Requests the view carries out, delivered through command.
     */
    sealed class Command {
        data class ShowQuietHourTypes(val currentType: QuietHoursType, val onQuietHourTypeSelected: (QuietHoursType) -> Unit) : Command()

        data class ShowHideProgressDialog(val willShow: Boolean) : Command()

        /**
         * timeRestriction is null when opened from the add row and set when opened from an
         * existing range.
         */
        data class ShowAddEditTimeRange(val showDeleteOption: Boolean, val quietHoursType: QuietHoursType, val timeRestriction: TimeRestriction?) : Command()
    }
}
