/*
 * Drives the incidents screen. It builds the pager's tabs, which are six fixed filter tabs plus an
 * optional saved-search tab at the front, and pages incidents for each tab through the list or
 * saved-search interactors. Each tab's state goes out as LiveData kept per tab. Raw incidents are
 * cached per tab in listMap and turned into list items off the main thread by reloadTab, which
 * ends every load and every local edit. Actions finished in the actions controller, or reported on
 * the event flow, patch the cached lists in place instead of refetching. Navigation and dialogs go
 * out through the command stream. The chosen filter, saved search and pager position are kept in
 * SavedStateHandle, and onCreate must run before anything else.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.incident.GetAllIncidentTemplatesInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentListInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentsFromSavedSearchInteractor
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.IncidentTemplateInfo
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.event.IncidentActionCompletedAtIncidentDetailEvent
import com.brinolix.opsgenie.event.IncidentActionCompletedEvent
import com.brinolix.opsgenie.event.IncidentCreatedEvent
import com.brinolix.opsgenie.event.IncidentListDisplayTypeChangedEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentUIAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.IncidentActionsController
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.SelectedIncidentAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.SelectedIncidentEvent
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.TransitionUtils
import com.brinolix.opsgenie.util.extentions.isNullOrEmpty
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.isPackageInstalled
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is the only assisted argument, supplied through Factory; the geniebar
 * delegation lets this class call geniebar.show directly.
 */
class IncidentsViewModel @AssistedInject constructor(
  private val localUserProvider: LocalUserProvider,
  private val packageManager: PackageManager,
  private val userRightManager: UserRightManager,
  @Assisted private val savedState: SavedStateHandle,
  private val incidentActionsController: IncidentActionsController,
  private val getIncidentListInteractor: GetIncidentListInteractor,
  private val getIncidentsFromSavedSearchInteractor: GetIncidentsFromSavedSearchInteractor,
  private val getIncidentSavedSearchesInteractor: GetSavedSearchesInteractor,
  private val getIncidentTemplatesInteractor: GetAllIncidentTemplatesInteractor,
  private val incidentsAnalyticsTracker: IncidentsAnalyticsTracker,
  private val authenticatedEventFlow: AuthenticatedEventFlow,
  private val authenticatedEventPublisher: AuthenticatedEventPublisher,
  private val geniebarProvider: GeniebarProvider,
  private val transitionConfigProvider: TransitionConfigProvider,
  private val migrationConfigProvider: MigrationConfigProvider
) : RxViewModel(),
  GeniebarProvider by geniebarProvider,
  Initializer {

  /**
   * Raw incidents per tab, accumulated across pages in server order; the insertedAt of the last
   * entry is the cursor for the next page.
   */
  private val listMap = LinkedHashMap<IncidentTabType, List<Incident>>()

  /**
   * True for a tab once a page came back shorter than PAGINATION_LIMIT; a tab with no entry counts
   * as not fully loaded.
   */
  private val allItemsLoadedMap = LinkedHashMap<IncidentTabType, Boolean>()

  /**
   * Holds the in-flight list-item mapping job per tab, so a newer reloadTab can cancel an older
   * one before it overwrites the LiveData.
   */
  private val reloadTabDisposableMap =
    LinkedHashMap<IncidentTabType, Disposable>()

  /**
   * Entries are created lazily by getMutableLiveDataForType. Having an entry is what marks a tab
   * as already started in loadInitialIncidents, and what lets the add, update and remove helpers
   * touch that tab.
   */
  private val liveDataMap =
    LinkedHashMap<IncidentTabType, MutableLiveData<Result<List<IncidentListItem>>>>()

  private val _tabs = MutableLiveData<List<IncidentTabType>>()
  val tabs: LiveData<List<IncidentTabType>> = _tabs

  private val _transitionCTABannerVisibility = MutableLiveData<BannerType>()
  val transitionCTABannerVisibility: LiveData<BannerType> = _transitionCTABannerVisibility

  private val _moreMenuItemVisibility = MutableLiveData(false)
  val moreMenuItemVisibility: LiveData<Boolean> = _moreMenuItemVisibility

  private val _incidentTemplates = MutableLiveData<Result<IncidentTemplateInfo>>()
  val incidentTemplates: LiveData<Result<IncidentTemplateInfo>> = _incidentTemplates

  private val _command = SingleLiveEvent<Command>()
  val command: LiveData<Command> = _command

  private var savedSearches: List<SavedSearch> = listOf()

  /**
   * Backed by SavedStateHandle under the fragment's extra key, so the initial filter survives
   * process recreation; it only affects initTabs.
   */
  private var filterType: IncidentFilterType?
    get() = savedState.get(IncidentsFragment.EXTRA_INITIAL_FILTER_TYPE)
    set(value) = savedState.set(IncidentsFragment.EXTRA_INITIAL_FILTER_TYPE, value)

  /**
   * Also backed by SavedStateHandle. onSavedSearchSelected overwrites it, so a recreated screen
   * puts the last chosen saved search first.
   */
  private var savedSearch: SavedSearch?
    get() = savedState.get(IncidentsFragment.EXTRA_INITIAL_SAVED_SEARCH)
    set(value) = savedState.set(IncidentsFragment.EXTRA_INITIAL_SAVED_SEARCH, value)

  /**
   * A stored 0 cannot be told apart from no value, which is why initTabs treats 0 as "fall back to
   * the initial tab's index".
   */
  private var pagePosition: Int
    get() = savedState.get(IncidentsFragment.STATE_PAGER_POSITION) ?: 0
    set(value) = savedState.set(IncidentsFragment.STATE_PAGER_POSITION, value)

  val isCreateIncidentMenuVisible: Boolean
    get() = userRightManager.hasRight(UserRightType.IncidentCreate)

  override fun onCreate() {
    val hasIncidentRight = userRightManager.hasRight(UserRightType.PlanHasIncidentRight)
    // Subscribed before the right check, so these three events are collected even when the screen
    // is about to navigate back. Each onEach forwards only its own event type and passes every
    // event on to the next.
    authenticatedEventFlow.onEach { event ->
      if (event is IncidentListDisplayTypeChangedEvent) onIncidentListDisplayTypeChangedEvent(event)
    }.onEach { event ->
      if (event is IncidentCreatedEvent) onIncidentCreatedEvent(event)
    }.onEach { event ->
      if (event is IncidentActionCompletedAtIncidentDetailEvent) onIncidentActionCompletedAtIncidentDetailEvent(event)
    }.launchIn(viewModelScope)

    if (hasIncidentRight) {
      initTabs()
      getSavedSearchList()
      fetchIncidentTemplates()
      collectIncidentActionsControllerFlows()
      getTransitionCTABannerShowState()
      incidentsAnalyticsTracker.incidentsScreen()
    } else {
      // Without the plan right, no tabs, loads or subscriptions to the actions controller are set
      // up; the screen is only told to leave.
      _command.value = Command.NavigateToBack
    }
  }

  override fun onCleared() {
    // Reload jobs are kept in their own map instead of being registered through onClearDispose, so
    // they are disposed here one by one.
    for (entry in reloadTabDisposableMap.entries) {
      entry.value.safeDispose()
    }
    incidentActionsController.onDestroy()
    super.onCleared()
  }

  private fun initTabs() {
    val defaultTabList = getDefaultTabs()

    // A saved search takes precedence over a filter type; if neither is set there is no initial
    // tab.
    val initialTab = savedSearch?.let { IncidentTabType.IncidentSavedSearchTab(it) } ?: filterType?.let {
      IncidentTabType.IncidentDefaultTab(it)
    }

    // The contains check relies on IncidentTabType equality, so a filter tab that matches a
    // default tab is not added twice; any other initial tab goes to the front.
    if (initialTab != null && !defaultTabList.contains(initialTab)) {
      defaultTabList.add(0, initialTab)
    }

    // Picks the restored pager position when it is above 0, else the initial tab's index, else 0.
    // For example, with no saved position and filter Closed, indexOf gives 2. With a saved search
    // it was inserted at 0, so the result is 0.
    val pagerPosition =
      pagePosition.takeIf { it > 0 } ?: initialTab?.let { defaultTabList.indexOf(it) }
        ?.takeIf { it >= 0 } ?: 0

    _tabs.value = defaultTabList
    _command.value = Command.UpdatePagerPosition(pagerPosition)
  }

  /**
   * This creates the tab's LiveData entry, so call loadInitialIncidents for the tab first; once
   * the entry exists, the initial load is skipped.
   */
  fun getIncidents(type: IncidentTabType): LiveData<Result<List<IncidentListItem>>> {
    return getMutableLiveDataForType(type)
  }

  /**
   * Loads the first page only for a tab that has no LiveData yet, so pager pages that are
   * recreated do not refetch.
   */
  fun loadInitialIncidents(type: IncidentTabType) {
    if (!liveDataMap.containsKey(type)) {
      loadIncidents(type, isRefresh = false)
    }
  }

  /**
   * A refresh clears the cursor, so the first page replaces the cached list instead of being
   * appended to it.
   */
  fun onRefresh(type: IncidentTabType) {
    loadIncidents(type, isRefresh = true)
  }

  fun onClickTransitionBanner() {
    // The navigation command is sent only when the cloud name is present, but the click is tracked
    // either way, together with whether the other app's package is installed.
    localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName?.let { name ->
      _command.value = Command.NavigateToJiraAppFromBanner(name)
    }
    incidentsAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(
      isPackageInstalled(
        "com.atlassian.android.jira.core",
        packageManager
      )
    )
  }

  private fun getTransitionCTABannerShowState() {
    // Migration is checked before transition and wins when both apply. Within migration, the
    // variant depends on whether incidents stay available, and if not, on whether the destination
    // is Compass, which also picks the help link.
    _transitionCTABannerVisibility.value =
      if (MigrationUtils.isUserInMigratingState(localUserProvider) && migrationConfigProvider.isMigrationToolingEnabled()) {
        if (MigrationUtils.areIncidentsAvailable(localUserProvider)) BannerType.MigrationBannerWithIncidentsAvailable else {
          val isCompass = MigrationUtils.isMigrationDestinationCompass(localUserProvider)
          BannerType.MigrationBannerWithIncidentsUnavailable(
            isCompass,
            if (isCompass) {
              "https://support.atlassian.com/opsgenie/docs/feature-changes-and-deprecations-in-compass/"
            } else {
              "https://support.atlassian.com/opsgenie/docs/feature-changes-and-deprecations-in-jira-service-management/"
            }
          )
        }
      } else if (TransitionUtils.isUserInTransitioningState(localUserProvider) && transitionConfigProvider.isOptimalToolingEnabled()) {
        BannerType.TransitionBanner
      } else {
        BannerType.NoBanner
      }
  }

  private fun fetchIncidentTemplates() {
    // Without the template plan right, nothing is fetched and incidentTemplates never gets a
    // value.
    if (!userRightManager.hasPlanRight(PlanRightType.IncidentTemplate)) {
      return
    }

    // Loading is posted on subscribe. On failure, both the LiveData and a geniebar message carry
    // the error text.
    getIncidentTemplatesInteractor.execute(None)
      .doOnSubscribe { _incidentTemplates.value = Result.loading() }
      .observeOn(AndroidSchedulers.mainThread())
      .safeSubscribe(
        onSuccess = { incidentTemplateInfo ->
          _incidentTemplates.value = Result.success(incidentTemplateInfo)
        },
        onError = { error ->
          _incidentTemplates.value = Result.error(error.safeLocalizedMessage)
          geniebar.show(
            GeniebarMessage.Error("Could not fetch incident templates list. Reason: ${error.safeLocalizedMessage}")
          )
        }).onClearDispose()
  }

  fun onPageChanged(position: Int) {
    pagePosition = position
  }

  fun getCurrentPagePosition(): Int {
    return pagePosition
  }

  fun onMoreMenuItemClicked() {
    incidentsAnalyticsTracker.incidentsListActionsScreen()
    // Only the saved-search action is offered. The callback reads savedSearches when it runs, so
    // it shows the latest fetched list.
    _command.value = Command.ShowIncidentListActions(
      listOf(IncidentListAction.SavedSearches),
      onActionSelected = { action ->
        when (action) {
          IncidentListAction.SavedSearches -> {
            incidentsAnalyticsTracker.incidentActionsSavedSearch()
            _command.value = Command.ShowSavedSearchList(savedSearches)
          }
        }
      }
    )
  }

  fun onSavedSearchSelected(savedSearch: SavedSearch) {
    // Only the first tab can be a saved-search tab, so comparing against index 0 is enough to find
    // the current one.
    val currentTab = _tabs.value?.get(0)
    val currentTabSavedSearch =
      (currentTab as? IncidentTabType.IncidentSavedSearchTab)?.savedSearch

    // Selecting the saved search that is already showing just jumps back to its page and keeps its
    // cached data.
    if (currentTabSavedSearch == savedSearch) {
      _command.value = Command.UpdatePagerPosition(0)
      return
    }

    // Stored in SavedStateHandle so initTabs rebuilds the same front tab after recreation.
    this.savedSearch = savedSearch

    // Drop cached data of saved search tabs other than the selected one
    listMap.entries.removeAll { (key, _) ->
      key is IncidentTabType.IncidentSavedSearchTab && key.savedSearch != savedSearch
    }
    // The LiveData entry is removed along with the list, so that tab's next loadInitialIncidents
    // fetches again.
    liveDataMap.entries.removeAll { (key, _) ->
      key is IncidentTabType.IncidentSavedSearchTab && key.savedSearch != savedSearch
    }
    allItemsLoadedMap.entries.removeAll { (key, _) ->
      key is IncidentTabType.IncidentSavedSearchTab && key.savedSearch != savedSearch
    }

    // The tab list is rebuilt from the defaults, so any earlier extra front tab, such as a
    // restored filter tab or another saved search, is replaced by this one.
    val tabs = getDefaultTabs().apply { add(0, IncidentTabType.IncidentSavedSearchTab(savedSearch)) }
    _tabs.value = tabs

    _command.value = Command.UpdatePagerPosition(0)
  }

  fun onFilterTypeSelected(filterType: IncidentFilterType) {
    // Does nothing when tabs are not set yet or no default tab has this filter.
    val pagerPosition = _tabs.value?.indexOfFirst {
      it is IncidentTabType.IncidentDefaultTab && it.filterType == filterType
    }?.takeIf { it != -1 } ?: return

    _command.value = Command.UpdatePagerPosition(pagerPosition)
  }

  private fun getSavedSearchList() {
    getIncidentSavedSearchesInteractor.execute(
      GetSavedSearchesInteractor.Params(SavedSearchType.Incident)
    )
      .observeOn(AndroidSchedulers.mainThread())
      .safeSubscribe(
        onSuccess = { list ->
          savedSearches = list
          _moreMenuItemVisibility.value = savedSearches.isNotEmpty()
        },
        onError = {
          savedSearches = listOf()
          _moreMenuItemVisibility.value = false
        }).onClearDispose()
  }

  private fun loadIncidents(type: IncidentTabType, isRefresh: Boolean) {
    // An empty string means "first page". Otherwise the cursor is the insertedAt of the last
    // cached item. For example, after 20 cached items the next request starts after the 20th
    // item's insertedAt.
    val lastItemCreatedAt =
      if (isRefresh) "" else listMap[type]?.lastOrNull()?.insertedAt ?: ""

    // Both interactors take the same page size and cursor; saved-search tabs are queried by the
    // saved search's id.
    val incidentSyncRequest = when (type) {
      is IncidentTabType.IncidentDefaultTab ->
        getIncidentListInteractor.execute(
          GetIncidentListInteractor.Params(
            PAGINATION_LIMIT,
            lastItemCreatedAt,
            type.filterType
          )
        )
      is IncidentTabType.IncidentSavedSearchTab ->
        getIncidentsFromSavedSearchInteractor.execute(
          GetIncidentsFromSavedSearchInteractor.Params(
            PAGINATION_LIMIT,
            lastItemCreatedAt,
            type.savedSearch.id
          )
        )
    }

    incidentSyncRequest
      .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
        // loadMore in the Loading state is true only for pages after the first, so the view can
        // tell paging from a full reload.
        getMutableLiveDataForType(type).value =
          Result.loading(loadMore = lastItemCreatedAt.isNotEmpty())
      }
      .safeSubscribe(
        onSuccess = { items ->
          val finalList = items.orEmpty()

          allItemsLoadedMap[type] = finalList.size < PAGINATION_LIMIT

          listMap[type] = if (lastItemCreatedAt.isNotEmpty()) {
            (listMap[type] ?: emptyList()).toMutableList() + finalList
          } else {
            finalList
          }

          reloadTab(type)
          incidentsAnalyticsTracker.incidentsSearchQuery(type)
        },
        onError = { error ->
          getMutableLiveDataForType(type).value = Result.error(error.safeLocalizedMessage)
          incidentsAnalyticsTracker.incidentsSearchQueryFailed(type, error)
        }).onClearDispose()
  }

  /**
   * A fresh mutable list on each call, since callers insert a front tab into it.
   */
  private fun getDefaultTabs(): MutableList<IncidentTabType> {
    return mutableListOf(
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open),
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed),
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
      IncidentTabType.IncidentDefaultTab(IncidentFilterType.All)
    )
  }

  /**
   * Only tabs currently in Success are re-mapped, so loading and error tabs keep their state. This
   * is used when the list display type changes, since listType is read at mapping time.
   */
  private fun reloadAllTabs() {
    for (entry in liveDataMap.entries) {
      if (entry.value.value is Result.Success) {
        reloadTab(entry.key)
      }
    }
  }

  private fun reloadTab(type: IncidentTabType) {
    // Cancels the previous mapping for this tab so an older result cannot land after a newer one.
    reloadTabDisposableMap[type]?.safeDispose()
    // The list is captured now; later changes to listMap go through another reloadTab.
    val incidents = listMap[type]
    val disposable = Single.fromCallable {
      val listType = listType
      // Each item gets the current display type and a flag for whether the incident has any
      // available actions; a tab with no cached list maps to an empty list.
      incidents?.map {
        IncidentListItem(listType, it.copy(), it.availableActions.isNullOrEmpty().not())
      } ?: emptyList()
    }.subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterSuccess { result ->
        getMutableLiveDataForType(type).value = Result.success(result)
      }
      .safeSubscribe()

    // The job is stored after subscribing, so onCleared and the next reloadTab for this tab can
    // dispose it.
    reloadTabDisposableMap[type] = disposable
  }

  private fun getMutableLiveDataForType(type: IncidentTabType):
      MutableLiveData<Result<List<IncidentListItem>>> {
    return liveDataMap.getOrPut(type) { MutableLiveData() }
  }

  /**
   * Falls back to Cozy when there is no local user or no stored list view preference.
   */
  private val listType: ListViewItemDisplayType
    get() {
      return localUserProvider.get()?.userInformation?.userMobileUIPreference?.incidentListViewType
        ?: ListViewItemDisplayType.Cozy
    }

  fun onClickItem(item: IncidentListItem) {
    incidentsAnalyticsTracker.incidentCardClicked(item.incident)
    _command.value = Command.NavigateToIncidentDetail(item.incident.id)
  }

  fun onItemClickAction(item: IncidentListItem) {
    incidentsAnalyticsTracker.incidentActionsModal(item.incident.id)
    incidentActionsController.showActionsOfIncident(
      item.incident,
      IncidentActionCategory.All,
      false
    )
  }

  private fun updateIncidentsOfTabsWithAction(
    action: IncidentAvailableActionType,
    incident: Incident
  ) {
    // Each action changes the cached tabs the incident now belongs to. Tabs it joins get
    // addNewIncidentToTab, tabs it leaves get removeIncidentFromTab, and the rest get
    // updateIncidentOfTab. A saved-search tab is updated only if it is the first tab, and actions
    // not listed here change nothing.
    when (action) {
      IncidentAvailableActionType.Resolve -> {
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        addNewIncidentToTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          updateIncidentOfTab(it, incident)
        }
      }
      IncidentAvailableActionType.Reopen -> {
        addNewIncidentToTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed), incident)
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          updateIncidentOfTab(it, incident)
        }
      }
      IncidentAvailableActionType.Close -> {
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        addNewIncidentToTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed), incident)
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          updateIncidentOfTab(it, incident)
        }
      }
      IncidentAvailableActionType.Delete -> {
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed),
          incident
        )
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
          incident
        )
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        removeIncidentFromTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          removeIncidentFromTab(it, incident)
        }
      }

      // Seen only takes the incident out of the not-seen tab; other tabs keep their old copy.
      IncidentAvailableActionType.Seen -> {
        removeIncidentFromTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
      }
      IncidentAvailableActionType.UpdatePriority -> {
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          updateIncidentOfTab(it, incident)
        }
        // Runs after all the in-place updates. For example, going from P3 to P1 puts the incident
        // at the top of Critical if it was not there, and going from P1 to P2 removes it.
        if (incident.priority == Priority.P1) {
          addNewIncidentToTab(
            IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
            incident
          )
        } else {
          removeIncidentFromTab(
            IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
            incident
          )
        }
      }
      IncidentAvailableActionType.UpdateMessage, IncidentAvailableActionType.AddTag -> {
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.Open), incident)
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Critical),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Closed),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.Resolved),
          incident
        )
        updateIncidentOfTab(
          IncidentTabType.IncidentDefaultTab(IncidentFilterType.NotSeen),
          incident
        )
        updateIncidentOfTab(IncidentTabType.IncidentDefaultTab(IncidentFilterType.All), incident)
        (_tabs.value?.get(0) as? IncidentTabType.IncidentSavedSearchTab)?.let {
          updateIncidentOfTab(it, incident)
        }
      }
      else -> {}
    }
  }

  /**
   * Tabs never opened (no LiveData) or loading a page are skipped. Otherwise an unknown incident
   * is put first and a known one is replaced where it stands.
   */
  private fun addNewIncidentToTab(type: IncidentTabType, newIncident: Incident) {
    val existingList = listMap[type]?.toMutableList() ?: mutableListOf()
    val liveData = liveDataMap[type]
    if (liveData == null || liveData.value is Result.Loading) return
    val itemIndex = existingList.indexOfFirst { it.id == newIncident.id }
    if (itemIndex == -1) {
      existingList.add(0, newIncident)
    } else {
      existingList[itemIndex] = newIncident
    }
    listMap[type] = existingList
    reloadTab(type)
  }

  /**
   * Same skip rule as addNewIncidentToTab. Only an incident already in the list is replaced, and
   * its position stays the same.
   */
  private fun updateIncidentOfTab(type: IncidentTabType, updatedIncident: Incident) {
    val existingList = listMap[type]?.toMutableList() ?: mutableListOf()
    val liveData = liveDataMap[type]
    if (liveData == null || liveData.value is Result.Loading) return
    val itemIndex = existingList.indexOfFirst { it.id == updatedIncident.id }
    if (itemIndex != -1) {
      existingList[itemIndex] = updatedIncident
    }
    listMap[type] = existingList
    reloadTab(type)
  }

  /**
   * Same skip rule. Every entry with a matching id is removed, and an absent id leaves the list
   * unchanged.
   */
  private fun removeIncidentFromTab(type: IncidentTabType, removedIncident: Incident) {
    val existingList = listMap[type]?.toMutableList() ?: mutableListOf()
    val liveData = liveDataMap[type]
    if (liveData == null || liveData.value is Result.Loading) return
    existingList.removeAll { it.id == removedIncident.id }
    listMap[type] = existingList
    reloadTab(type)
  }

  fun onIncidentListDisplayTypeChangedEvent(event: IncidentListDisplayTypeChangedEvent) {
    reloadAllTabs()
  }

  fun onIncidentCreatedEvent(event: IncidentCreatedEvent) {
    // Only default tabs that already have a cached list are touched. Replacing the value of an
    // existing key is not a structural change, so writing to listMap inside this loop is allowed.
    for (entry in listMap.entries) {
      val tabType = entry.key
      val incidents = entry.value
      if (tabType is IncidentTabType.IncidentDefaultTab) {
        updateTabWithNewIncident(tabType, incidents, tabType.filterType, event.incident)
      }
    }
  }

  private fun updateTabWithNewIncident(
    tabType: IncidentTabType, incidents: List<Incident>,
    filterType: IncidentFilterType, incident: Incident
  ) {
    // All, Open and NotSeen always get the new incident first, Critical only for P1, and the other
    // filters are left as they are. Unlike addNewIncidentToTab, there is no duplicate or loading
    // check.
    when (filterType) {
      IncidentFilterType.All, IncidentFilterType.Open, IncidentFilterType.NotSeen -> {
        val incidentList: MutableList<Incident> = ArrayList()
        incidentList.addAll(incidents)
        incidentList.add(0, incident)
        listMap[tabType] = incidentList
        reloadTab(tabType)
      }
      IncidentFilterType.Critical -> {
        if (incident.priority == Priority.P1) {
          val incidentList: MutableList<Incident> = ArrayList()
          incidentList.addAll(incidents)
          incidentList.add(0, incident)
          listMap[tabType] = incidentList
          reloadTab(tabType)
        }
      }
      else -> {}
    }
  }

  fun onIncidentActionCompletedAtIncidentDetailEvent(
    event: IncidentActionCompletedAtIncidentDetailEvent
  ) {
    updateIncidentsOfTabsWithAction(event.actionType, event.incident)
  }

  /**
   * Also creates the tab's LiveData entry if it is missing, which counts for loadInitialIncidents.
   */
  fun isLoading(type: IncidentTabType): Boolean {
    return getMutableLiveDataForType(type).value is Result.Loading
  }

  fun areAllItemsLoaded(type: IncidentTabType): Boolean {
    return allItemsLoadedMap[type] == true
  }

  /**
   * With no cached list the cursor is empty, so this behaves like a first load.
   */
  fun loadMore(type: IncidentTabType) {
    loadIncidents(type, isRefresh = false)
  }

  private fun collectIncidentActionsControllerFlows() {
    // Started is ignored, and Completed is handled only when its update is an Incident. Failed and
    // Selected only feed analytics, apart from the tab updates done in onActionCompleted.
    incidentActionsController.selectedIncidentActionFlow.onEach { event ->
      when (event) {
        is SelectedIncidentAction.Started -> {
        }
        is SelectedIncidentAction.Completed<*> -> when (event.updates) {
          is Incident -> onActionCompleted(event.uiAction, event.updates)
          else -> {}
        }
        is SelectedIncidentAction.Failed -> onActionFailed(
          event.uiAction,
          event.incident,
          event.error
        )
        is SelectedIncidentAction.Selected -> onActionSelected(event.uiAction)
      }.exhaustive
    }.launchIn(viewModelScope)

    // Controller events become geniebar messages or commands that the screen carries out.
    incidentActionsController.selectedIncidentEventFlow.onEach { event ->
      when (event) {
        is SelectedIncidentEvent.ShowErrorSnackbarMessage -> geniebar.show(
          GeniebarMessage.Error(
            event.message
          )
        )
        is SelectedIncidentEvent.ShowSuccessSnackbarMessage -> geniebar.show(
          GeniebarMessage.Success(event.message)
        )
        is SelectedIncidentEvent.ShowDialog -> _command.value = Command.ShowDialog(event.block)
        is SelectedIncidentEvent.ShowDialogFragment -> _command.value =
          Command.ShowDialogFragment(event.tag, event.fragment)
      }
    }.launchIn(viewModelScope)
  }

  private fun onActionSelected(uiAction: IncidentUIAction) = when (uiAction) {
    is IncidentUIAction.CustomAction -> incidentsAnalyticsTracker.incidentCustomActionClicked(
      uiAction.action
    )
    is IncidentUIAction.DefinedAction -> incidentsAnalyticsTracker.incidentPredefinedActionClicked(
      uiAction.actionType
    )
  }.exhaustive

  /**
   * Custom actions are only tracked. Predefined ones also patch the cached tabs and are broadcast,
   * and this class does not react to that broadcast event type, so the change is not applied
   * twice.
   */
  private fun onActionCompleted(uiAction: IncidentUIAction, incident: Incident) = when (uiAction) {
    is IncidentUIAction.CustomAction -> incidentsAnalyticsTracker.incidentCustomActionSuccess(
      screenType = AnalyticScreenType.IncidentActionsModal,
      incident.id,
      uiAction.action
    )
    is IncidentUIAction.DefinedAction -> {
      incidentsAnalyticsTracker.incidentPredefinedActionSuccess(
        screenType = AnalyticScreenType.IncidentActionsModal,
        incident.id,
        uiAction.actionType
      )
      updateIncidentsOfTabsWithAction(uiAction.actionType, incident)
      // emit is called inside a coroutine on the ViewModel scope, so it is cancelled with the
      // ViewModel.
      viewModelScope.launch {
        authenticatedEventPublisher.emit(IncidentActionCompletedEvent(uiAction.actionType))
      }
    }

    else -> Unit
  }

  private fun onActionFailed(uiAction: IncidentUIAction, incident: Incident, error: Throwable) =
    when (uiAction) {
      is IncidentUIAction.CustomAction -> incidentsAnalyticsTracker.incidentCustomActionFail(
        screenType = AnalyticScreenType.IncidentActionsModal,
        incident.id,
        uiAction.action,
        error
      )
      is IncidentUIAction.DefinedAction ->
        incidentsAnalyticsTracker.incidentPredefinedActionFail(
          screenType = AnalyticScreenType.IncidentActionsModal,
          incident.id,
          uiAction.actionType,
          error
        )
      else -> Unit
    }

  companion object {
    /**
     * This value is both the page size sent with every request and the threshold below which a
     * page counts as the last one.
     */
    private const val PAGINATION_LIMIT = 20
  }

  /**
   * One-shot instructions for the screen, delivered through the command stream; several carry
   * callbacks or fragment instances rather than plain data.
   */
  sealed class Command {
    data class NavigateToIncidentDetail(val incidentId: String) : Command()

    data class NavigateToJiraAppFromBanner(val atlassianCloudName: String) : Command()

    data class ShowIncidentListActions(
      val actions: List<IncidentListAction>,
      val onActionSelected: (IncidentListAction) -> Unit
    ) : Command()

    data class ShowDialogFragment(val tag: String, val fragment: DialogFragment) : Command()

    data class ShowDialog(val showDialog: (Context) -> Unit) : Command()

    data class ShowSavedSearchList(val savedSearches: List<SavedSearch>) : Command()

    data class UpdatePagerPosition(val position: Int) : Command()

    object NavigateToBack : Command()
  }

  /**
   * Lets DI build the ViewModel with the SavedStateHandle provided at creation time.
   */
  @AssistedFactory
  interface Factory : SavedStateViewModelAssistedFactory<IncidentsViewModel>
}
