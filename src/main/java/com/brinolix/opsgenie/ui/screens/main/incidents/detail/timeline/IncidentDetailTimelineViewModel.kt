/*
 * Drives the incident timeline tab. It fetches the user's timeline rights once, then pages entries
 * through the entries interactor into one newest-first list, and publishEntries turns that list
 * into timelineItems. Refresh, scroll and filter callbacks all go through loadEntries. loadEntries
 * picks each page's bounds from the first or last held entry, and isLoading, loadDisposable and
 * the two paging flags hold the paging state they share. One-off UI actions such as navigation,
 * action sheets and confirmations go out as Command values. Hide, restore and delete results are
 * merged into the held list instead of reloading it. Refresh events have no effect until
 * onPageVisibleToUser has run.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compositeDisposable
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentTimelineRightsInteractor
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.DeleteIncidentTimelineEntryInteractor
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.HideIncidentTimelineEntryInteractor
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.UnhideIncidentTimelineEntryInteractor
import com.brinolix.opsgenie.domain.isMatchingWith
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineFilterOperator
import com.brinolix.opsgenie.domain.model.IncidentTimelineRights
import com.brinolix.opsgenie.domain.model.IncidentTimelineSortOrder
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.adapter.TimelineListItem
import com.brinolix.opsgenie.ui.common.adapter.getTimelineListItems
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Timeline tab of incident detail: pages entries newest-first (newer ones on reaching the top,
 * older ones on reaching the bottom), applies filter options, and runs the actions of a custom
 * entry (edit, delete, hide, restore) as the timeline rights allow.
 */
class IncidentDetailTimelineViewModel @Inject constructor(
    private val incidentId: String,
    private val pipManager: PiPManager,
    private val runtimeStorage: RuntimeStorage,
    private val geniebarProvider: GeniebarProvider,
    private val resourceProvider: ResourceProvider,
    private val getIncidentTimelineRightsInteractor: GetIncidentTimelineRightsInteractor,
    private val hideIncidentTimelineEntryInteractor: HideIncidentTimelineEntryInteractor,
    private val unhideIncidentTimelineEntryInteractor: UnhideIncidentTimelineEntryInteractor,
    private val getIncidentTimelineEntriesInteractor: GetIncidentTimelineEntriesInteractor,
    private val deleteIncidentTimelineEntryInteractor: DeleteIncidentTimelineEntryInteractor,
    private val incidentsAnalyticsTracker: IncidentsAnalyticsTracker,
    @Named("refreshData") private val refreshDataPublishSubject: PublishSubject<IncidentDetailTabType>
) : RxViewModel(), GeniebarProvider by geniebarProvider {

    /**
     * Held entries, newest first: a full load arrives descending, newer pages are reversed onto
     * the front and older pages are appended to the end; the first and last eventTime bound the
     * next page requests.
     */
    private var entries: List<IncidentTimelineEntry> = emptyList()
    /**
     * Replaced by onPageVisibleToUser; update gates edit, hide and restore, while delete gates
     * delete.
     */
    private var rights = IncidentTimelineRights()
    private var filterOptions = TimelineFilterOptions()
    /**
     * True from the start of an entries request until its success or error; loadEntries uses it to
     * refuse a page request while another one is running.
     */
    private var isLoading = false
    /**
     * The running entries request, kept so that the next loadEntries call can dispose it before
     * starting its own.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Set on first visibility; until then timeline refresh events are ignored, and afterwards the
     * rights-then-entries first load never repeats.
     */
    private var isFirstLoadRequested = false
    /**
     * Wall-clock millis of the last full load or of the last newer page shorter than
     * PAGINATION_LIMIT; onReachedToTopOfList waits DEBOUNCE_TIME_OF_GET_NEW_ENTRIES after it
     * before asking again.
     */
    private var timeOfLastShortNewEntriesPage = 0L

    /**
     * Becomes true when a full load or an older page returns fewer than PAGINATION_LIMIT entries;
     * for example a first page of 12 stops paging down, while a page of 30 leaves it false.
     */
    private var oldestTimelineEntryLoaded = false

    fun isOldestTimelineEntryLoaded(): Boolean = oldestTimelineEntryLoaded

    /**
     * Loading, success with list items, or error; a success value is only ever set by
     * publishEntries.
     */
    private val _timelineItems = MutableLiveData<Result<List<TimelineListItem>>>()
    val timelineItems: LiveData<Result<List<TimelineListItem>>> = _timelineItems

    /**
     * Starts false and takes the rights' create flag once rights load; it stays false when the
     * rights request fails.
     */
    private val _canAddEntry = MutableLiveData(false)
    val canAddEntry: LiveData<Boolean> = _canAddEntry

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Refresh requests for other tabs are filtered out, and a timeline refresh before the tab was
     * first shown is dropped because the first visibility does the initial load after fetching
     * rights.
     */
    init {
        refreshDataPublishSubject
            .filter { it == IncidentDetailTabType.Timeline }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (isFirstLoadRequested) onRefresh() }
            .onClearDispose()
    }

    /**
     * The first load waits until the tab is shown; rights are asked for once, then entries load.
     */
    fun onPageVisibleToUser() {
        if (isFirstLoadRequested) return
        isFirstLoadRequested = true
        getIncidentTimelineRightsInteractor.execute(GetIncidentTimelineRightsInteractor.Params(incidentId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({
                rights = it
                _canAddEntry.value = it.create
                loadEntries(LoadType.New)
            }) {
                // Without rights the timeline is still read, but no entry can be changed.
                rights = IncidentTimelineRights(create = false, delete = false, update = false)
                loadEntries(LoadType.New)
            }.onClearDispose()
    }

    /**
     * Always a request for newer entries: with an empty list this is a full reload, otherwise only
     * entries newer than the first held one are fetched; unlike reaching the top, no debounce
     * applies.
     */
    fun onRefresh() {
        loadEntries(LoadType.New)
    }

    fun areTimelineEntriesLoading(): Boolean = isLoading

    fun onReachedToBottomOfList() {
        if (!oldestTimelineEntryLoaded) loadEntries(LoadType.Old)
    }

    /**
     * Example: a full load finishing at t=0 sets the timestamp, so reaching the top at t=10 s does
     * nothing and at t=20 s fetches newer entries; a full newer page of 30 does not move the
     * timestamp.
     */
    fun onReachedToTopOfList() {
        if (System.currentTimeMillis() - timeOfLastShortNewEntriesPage >= DEBOUNCE_TIME_OF_GET_NEW_ENTRIES) {
            loadEntries(LoadType.New)
        }
    }

    fun onFilterClicked() {
        _command.value = Command.NavigateToFilterOptions(filterOptions)
    }

    /**
     * Equal options change nothing. New options clear the held list before loading, so the
     * isLoading guard in loadEntries lets this full reload replace any running request; the list
     * then scrolls back to the top.
     */
    fun onFilterOptionsChanged(newOptions: TimelineFilterOptions) {
        if (newOptions != filterOptions) {
            filterOptions = newOptions
            entries = emptyList()
            loadEntries(LoadType.New)
            _command.value = Command.ScrollToPosition(0)
        }
    }

    /**
     * A null entry opens the editor for a new entry rather than an existing one.
     */
    fun onAddEntryClicked() {
        _command.value = Command.NavigateToAddEditTimelineEntry(incidentId, null)
    }

    /**
     * An edited entry replaces the shown one; a new entry comes with the next page of newer ones.
     */
    fun onEntryAddedEdited(isEdit: Boolean, entry: IncidentTimelineEntry) {
        if (isEdit) {
            // Matches by entryId; if that id is no longer held, the list is published unchanged.
            publishEntries(entries.map { if (it.entryId == entry.entryId) entry else it })
        } else {
            loadEntries(LoadType.New)
        }
    }

    /**
     * Edit and delete are offered only for custom user entries, while hide or restore, chosen by
     * the entry's hidden flag, is offered for any entry when update is allowed; for example a
     * hidden non-custom entry with all rights gets only Restore, and with no rights no command is
     * sent.
     */
    fun onTimelineEntryClicked(entry: IncidentTimelineEntry) {
        val actions = mutableListOf<IncidentTimelineEntryAction>()
        if (entry is IncidentTimelineCustomUserEntry) {
            if (rights.update) actions += IncidentTimelineEntryAction.EditEntry
            if (rights.delete) actions += IncidentTimelineEntryAction.DeleteEntry
        }
        if (rights.update) {
            actions += if (entry.hidden) IncidentTimelineEntryAction.RestoreEntry else IncidentTimelineEntryAction.HideEntry
        }
        if (actions.isEmpty()) return
        _command.value = Command.ShowActionsOfTimelineEntry(actions) { action ->
            when (action) {
                IncidentTimelineEntryAction.EditEntry ->
                    _command.value = Command.NavigateToAddEditTimelineEntry(incidentId, entry as? IncidentTimelineCustomUserEntry)
                IncidentTimelineEntryAction.DeleteEntry ->
                    _command.value = Command.ShowConfirmationDialog("Delete this entry?") { deleteEntry(entry) }
                IncidentTimelineEntryAction.HideEntry -> hideEntry(entry)
                IncidentTimelineEntryAction.RestoreEntry -> unhideEntry(entry)
            }
        }
    }

    /**
     * Same handling as the info tab: the running call of this conference is brought back from
     * picture-in-picture, another running call is left only after confirmation.
     */
    fun onICCSessionClicked(videoConference: VideoConference) {
        incidentsAnalyticsTracker.trackIncidentCommandCenterClickUIEvent()
        when (pipManager.getActivePiPScreenType()) {
            // With no picture-in-picture screen active, setup opens directly for this conference.
            null -> _command.value = Command.NavigateToIccSetup(videoConference)
            PiPManager.PiPScreenType.Twilio -> {
                if (runtimeStorage.activeVideoConferenceCall.isMatchingWith(videoConference)) {
                    pipManager.cancelPiPModeOfAnyActivePiPTask()
                } else {
                    // On confirm the running call is finished before setup opens for the chosen
                    // conference.
                    _command.value = Command.ShowConfirmationDialog(resourceProvider.getString(R.string.leaving_warning_twilio_pip)) {
                        pipManager.finishAnyActivePiPTask()
                        _command.value = Command.NavigateToIccSetup(videoConference)
                    }
                }
            }
        }
    }

    private fun loadEntries(type: LoadType) {
        // A page request waits for the running one; a full reload (empty list) replaces it.
        if (isLoading && entries.isNotEmpty()) return
        loadDisposable?.let { compositeDisposable.remove(it) } // disposed, and no longer kept until cleared
        // Newer pages start after the first held entry's time and older pages end before the last
        // one's; an empty list gives null, which below also marks the request as a full load.
        val entryTime = when (type) {
            LoadType.New -> entries.firstOrNull()?.eventTime?.time
            LoadType.Old -> entries.lastOrNull()?.eventTime?.time
        }
        // Example: holding entries from 10:05 down to 09:00, New asks for up to 30 entries
        // GreaterThan 10:05 in ascending order, and Old asks for up to 30 LessThan 09:00 in
        // descending order.
        val params = GetIncidentTimelineEntriesInteractor.Params(
            incidentId = incidentId,
            showHiddenEntries = filterOptions.showHiddenEntries,
            groups = filterOptions.groups,
            pagination = GetIncidentTimelineEntriesInteractor.IncidentTimelinePagination(
                limit = PAGINATION_LIMIT,
                entryTime = entryTime,
                operator = if (type == LoadType.New) IncidentTimelineFilterOperator.GreaterThan else IncidentTimelineFilterOperator.LessThan
            ),
            // Newer entries come oldest-first and are reversed onto the top of the list.
            sortOrder = if (type == LoadType.New && entryTime != null) IncidentTimelineSortOrder.Asc else IncidentTimelineSortOrder.Desc
        )
        isLoading = true
        loadDisposable = getIncidentTimelineEntriesInteractor.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _timelineItems.value = Result.loading(loadMore = entryTime != null) }
            .safeSubscribe({ timeline ->
                isLoading = false
                val page = timeline.entries
                // Only a full load or an older page can show that the bottom is reached; a newer
                // page says nothing about it.
                if (type == LoadType.Old || entryTime == null) {
                    oldestTimelineEntryLoaded = page.size < PAGINATION_LIMIT
                }
                // A full load or a short newer page means the top is current, which starts the
                // top-of-list debounce.
                if (type == LoadType.New && (page.size < PAGINATION_LIMIT || entryTime == null)) {
                    timeOfLastShortNewEntriesPage = System.currentTimeMillis()
                }
                // Example: holding [C, B] and getting the newer page [D, E] in ascending order
                // gives [E, D, C, B], and an older page [A] gives [C, B, A].
                val newList = when {
                    type == LoadType.Old -> entries + page
                    entryTime == null -> page
                    else -> page.reversed() + entries
                }
                // Only a non-empty newer page added on top of held entries asks the view to show
                // that new entries arrived.
                if (type == LoadType.New && entryTime != null && page.isNotEmpty()) {
                    _command.value = Command.ScrollToIndicateNewEntriesLoaded
                }
                publishEntries(newList)
                // The viewed and failed analytics events fire only for full loads, not for paging.
                if (entryTime == null) incidentsAnalyticsTracker.trackIncidentTimelineViewed()
            }) {
                isLoading = false
                _timelineItems.value = Result.error(it.getSafeLocalizedMessage())
                if (entryTime == null) incidentsAnalyticsTracker.trackIncidentTimelineViewedFailed(it)
            }.also { it.onClearDispose() }
    }

    /**
     * Writes the held list and the published items together, so that later page bounds and id
     * lookups match what is on screen.
     */
    private fun publishEntries(newEntries: List<IncidentTimelineEntry>) {
        entries = newEntries
        _timelineItems.value = Result.success(getTimelineListItems(newEntries))
    }

    /**
     * Hide and unhide both merge the returned entry through onEntryChanged; a failure shows an
     * error geniebar and leaves the list as it is.
     */
    private fun hideEntry(entry: IncidentTimelineEntry) {
        hideIncidentTimelineEntryInteractor.execute(HideIncidentTimelineEntryInteractor.Params(incidentId, entry.entryId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({ onEntryChanged(it) }) { showError(it) }
            .onClearDispose()
    }

    private fun unhideEntry(entry: IncidentTimelineEntry) {
        unhideIncidentTimelineEntryInteractor.execute(UnhideIncidentTimelineEntryInteractor.Params(incidentId, entry.entryId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({ onEntryChanged(it) }) { showError(it) }
            .onClearDispose()
    }

    /**
     * On success the entry is dropped from the held list by entryId without reloading; on failure
     * the list is left unchanged.
     */
    private fun deleteEntry(entry: IncidentTimelineEntry) {
        deleteIncidentTimelineEntryInteractor.execute(DeleteIncidentTimelineEntryInteractor.Params(incidentId, entry.entryId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({ publishEntries(entries.filter { it.entryId != entry.entryId }) }) { showError(it) }
            .onClearDispose()
    }

    /**
     * A hidden entry leaves the list unless hidden entries are shown.
     */
    private fun onEntryChanged(changed: IncidentTimelineEntry) {
        publishEntries(entries.mapNotNull {
            when {
                it.entryId != changed.entryId -> it
                changed.hidden && !filterOptions.showHiddenEntries -> null
                else -> changed
            }
        })
    }

    /**
     * Uses the geniebar delegated from the injected GeniebarProvider.
     */
    private fun showError(throwable: Throwable) {
        geniebar.show(GeniebarMessage.Error(throwable.getSafeLocalizedMessage()))
    }

    /**
     * New fetches entries newer than the first held one, or does a full load when none are held;
     * Old fetches entries older than the last held one.
     */
    private enum class LoadType { New, Old }

    /**
     * Instructions to the view sent through command; the callbacks in ShowActionsOfTimelineEntry
     * and ShowConfirmationDialog run the chosen action back in this view model.
     */
    sealed class Command {
        data class ScrollToPosition(val position: Int) : Command()
        object ScrollToIndicateNewEntriesLoaded : Command()
        data class NavigateToIccSetup(val videoConference: VideoConference) : Command()
        data class NavigateToFilterOptions(val options: TimelineFilterOptions) : Command()
        data class NavigateToAddEditTimelineEntry(val incidentId: String, val entry: IncidentTimelineCustomUserEntry?) : Command()
        data class ShowActionsOfTimelineEntry(
            val actions: List<IncidentTimelineEntryAction>,
            val onActionSelected: (IncidentTimelineEntryAction) -> Unit
        ) : Command()
        data class ShowConfirmationDialog(val title: String, val onConfirm: () -> Unit) : Command()
    }

    companion object {
        /**
         * 15 000 ms, that is 15 seconds, between a full or short newer page and the next
         * top-of-list request.
         */
        private const val DEBOUNCE_TIME_OF_GET_NEW_ENTRIES = 1000L * 15L
        /**
         * Page size of every entries request; a returned page smaller than this marks an end of
         * the timeline.
         */
        private const val PAGINATION_LIMIT = 30
    }
}
