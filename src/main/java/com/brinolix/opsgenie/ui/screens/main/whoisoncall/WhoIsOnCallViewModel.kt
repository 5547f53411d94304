/*
 * Backs an on-call schedules screen that shows one tab per ScheduleType and loads each tab's
 * schedules page by page through GetOnCallIntervalsPagedInteractor. onCreate has to run first: it
 * starts the query debouncer, chooses the tabs from the user's rights and sets the banner flag.
 * Each tab keeps its own subscription, accumulated list, all-loaded flag and LiveData in maps
 * keyed by ScheduleType. fetchSchedules links these maps by replacing or extending the list and
 * publishing loading, success or error Results. A banner click emits a one-shot navigation command
 * and records an analytics event.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticAction
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.schedule.GetOnCallIntervalsPagedInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.OnCallIntervalSchedule
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.common.QueryDebouncer
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.util.BannerUtils
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.isPackageInstalled
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class WhoIsOnCallViewModel @AssistedInject constructor(
    private val userRightManager: UserRightManager,
    private val localUserProvider: LocalUserProvider,
    private val packageManager: PackageManager,
    @Assisted private val savedState: SavedStateHandle,
    private val onCallIntervalsPagedInteractor: GetOnCallIntervalsPagedInteractor,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider,
    private val opsgenieUserTracker: OpsgenieUserTracker
) : RxViewModel(), Initializer {

    /**
     * Holds the in-flight page request per tab, so a new fetch for a tab can cancel the one before
     * it.
     */
    private val searchDisposables = mutableMapOf<ScheduleType, Disposable>()
    /**
     * True once a tab received a short page or an error, which tells the screen to stop asking for
     * more pages.
     */
    private val scheduleAllItemsLoadedMap = mutableMapOf<ScheduleType, Boolean>()
    /**
     * Every schedule loaded so far for each tab; its last entry gives the cursor for the next
     * page.
     */
    private val scheduleListMap = mutableMapOf<ScheduleType, List<OnCallIntervalSchedule>>()
    /**
     * Its key set decides which tabs the query debouncer and onScheduleUpdate refetch. getOrPut
     * adds a tab the first time anything asks for its LiveData.
     */
    private val scheduleLiveDataMap = mutableMapOf<ScheduleType, MutableLiveData<Result<List<OnCallScheduleListItem>>>>()
    private val queryDebouncer = QueryDebouncer()

    private val _tabs = MutableLiveData<List<ScheduleType>>()
    val tabs: LiveData<List<ScheduleType>> = _tabs

    private val _ctaBannerShowState = MutableLiveData<Boolean>()
    val ctaBannerShowState: LiveData<Boolean> = _ctaBannerShowState

    /**
     * Kept in SavedStateHandle so the search text survives process recreation; it reads as an
     * empty string when nothing is stored.
     */
    private var query: String
        get() = savedState.get<String>(STATE_QUERY).orEmpty()
        set(value) = savedState.set(STATE_QUERY, value)

    override fun onCreate() {
        queryDebouncer.start {
            query = it
            // Only tabs that already have LiveData are refetched, starting again from the first
            // page with the new keyword.
            scheduleLiveDataMap.forEach { entry ->
                fetchSchedules(entry.key, true)
            }
        }

        // Without the show-all right, only the MySchedules tab is offered.
        if (userRightManager.hasRight(UserRightType.WhoIsOnCallShowAll)) {
            _tabs.value = listOf(
                ScheduleType.MySchedules,
                ScheduleType.AllSchedules
            )
        } else {
            _tabs.value = listOf(ScheduleType.MySchedules)
        }

        _ctaBannerShowState.value = BannerUtils.shouldShowBanner(localUserProvider, transitionConfigProvider, migrationConfigProvider)
    }

    fun onQueryTextChanged(s: String) {
        queryDebouncer.debounce(s)
    }

    fun onQueryTextSubmitted(s: String) {
        queryDebouncer.debounce(s)
    }

    fun fetchSchedules(type: ScheduleType, isRefresh: Boolean) {
        // Cancels the tab's previous request so that an older page or query cannot arrive late and
        // overwrite newer results.
        searchDisposables[type]?.dispose()

        // A refresh sends no cursor, so the first page comes back. Loading more sends the name of
        // the last schedule held, for example the 20th item after one full page.
        val lastScheduleName = if (isRefresh) {
            null
        } else {
            scheduleListMap[type]?.lastOrNull()?.scheduleName
        }
        val params = GetOnCallIntervalsPagedInteractor.Params(
            showAll = type == ScheduleType.AllSchedules,
            limit = PAGINATION_LIMIT,
            keyword = query,
            lastScheduleName = lastScheduleName,
        )
        searchDisposables[type] = onCallIntervalsPagedInteractor.execute(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { getMutableLiveDataForType(type).value = Result.loading(loadMore = !lastScheduleName.isNullOrEmpty()) }
            .safeSubscribe({
                val items = it.schedules.orEmpty()
                // With a limit of 20, a page of 13 items marks the tab fully loaded, while a page
                // of exactly 20 allows one more request.
                scheduleAllItemsLoadedMap[type] = items.size < PAGINATION_LIMIT

                // Loading further pages appends to the items already shown
                val schedules = if (!params.lastScheduleName.isNullOrEmpty()) {
                    scheduleListMap[type].orEmpty().toMutableList() + items
                } else items
                scheduleListMap[type] = schedules
                getMutableLiveDataForType(type).value = Result.success(mapResultToUiElements(type, schedules))
            }, {
                // On failure the items loaded so far stay in the error Result, and the tab is
                // marked fully loaded so paging stops until a later fetch succeeds.
                getMutableLiveDataForType(type).value =
                    Result.error(it.getSafeLocalizedMessage(), mapResultToUiElements(type, scheduleListMap[type].orEmpty()))
                scheduleAllItemsLoadedMap[type] = true
            })
    }

    fun onRefresh(type: ScheduleType) {
        fetchSchedules(type, true)
    }

    private fun mapResultToUiElements(
        type: ScheduleType,
        schedules: List<OnCallIntervalSchedule>
    ): List<OnCallScheduleListItem> {
        // The flag is worked out again from the user's rights on every emission and applied to
        // every row of the tab.
        val showAddOverride = when (type) {
            ScheduleType.MySchedules -> userRightManager.hasRight(UserRightType.AddScheduleOverride)
            ScheduleType.AllSchedules -> userRightManager.isAdminOrOwner()
        }
        return schedules.map { OnCallScheduleListItem(showAddOverride, it) }
    }

    fun getSchedulesAsLiveData(type: ScheduleType): LiveData<Result<List<OnCallScheduleListItem>>> = getMutableLiveDataForType(type)

    /**
     * Refreshes every tab that has LiveData, starting each one again from its first page.
     */
    fun onScheduleUpdate() {
        scheduleLiveDataMap.forEach {
            onRefresh(it.key)
        }
    }

    fun getSearchQuery() = query

    private fun getMutableLiveDataForType(type: ScheduleType): MutableLiveData<Result<List<OnCallScheduleListItem>>> {
        return scheduleLiveDataMap.getOrPut(type) { MutableLiveData() }
    }

    override fun onCleared() {
        searchDisposables.forEach {
            it.value.safeDispose()
        }
        queryDebouncer.stop()
        super.onCleared()
    }

    private val _command = SingleLiveEvent<NavigateToJNACommand>()
    val command: LiveData<NavigateToJNACommand> = _command

    data class NavigateToJNACommand(val isJiraAppAvailable: Boolean, val atlassianCloudName: String)

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<WhoIsOnCallViewModel>

    data class OnCallScheduleListItem(val showAddOverride: Boolean, val onCallIntervalSchedule: OnCallIntervalSchedule)

    /**
     * The navigation command is sent only when the local user has a cloud name, but the click
     * event is tracked in every case.
     */
    fun onClickTransitionBanner() {
        localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName?.let { atlassianCloudName ->
            _command.value = NavigateToJNACommand(isPackageInstalled("com.atlassian.android.jira.core", packageManager), atlassianCloudName)
        }
        opsgenieUserTracker.trackUiEvent(
            screen = AnalyticScreenType.WhoIsOnCall,
            action = AnalyticAction(AnalyticActionType.Click, AnalyticSubjectType.Button, "openJiraMobile"),
            attributes = mapOf(
                "isJiraAppInstalled" to isPackageInstalled("com.atlassian.android.jira.core", packageManager)
            )
        )
    }

    /**
     * Calling this also creates the tab's LiveData if it is missing, which adds the tab to later
     * query refetches.
     */
    fun isLoading(type: ScheduleType): Boolean {
        return getMutableLiveDataForType(type).value is Result.Loading
    }

    /**
     * A tab that has never been fetched has no entry and counts as not fully loaded.
     */
    fun areAllItemsLoaded(type: ScheduleType): Boolean {
        return scheduleAllItemsLoadedMap[type] == true
    }

    /**
     * Continues after the tab's last loaded schedule; the caller is expected to check isLoading
     * and areAllItemsLoaded first.
     */
    fun loadMore(type: ScheduleType) {
        fetchSchedules(type, false)
    }

    companion object {
        private const val PAGINATION_LIMIT = 20
        private const val STATE_QUERY = "query"
    }
}
