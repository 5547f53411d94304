/*
 * Loads a postmortem's incident timeline page by page and exposes it as LiveData state, with
 * one-shot commands for navigation and scrolling. Every load goes through getTimelineEntries: it
 * resolves the postmortem info once, builds request params for the kind of load, and hands the
 * result to one of three merge methods. The merged list, newest entry first, replaces the state,
 * and the loading state is reset. The shared mutable state is the applied filter, the "oldest
 * loaded" flag, a debounce timestamp and one subscription per request kind.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.base.util.extentions.isForbiddenException
import com.brinolix.opsgenie.domain.interactor.incidenttimeline.GetIncidentTimelineEntriesInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor
import com.brinolix.opsgenie.domain.model.IncidentTimeline
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineFilterOperator
import com.brinolix.opsgenie.domain.model.IncidentTimelineSortOrder
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import com.brinolix.opsgenie.domain.model.PostmortemTimelineId
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.TimelineFilterOptions
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.requireValue
import com.brinolix.opsgenie.util.extentions.updateWith
import com.brinolix.opsgenie.util.extentions.cacheSuccess
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Geniebar calls are delegated to the injected provider, so the `geniebar` used in the error path
 * comes from it.
 */
class PostmortemTimelineViewModel @Inject constructor(
        private val postmortemId: String,
        private val postmortemInfoInteractor: GetPostmortemInfoInteractor,
        private val getIncidentTimelineEntriesInteractor: GetIncidentTimelineEntriesInteractor,
        private val geniebarProvider: GeniebarProvider
) : RxViewModel(), Initializer, GeniebarProvider by geniebarProvider {

    /**
     * Whether the oldest timeline entry is loaded.
     */
    var isOldestTimelineEntryLoaded = false
        /**
         * Only the three update methods change this flag; outside callers can read it but not set
         * it.
         */
        private set

    /**
     * Set when a new-entries or filter load returns less than a full page or had no anchor time.
     * Because it starts at 0, the first top-of-list check always passes.
     */
    private var timeOfLastGetNewEntriesLessThanPaginationLimit = 0L

    /**
     * Replaced only when a filter load succeeds, so after a failed filter load the same options
     * still differ from this value and are sent again.
     */
    private var filterOptions = TimelineFilterOptions()

    /**
     * Holds one live subscription per request kind. Filter requests are data-class keys that
     * differ per options, so the cleanup in getTimelineEntries matches keys by class, not by
     * equality.
     */
    private var disposableMap: MutableMap<GetTimelineEntriesType, Disposable> = mutableMapOf()

    /**
     * Starts with a default state, so requireValue() has a value from the first read.
     */
    private val _state: MutableLiveData<PostmortemTimelineState> = MutableLiveData(PostmortemTimelineState())
    val state: LiveData<PostmortemTimelineState> = _state

    private val _command: SingleLiveEvent<Command> = SingleLiveEvent()
    val command: LiveData<Command> = _command


    /**
     * A [Single] that returns [PostmortemInfo] object for the given params. The successful result is cached,
     * so it is fetched only once over the lifetime of the viewModel.
     */
    private val cachedDomainIdentifier: Single<PostmortemInfo> by lazy {
        postmortemInfoInteractor.execute(GetPostmortemInfoInteractor.Params(postmortemId)).cacheSuccess()
    }

    override fun onCreate() {
        getTimelineEntries(GetTimelineEntriesType.GetNewEntries)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every request still in flight when the ViewModel is cleared.
        disposableMap.forEach {
            it.value.safeDispose()
        }
    }

    private fun getTimelineEntries(getTimelineEntriesType: GetTimelineEntriesType) {
        // Snapshot of the list when the request starts. The result is merged into this snapshot,
        // not into whatever the state holds when the result arrives.
        val timelineEntries = _state.requireValue().timelineEntries ?: emptyList()

        // Cancels an earlier request of the same kind. A new filter load cancels any pending
        // filter load, whatever its options, while new-entry and old-entry loads can still run
        // side by side.
        disposableMap.keys.filter { it::class == getTimelineEntriesType::class }
            .forEach { disposableMap.remove(it)?.safeDispose() }

        // The postmortem info is needed first, because its root incident id and timeline id go
        // into the timeline request.
        cachedDomainIdentifier.flatMap { postmortemInfo ->
            val getIncidentTimelineEntriesParams = getTimelineEntriesInteractorParams(
                incidentId = postmortemInfo.rootIncident.id,
                postmortemTimelineId = postmortemInfo.timelineId,
                getTimelineEntriesType = getTimelineEntriesType,
                curTimelineEntries = timelineEntries
            )
            // The params are paired with the result so that the success handler knows which anchor
            // time the request used.
            val result: Single<IncidentTimeline> = getIncidentTimelineEntriesInteractor.execute(getIncidentTimelineEntriesParams)
            result.map { getIncidentTimelineEntriesParams to it }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // Runs at subscription, so the loading indicator matches the request kind before any
            // network result arrives.
            _state.updateWith {
                copy(loadingState = getTimelineEntriesType.loadingState)
            }
        }
        .safeSubscribe(
            { (params, timeline) ->
                processGetTimelineEntriesResult(timelineEntries, params.pagination.entryTime, getTimelineEntriesType, timeline)
            },
            {
                // Every failure ends loading, whatever the request kind.
                _state.updateWith { copy(loadingState = LoadingState.Idle) }
                // A forbidden error closes the screen instead of keeping the stale list.
                if (it.isForbiddenException()) {
                    _command.value = Command.NavigateToBack
                } else {
                    // Only an older-entries load has a load-more footer to hide.
                    if (getTimelineEntriesType == GetTimelineEntriesType.GetOldEntries) {
                        _command.value = Command.HideLoadMoreProgress
                    }
                    // Otherwise the entries loaded last are kept, so only the error is shown.
                }
                // The error message is shown for every failure, the forbidden case included.
                geniebar.show(GeniebarMessage.Error(it.getSafeLocalizedMessage()))
            }
        )
        .run { disposableMap[getTimelineEntriesType] = this }

    }

    /**
     * Chooses the merge rule by request kind, then writes the merged list and Idle in one state
     * update.
     */
    private fun processGetTimelineEntriesResult(
        curTimelineEntries: List<IncidentTimelineEntry>,
        entryTime: Long?,
        entriesType: GetTimelineEntriesType,
        timeline: IncidentTimeline
    ) {
        val newTimelineEntries: List<IncidentTimelineEntry>
                = timeline.entries.let {
            when (entriesType) {
                is GetTimelineEntriesType.GetNewEntries -> {
                    updateNewEntries(curTimelineEntries, timeline.entries, entryTime)
                }
                is GetTimelineEntriesType.GetOldEntries -> {
                    updateOldEntries(curTimelineEntries, timeline.entries)
                }
                is GetTimelineEntriesType.GetEntriesForNewFilterOptions -> {
                    updateEntriesForFilter(timeline.entries, entriesType.newFilterOptions, entryTime)
                }
            }
        }

        // A single copy here keeps the list and the loading state from being observed out of step.
        _state.updateWith {
            copy(loadingState = LoadingState.Idle, timelineEntries = newTimelineEntries)
        }
    }

    /**
     * Compared with the last applied options, so reapplying the current filter makes no request.
     */
    fun onFilterOptionsChanged(newOptions: TimelineFilterOptions) {
        if (filterOptions != newOptions) {
            getTimelineEntries(GetTimelineEntriesType.GetEntriesForNewFilterOptions(newOptions))
        }
    }

    private fun updateEntriesForFilter(
        newEntries: List<IncidentTimelineEntry>,
        timelineFilterOptions: TimelineFilterOptions,
        paginationEntryTime: Long?
    ): List<IncidentTimelineEntry> {
        // Filter requests always send a null anchor, so this branch always runs for filter
        // results.
        if (newEntries.size < PAGINATION_LIMIT || paginationEntryTime == null) {
            timeOfLastGetNewEntriesLessThanPaginationLimit = System.currentTimeMillis()
        }
        filterOptions = timelineFilterOptions
        // A short page means nothing older is left. With 12 entries the flag is true; with exactly
        // 30 it is false, and the next bottom load may come back empty.
        isOldestTimelineEntryLoaded = newEntries.size < PAGINATION_LIMIT
        // The list is replaced outright, so the view is moved to the top.
        _command.value = Command.ScrollToPosition(0) //top of list
        return newEntries
    }

    private fun updateOldEntries(
        curTimelineEntries: List<IncidentTimelineEntry>,
        newEntries: List<IncidentTimelineEntry>
    ): List<IncidentTimelineEntry> {
        // Older pages are fetched in descending order before the current last entry, so they go at
        // the end of the newest-first list.
        val list = curTimelineEntries.toMutableList()
        list.addAll(newEntries)
        isOldestTimelineEntryLoaded = newEntries.size < PAGINATION_LIMIT
        return list
    }

    private fun updateNewEntries(
        curTimelineEntries: List<IncidentTimelineEntry>,
        newEntries: List<IncidentTimelineEntry>,
        paginationEntryTime: Long?
    ): List<IncidentTimelineEntry> {
        val list: MutableList<IncidentTimelineEntry>
                = mutableListOf()
        // An empty list means an unanchored descending load, which is already newest first. An
        // anchored load comes back ascending and is reversed. Example: current [t50, t40] and a
        // fetch of entries after t50 gives [t51, t52], which becomes [t52, t51, t50, t40].
        if (curTimelineEntries.isEmpty()) {
            list.addAll(newEntries)
        } else {
            list.addAll(newEntries.reversed()) // new entries come in ascending order, the newest one goes to the top of the list
        }

        // The scroll hint is sent only when entries were added above entries that were already
        // shown.
        if (curTimelineEntries.isNotEmpty() && newEntries.isNotEmpty()) {
            _command.value = Command.ScrollToIndicateNewEntriesLoaded //send command to indicate that new entries loaded
        }

        list.addAll(curTimelineEntries)
        // Example: an anchored load returns 5 entries, fewer than 30, so the timestamp is set and
        // top-of-list loads are skipped for 15 s. A full page of 30 leaves the timestamp
        // unchanged, so the next top-of-list load runs at once.
        if (newEntries.size < PAGINATION_LIMIT || paginationEntryTime == null) {
            timeOfLastGetNewEntriesLessThanPaginationLimit = System.currentTimeMillis()
        }

        // Only an unanchored load fetches the newest page from scratch, so only it can tell
        // whether older entries exist.
        if (paginationEntryTime == null) {
            isOldestTimelineEntryLoaded = newEntries.size < PAGINATION_LIMIT
        }
        return list
    }

    /**
     * @param incidentId root incident id
     */
    private fun getTimelineEntriesInteractorParams(
        incidentId: String,
        postmortemTimelineId: PostmortemTimelineId,
        getTimelineEntriesType: GetTimelineEntriesType,
        curTimelineEntries: List<IncidentTimelineEntry>,
    ): GetIncidentTimelineEntriesInteractor.Params {
        return when (getTimelineEntriesType) {
            is GetTimelineEntriesType.GetNewEntries -> {
                // The first entry is the newest. With no entries the anchor is null and the newest
                // page is fetched in descending order; otherwise entries after the anchor come in
                // ascending order, so the 30 closest to it are returned.
                val paginationEntryTime: Long? = curTimelineEntries.firstOrNull()?.eventTime?.time
                GetIncidentTimelineEntriesInteractor.Params(
                    incidentId = incidentId,
                    showHiddenEntries = filterOptions.showHiddenEntries,
                    groups = filterOptions.groups,
                    pagination = GetIncidentTimelineEntriesInteractor.IncidentTimelinePagination(
                        limit = PAGINATION_LIMIT,
                        entryTime = paginationEntryTime,
                        operator = IncidentTimelineFilterOperator.GreaterThan,
                    ),
                    sortOrder = if (paginationEntryTime != null) IncidentTimelineSortOrder.Asc else IncidentTimelineSortOrder.Desc,
                    domainIdentifier = postmortemTimelineId.id
                )
            }
            is GetTimelineEntriesType.GetOldEntries -> {
                // The last entry is the oldest, so a "less than" anchor in descending order gives
                // the next older page.
                GetIncidentTimelineEntriesInteractor.Params(
                    incidentId = incidentId,
                    showHiddenEntries = filterOptions.showHiddenEntries,
                    groups = filterOptions.groups,
                    pagination = GetIncidentTimelineEntriesInteractor.IncidentTimelinePagination(
                        limit = PAGINATION_LIMIT,
                        entryTime = curTimelineEntries.lastOrNull()?.eventTime?.time,
                        operator = IncidentTimelineFilterOperator.LessThan,
                    ),
                    sortOrder = IncidentTimelineSortOrder.Desc,
                    domainIdentifier = postmortemTimelineId.id
                )
            }
            is GetTimelineEntriesType.GetEntriesForNewFilterOptions -> {
                // Uses the requested options rather than filterOptions, which is only updated once
                // this load succeeds.
                GetIncidentTimelineEntriesInteractor.Params(
                    incidentId = incidentId,
                    showHiddenEntries = getTimelineEntriesType.newFilterOptions.showHiddenEntries,
                    groups = getTimelineEntriesType.newFilterOptions.groups,
                    pagination = GetIncidentTimelineEntriesInteractor.IncidentTimelinePagination(
                        limit = PAGINATION_LIMIT,
                        entryTime = null,
                        operator = IncidentTimelineFilterOperator.Equal,
                    ),
                    sortOrder = IncidentTimelineSortOrder.Desc,
                    domainIdentifier = postmortemTimelineId.id
                )
            }
        }
    }

    /**
     * Filter loads count as LoadingNewEntries through the mapping in GetTimelineEntriesType.
     */
    fun areTimelineEntriesLoading(): Boolean =
        _state.requireValue().loadingState.let {
            it == LoadingState.LoadingNewEntries || it == LoadingState.LoadingOldEntries
        }

    /**
     * There is no guard here; a repeated call cancels the older-entries load still in flight and
     * starts it again.
     */
    fun onReachedToBottomOfList() {
        getTimelineEntries(GetTimelineEntriesType.GetOldEntries)
    }

    /**
     * Debounced, so reaching the top does not reload within 15 s of a short page.
     */
    fun onReachedToTopOfList() {
        if (isRequiredTimePassedForGettingNewEntries()) {
            getTimelineEntries(GetTimelineEntriesType.GetNewEntries)
        }
    }

    /**
     * A refresh skips the debounce and always requests.
     */
    fun onRefresh() {
        getTimelineEntries(GetTimelineEntriesType.GetNewEntries)
    }

    fun onFilterClicked() {
        _command.value = Command.NavigateToFilterOptions(filterOptions)
    }

    private fun isRequiredTimePassedForGettingNewEntries(): Boolean =
         (System.currentTimeMillis() - timeOfLastGetNewEntriesLessThanPaginationLimit) >= DEBOUNCE_TIME_OF_GET_NEW_ENTRIES

    private sealed class GetTimelineEntriesType {
        object GetNewEntries : GetTimelineEntriesType()
        object GetOldEntries : GetTimelineEntriesType()
        data class GetEntriesForNewFilterOptions(val newFilterOptions: TimelineFilterOptions) : GetTimelineEntriesType()

        /**
         * Filter loads share the new-entries indicator because they also refill the list from the
         * top.
         */
        val loadingState: LoadingState
            get() = when(this) {
                is GetNewEntries, is GetEntriesForNewFilterOptions -> LoadingState.LoadingNewEntries
                is GetOldEntries -> LoadingState.LoadingOldEntries
            }
    }

    sealed class Command {
        object NavigateToBack : Command()
        data class NavigateToFilterOptions(val options: TimelineFilterOptions) : Command()
        data class ScrollToPosition(val position: Int) : Command()  // position from top
        object ScrollToIndicateNewEntriesLoaded : Command()
        object HideLoadMoreProgress : Command()
    }

    companion object {
        /**
         * 15 s, in milliseconds, measured from the timestamp set by the new-entries and filter
         * merge methods.
         */
        private const val DEBOUNCE_TIME_OF_GET_NEW_ENTRIES = 1000L * 15L // 15 Seconds
        /**
         * Page size for every request, and the threshold for the short-page checks.
         */
        private const val PAGINATION_LIMIT = 30
    }
}
