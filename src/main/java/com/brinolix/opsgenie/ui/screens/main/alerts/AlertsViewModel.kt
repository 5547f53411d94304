/*
 * Drives the alerts screen: per-tab alert lists with paged loading, multi-selection, bulk and
 * per-alert actions, saved-search tabs and a banner flag. Each tab's raw alerts are kept in
 * listMap. reloadTab maps them with the current state into AlertListItem values and posts them to
 * that tab's LiveData, and nearly every change (selection, action results, created alerts, display
 * type) ends in a reloadTab call. Screen state (current tab, active tabs, selection, saved
 * searches, banner flag) lives in the StateGenie state, while lists, end-of-list flags and
 * LiveData live in three maps keyed by AlertTabType. onCreate must run first to subscribe to
 * events, build tabs, fetch saved searches and collect controller flows; onCleared undoes these.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionInteractor
import com.brinolix.opsgenie.domain.interactor.alert.CheckAllActionType
import com.brinolix.opsgenie.domain.interactor.alert.ConfirmAllActionForAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertListInteractor
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertsInSavedSearchInteractor
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.event.AlertActionCompletedAtAlertDetailEvent
import com.brinolix.opsgenie.event.AlertActionCompletedAtAlertListEvent
import com.brinolix.opsgenie.event.AlertActionCompletedAtNotificationEvent
import com.brinolix.opsgenie.event.AlertCreatedEvent
import com.brinolix.opsgenie.event.AlertListDisplayTypeChangedEvent
import com.brinolix.opsgenie.event.SeeAllAlertsOptionChangedEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsAction
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsEvent
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListItem
import com.brinolix.opsgenie.util.BannerUtils
import com.brinolix.opsgenie.util.extentions.eventBusRegister
import com.brinolix.opsgenie.util.extentions.eventBusUnregister
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * initialState and a persistor wrapping savedState go to the base view model, and GeniebarProvider
 * is delegated so that geniebar refers to the injected provider; savedState is the only assisted
 * argument and is supplied through Factory when the view model is created.
 */
internal class AlertsViewModel @AssistedInject constructor(
	initialState: AlertsState,
	private val localUserProvider: LocalUserProvider,
	private val userRightManager: UserRightManager,
	@Assisted private val savedState: SavedStateHandle,
	private val alertActionsController: AlertActionsController,
	private val getAlertListInteractor: GetAlertListInteractor,
	private val checkAllActionInteractor: CheckAllActionInteractor,
	private val confirmAllActionForAlertInteractor: ConfirmAllActionForAlertInteractor,
	private val getAlertsInSavedSearchInteractor: GetAlertsInSavedSearchInteractor,
	private val getAlertSavedSearchesInteractor: GetSavedSearchesInteractor,
	private val alertsAnalyticTracker: AlertsAnalyticTracker,
	private val authenticatedEventFlow: AuthenticatedEventFlow,
	private val geniebarProvider: GeniebarProvider,
	private val packageManager: PackageManager,
	private val transitionConfigProvider: TransitionConfigProvider,
	private val migrationConfigProvider: MigrationConfigProvider
) : StateGenieViewModel<AlertsState, AlertsEvent>(
	initialState,
	AlertsStatePersistor(savedState)
), GeniebarProvider by geniebarProvider, Initializer {

	/*------------------------Init------------------------*/

	override fun onCreate() {
		// Registers with EventBus so the two @Subscribe methods below receive action events from
		// the detail screen and notifications; unregistered in onCleared.
		eventBusRegister()
		// Each event from the authenticated flow passes through three handlers in turn, each built
		// around this view model; collection stops when viewModelScope is cancelled.
		authenticatedEventFlow.onEach(AlertCreatedEventHandler(this)::onEvent)
			.onEach(SeeAllAlertsOptionChangedEventHandler(this)::onEvent)
			.onEach(AlertListDisplayTypeChangedEventHandler(this)::onEvent)
			.launchIn(viewModelScope)

		// Runs before any loading so currentTab and activeTabs are already set when the pager asks
		// for tab data.
		initTabs()
		getSavedSearchList()
		collectAlertActionsControllerFlows()
		// The banner flag is computed once here and is not recomputed later in this class.
		getTransitionCTABannerShowState()
	}

	/**
	 * Tears down in reverse of onCreate: event subscriptions, pending reload mappings, then the
	 * actions controller.
	 */
	override fun onCleared() {
		eventBusUnregister()
		// Reload mappings are tracked in their own map rather than compositeDisposable, so each
		// one is disposed here explicitly.
		reloadTabDisposableMap.forEach { it.value.safeDispose() }
		alertActionsController.onDestroy()
		super.onCleared()
	}

	/**
	 * The selected tab survives restoration: a persisted currentTab is kept if it is still among
	 * the tabs, otherwise the requested initial tab, otherwise the first default (Open). Example:
	 * with saved search S requested, tabs become [S, Open, Critical, UnAcked, Closed, NotSeen,
	 * All] and S is selected unless a restored state already names another listed tab.
	 */
	private fun initTabs() = withState { state ->
		val tabList = getDefaultTabs().toMutableList()
		// A tab requested on opening the screen is put in front unless it is already listed
		val initialTab: AlertTabType? = when {
			// A saved search takes precedence when both a saved search and a filter type are
			// present.
			savedSearch != null -> AlertTabType.AlertSavedSearchTab(savedSearch!!)
			filterType != null -> AlertTabType.AlertDefaultTab(filterType!!)
			else -> null
		}
		// Uses AlertTabType equality, so requesting a filter that is already a default tab (for
		// example Open) only selects it and does not add a duplicate.
		if (initialTab != null && !tabList.contains(initialTab)) {
			tabList.add(0, initialTab)
		}
		val selectedTab = state.currentTab?.takeIf { tabList.contains(it) } ?: initialTab ?: tabList.first()
		setState { copy(currentTab = selectedTab, activeTabs = tabList) }
	}

	/**
	 * Every call for the same tab returns the same LiveData instance, which is created on first
	 * use.
	 */
	fun getAlerts(type: AlertTabType): LiveData<Result<List<AlertListItem>>> = getMutableLiveDataForType(type)

	fun loadInitialAlerts(type: AlertTabType) {
		// Any existing value (loading, success or error) skips the fetch, so returning to a page
		// does not reload it; only onRefresh and loadMore fetch again.
		if (liveDataMap[type]?.value != null) return
		loadAlerts(type, isRefresh = false)
	}

	/**
	 * A refresh sends an empty cursor, so the result replaces the tab's list rather than being
	 * appended to it.
	 */
	fun onRefresh(type: AlertTabType) {
		loadAlerts(type, isRefresh = true)
	}

	/**
	 * Selection mode is left before the page switches; a position outside activeTabs sets
	 * currentTab to null.
	 */
	fun onPageChanged(position: Int) {
		cancelSelectionMode()
		setState { copy(currentTab = activeTabs.getOrNull(position)) }
	}

	/**
	 * Writing the search to saved state lets initTabs restore this tab after recreation; the tab
	 * is put in front only if it is not already listed.
	 */
	fun onSavedSearchSelected(savedSearch: SavedSearch) =
		withState { state ->
			this.savedSearch = savedSearch
			val tab = AlertTabType.AlertSavedSearchTab(savedSearch)
			val tabList = if (state.activeTabs.contains(tab)) state.activeTabs else listOf<AlertTabType>(tab) + state.activeTabs
			setState { copy(currentTab = tab, activeTabs = tabList) }
		}

	fun onFilterTypeSelected(filterType: AlertFilterType) =
		setState { copy(currentTab = AlertTabType.AlertDefaultTab(filterType)) }

	/**
	 * A back press while selecting only leaves selection mode and is consumed (false); the
	 * activity may go back only when nothing is being selected.
	 */
	fun canActivityGoBack() =
		if (state().value.multiSelectOptions != null) {
			cancelSelectionMode()
			false
		} else {
			true
		}

	fun onPauseActions() {
		cancelSelectionMode()
	}

	/*------------------------Alert List Process------------------------*/

	fun onClickItem(item: AlertListItem, type: AlertTabType) = withState {
		// Tracked on every click, including clicks that only toggle selection.
		alertsAnalyticTracker.trackAlertCardClicked(item.alert)
		// Only the tab that owns the selection toggles items on click; on any other tab, or with
		// no selection, a click opens the alert's details.
		if (it.multiSelectOptions?.tab == type) {
			selectDeselectItem(item, type)
		} else {
			publish(
				AlertsEvent.NavigateToAlertDetail(
					AlertIdentifier(
						item.alert.id,
						AlertIdentifierType.Id
					)
				)
			)
		}
	}

	fun onLongClickItem(item: AlertListItem, type: AlertTabType) {
		selectDeselectItem(item, type)
	}

	/**
	 * Any multi-selection is cleared first, so the actions sheet works on this single alert only.
	 */
	fun onClickItemActions(item: AlertListItem) {
		cancelSelectionMode()
		alertActionsController.showActionsOfSelectedAlerts(listOf(item.alert))
	}

	fun onCancelSelectionMenuItemClicked() {
		cancelSelectionMode()
	}

	/**
	 * Resulting order: SavedSearches first when any saved searches are loaded, then SelectAlerts,
	 * then AckAll and CloseAll when the user has those rights. Example: with saved searches and
	 * only the ack-all right, the list is [SavedSearches, SelectAlerts, AckAll].
	 */
	fun onMoreMenuItemClicked() = withState {
		val menuActions = mutableListOf<AlertListAction>().apply {
			add(AlertListAction.SelectAlertsAction)
			if (userRightManager.hasRight(UserRightType.AlertAckAll)) {
				add(AlertListAction.AckAllAlertAction)
			}
			if (userRightManager.hasRight(UserRightType.AlertCloseAll)) {
				add(AlertListAction.CloseAllAlertAction)
			}
			if (it.savedSearches.isNotEmpty()) {
				add(0, AlertListAction.SavedSearches)
			}
		}
		// The chosen entry is passed back through handleMoreMenuAction.
		publish(AlertsEvent.ShowAlertListActions(menuActions, ::handleMoreMenuAction))
	}

	internal fun handleMoreMenuAction(action: AlertListAction) =
		withState { state ->
			when (action) {
				// Requires a current tab; with none, choosing Select does nothing.
				AlertListAction.SelectAlertsAction -> state.currentTab?.let { activateMultiSelectFor(it) }
				// Bulk actions go through a check first; confirmAllAction runs only from the
				// confirmation dialog's callback.
				AlertListAction.AckAllAlertAction -> checkAllAction(CheckAllActionType.AckAll)
				AlertListAction.CloseAllAlertAction -> checkAllAction(CheckAllActionType.CloseAll)
				AlertListAction.SavedSearches -> publish(AlertsEvent.ShowSavedSearchList(state.savedSearches))
				else -> Unit
			}
		}

	fun onMultiSelectActionClicked(action: AlertAvailableActionType) = withState {
		val selectedAlerts = it.multiSelectOptions?.selectedAlerts.orEmpty()
		if (selectedAlerts.isEmpty()) {
			geniebar.show(GeniebarMessage.Error("Please select at least one alert."))
		} else {
			// Only selected alerts that offer this action are sent. For example, if one of three
			// selected alerts does not list Close, Close is sent for the other two.
			val alertList = selectedAlerts.filter { it.availableActions.orEmpty().contains(action) }
			// After this point, success, failure and click tracking report AlertsScreen; no path
			// in this class sets it back.
			screenType = AnalyticScreenType.AlertsScreen
			when (action) {
				// Action types other than Ack, Unack and Close do nothing here.
				AlertAvailableActionType.Ack -> alertActionsController.ackAlerts(alertList)
				AlertAvailableActionType.Unack -> alertActionsController.unackAlerts(alertList)
				AlertAvailableActionType.Close -> alertActionsController.closeAlerts(alertList)
				else -> Unit
			}
		}
	}

	fun onMultiSelectActionsClicked() =
		withState {
			val selectedAlerts = it.multiSelectOptions?.selectedAlerts.orEmpty()
			if (selectedAlerts.isEmpty()) {
				geniebar.show(GeniebarMessage.Error("Please select at least one alert."))
			} else {
				alertActionsController.showActionsOfSelectedAlerts(selectedAlerts)
			}
		}

	/**
	 * Does nothing when no selection is active; otherwise it clears the selection and remaps the
	 * tab that owned it against the cleared state.
	 */
	private fun cancelSelectionMode() {
		withState {
			it.multiSelectOptions?.tab?.let { tab ->
				setState { copy(multiSelectOptions = null) }
				reloadTab(tab)
			}
		}
	}

	/**
	 * A selection held by a different tab is discarded, so selecting on tab B replaces one on tab
	 * A. Toggling matches by id. Example: selected [a1, a2]; acting on a2 gives [a1], then on a3
	 * gives [a1, a3]. Deselecting the last alert leaves an empty selection with the mode still on.
	 */
	private fun selectDeselectItem(item: AlertListItem, type: AlertTabType) {
		withState { state ->
			val selectedAlerts = state.multiSelectOptions?.takeIf { it.tab == type }?.selectedAlerts.orEmpty()
			val newSelectedAlerts = if (selectedAlerts.any { it.id == item.alert.id }) {
				selectedAlerts.filterNot { it.id == item.alert.id }
			} else {
				selectedAlerts + item.alert
			}
			setState { copy(multiSelectOptions = AlertsMultiSelectOptions(tab = type, selectedAlerts = newSelectedAlerts)) }
			reloadTab(type)
		}
	}

	/**
	 * Enters selection mode with nothing selected and remaps the tab so its items reflect the
	 * mode.
	 */
	internal fun activateMultiSelectFor(tabType: AlertTabType) {
		withState {
			setState { copy(multiSelectOptions = AlertsMultiSelectOptions(tab = tabType, selectedAlerts = emptyList())) }
			reloadTab(tabType)
		}
	}

	/*------------------------Reload and Refresh Process------------------------*/

	private val reloadTabDisposableMap = mutableMapOf<AlertTabType, Disposable>()

	/**
	 * Only tabs whose LiveData currently holds Success are remapped; tabs that are loading, failed
	 * or not yet loaded are left untouched.
	 */
	private fun reloadAllTabs() {
		liveDataMap.forEach { (type, liveData) ->
			if (liveData.value is Result.Success<*>) {
				reloadTab(type)
			}
		}
	}

	/**
	 * Any pending mapping for the tab is disposed first, so only the latest one posts. The raw
	 * list, empty when missing, is mapped on the computation scheduler with the state captured at
	 * call time, then posted as Success on the main thread.
	 */
	internal fun reloadTab(type: AlertTabType) = withState { state ->
		reloadTabDisposableMap[type]?.safeDispose()
		reloadTabDisposableMap[type] = Single.just(listMap[type].orEmpty())
			.map(ReloadTabItemsMapper(state, this, type))
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.doAfterSuccess { getMutableLiveDataForType(type).value = Result.success(it) }
			.safeSubscribe()
	}

	/*------------------------AlertList and Pagination------------------------*/

	internal val listMap = mutableMapOf<AlertTabType, List<Alert>>()
	/**
	 * True once a page came back shorter than PAGINATION_LIMIT or a load-more request failed; a
	 * missing entry counts as false.
	 */
	internal val allItemsLoadedMap = mutableMapOf<AlertTabType, Boolean>()
	internal val liveDataMap = mutableMapOf<AlertTabType, MutableLiveData<Result<List<AlertListItem>>>>()

	/**
	 * Screen type reported with action analytics; changed only by onMultiSelectActionClicked.
	 */
	private var screenType: AnalyticScreenType = AnalyticScreenType.AlertActionsScreen

	/**
	 * Backed by SavedStateHandle so the requested initial filter survives process recreation; read
	 * only by initTabs in this class.
	 */
	private var filterType: AlertFilterType?
		get() = savedState[AlertsFragment.EXTRA_INITIAL_FILTER_TYPE]
		set(value) {
			savedState[AlertsFragment.EXTRA_INITIAL_FILTER_TYPE] = value
		}

	/**
	 * Shares the saved state key that initTabs reads, so the last selected saved search is put
	 * back as a tab after recreation.
	 */
	internal var savedSearch: SavedSearch?
		get() = savedState[AlertsFragment.EXTRA_INITIAL_SAVED_SEARCH]
		set(value) {
			savedState[AlertsFragment.EXTRA_INITIAL_SAVED_SEARCH] = value
		}

	internal fun getMutableLiveDataForType(type: AlertTabType): MutableLiveData<Result<List<AlertListItem>>> =
		liveDataMap[type] ?: MutableLiveData<Result<List<AlertListItem>>>().also {
			liveDataMap[type] = it
		}

	/**
	 * Calling this creates the tab's LiveData if it does not exist yet.
	 */
	fun isLoading(type: AlertTabType) =
		getMutableLiveDataForType(type).value is Result.Loading

	fun areAllItemsLoaded(type: AlertTabType) =
		allItemsLoadedMap[type] == true

	fun loadMore(type: AlertTabType) { //Load more alerts for tab
		loadAlerts(type, isRefresh = false)
	}

	/**
	 * Hands the current state and the updated alerts to UpdateAlertsOfTabsWithAction.
	 */
	private fun updateAlertsOfTabsWithAction(
		action: AlertAvailableActionType,
		updatedAlerts: List<Alert>
	) = withState(UpdateAlertsOfTabsWithAction(action, this, updatedAlerts))

	/**
	 * Runs only when the tab has alerts and its LiveData exists and is not loading. Matching
	 * alerts are merged in place through mergeWithoutNullFields, so list order and membership stay
	 * the same; each update is compared with every cached alert.
	 */
	internal fun updateAlertsOfTab(type: AlertTabType, updatedAlerts: List<Alert>) {
		val alerts = listMap[type].orEmpty()
		if (alerts.isNotEmpty()) {
			val liveData = liveDataMap[type]
			if (liveData != null && liveData.value !is Result.Loading) {
				updatedAlerts.forEach { updatedAlert ->
					alerts.forEach {
						if (updatedAlert.id == it.id) {
							it.mergeWithoutNullFields(updatedAlert)
						}
					}
				}
				listMap[type] = alerts
				reloadTab(type)
			}
		}
	}

	/**
	 * Same guards as updateAlertsOfTab; every cached alert whose id matches a removed one is
	 * dropped, and ids not present are ignored.
	 */
	internal fun removeAlertsOfTab(type: AlertTabType, removedAlerts: List<Alert>) {
		val alerts = listMap[type].orEmpty().toMutableList()
		if (alerts.isNotEmpty()) {
			val liveData = liveDataMap[type]
			if (liveData != null && liveData.value !is Result.Loading) {
				removedAlerts.forEach { removedAlert ->
					alerts.removeAll { it.id == removedAlert.id }
				}
				listMap[type] = alerts
				reloadTab(type)
			}
		}
	}

	/**
	 * Unlike the update and remove paths, this also works on an empty tab, but it still needs
	 * existing, non-loading LiveData. Unknown ids go to the front and known ones are replaced in
	 * place. Example: list [b, c] with new [a, c'] becomes [a, b, c']; new [a, d] on [b] becomes
	 * [d, a, b], so several new alerts end up in reverse order.
	 */
	internal fun addNewAlertsToTab(type: AlertTabType, newAlerts: List<Alert>) {
		val alerts = listMap[type].orEmpty().toMutableList()
		val liveData = liveDataMap[type]
		if (liveData != null && liveData.value !is Result.Loading) {
			newAlerts.forEach { newAlert ->
				val index = alerts.indexOfFirst { it.id == newAlert.id }
				if (index == -1) {
					alerts.add(0, newAlert)
				} else {
					alerts[index] = newAlert
				}
			}
			listMap[type] = alerts
			reloadTab(type)
		}
	}

	/**
	 * Paging uses the insertedAt of the last cached alert as a cursor: an empty cursor fetches the
	 * first page, otherwise the next page. On success a page of 20 leaves more to load, while 7
	 * marks the tab complete. The page is appended when a cursor was sent and replaces the list
	 * otherwise, then the tab is remapped.
	 */
	private fun loadAlerts(type: AlertTabType, isRefresh: Boolean) {
		var lastTime = ""
		//If its not refresh request, get last item to load more
		if (!isRefresh) {
			// With no cached list, or an empty one, the cursor stays empty, so a non-refresh call
			// loads the first page.
			lastTime = listMap[type]?.lastOrNull()?.insertedAt.orEmpty()
		}
		//If user choose show all alerts option
		val showAllAlerts =
			localUserProvider.get()?.userInformation?.userMobileUIPreference?.showAllAlerts
				?: false

		// Default tabs query by filter type and saved-search tabs by search id, both with the page
		// limit, cursor, expanded set to true and the user's show-all preference. While
		// subscribed, the LiveData shows Loading, with loadMore true only when a cursor was sent.
		compositeDisposable += when (type) {
			is AlertTabType.AlertDefaultTab -> {
				getAlertListInteractor.execute(
					GetAlertListInteractor.Params(
						PAGINATION_LIMIT,
						lastTime,
						true,
						showAllAlerts,
						type.filterType
					)
				)
			}
			is AlertTabType.AlertSavedSearchTab -> {
				getAlertsInSavedSearchInteractor.execute(
					GetAlertsInSavedSearchInteractor.Params(
						limit = PAGINATION_LIMIT,
						savedSearchId = type.savedSearch.id,
						insertedAt = lastTime,
						expanded = true,
						seeAllAlerts = showAllAlerts
					)
				)
			}
		}
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { getMutableLiveDataForType(type).value = Result.loading(loadMore = lastTime.isNotEmpty()) }
			.safeSubscribe(
				onSuccess = {
					allItemsLoadedMap[type] = (it?.size ?: 0) < PAGINATION_LIMIT
					val previousList =
						if (lastTime.isNotEmpty()) listMap[type].orEmpty() else emptyList()
					listMap[type] = (previousList + it.orEmpty())
					reloadTab(type)
					alertsAnalyticTracker.trackAlertListQuerySuccess(type)
				},
				onError = {
					alertsAnalyticTracker.trackAlertListQueryFailure(type, it)
					if (isRefresh) {
						// A failed refresh replaces the tab content with the error and leaves the
						// end-of-list flag as it was.
						getMutableLiveDataForType(type).value =
							Result.error(it.safeLocalizedMessage)
					} else {
						// A failed first load or next-page load marks the tab complete, so
						// areAllItemsLoaded stops further paging until a later successful load
						// resets the flag.
						allItemsLoadedMap[type] = true
						getMutableLiveDataForType(type).value =
							Result.error(it.safeLocalizedMessage)
					}
				}
			)
	}

	/**
	 * Falls back to Cozy when there is no user or no stored preference.
	 */
	internal val listType: ListViewItemDisplayType
		get() = localUserProvider.get()?.userInformation?.userMobileUIPreference?.alertListViewType
			?: ListViewItemDisplayType.Cozy

	/*------------------------All Action for Alerts------------------------*/

	internal fun checkAllAction(type: CheckAllActionType) {
		// The check result is shown in a confirmation dialog whose confirm callback runs
		// confirmAllAction with the same type; a failure only shows an error message.
		compositeDisposable += checkAllActionInteractor.execute(CheckAllActionInteractor.Params(type))
			.observeOn(AndroidSchedulers.mainThread())
			.safeSubscribe(
				onSuccess = {
					publish(
						AlertsEvent.ShowConfirmationDialog(
							it,
							{ confirmAllAction(type) }
						)
					)
				},
				onError = {
					geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
				}
			)
	}

	internal fun confirmAllAction(type: CheckAllActionType) {
		// Success only reports that the request was sent; no tab lists are reloaded here.
		compositeDisposable += confirmAllActionForAlertInteractor.execute(ConfirmAllActionForAlertInteractor.Params(type))
			.observeOn(AndroidSchedulers.mainThread())
			.safeSubscribe(
				onSuccess = {
					geniebar.show(GeniebarMessage.Success("Request has been sent. Completion of process may take a while."))
					alertsAnalyticTracker.trackAllActionTypeSuccess(type)
				},
				onError = {
					geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
					alertsAnalyticTracker.trackAllActionTypeFailure(type, it)
				}
			)
	}

	/*------------------------Alert Actions------------------------*/

	private fun <T> onActionCompleted(action: AlertAvailableActionType, updates: T) =
		withState {
			// Without a current tab nothing happens, not even leaving selection mode.
			val currTab = it.currentTab ?: return@withState
			cancelSelectionMode()
			// Only a non-empty list of updates changes the lists or is tracked; any other value
			// just ends selection mode.
			if (updates is List<*> && updates.isNotEmpty()) {
				val currentList = listMap[currTab]?.toMutableList().orEmpty()
				val updatedAlerts = updates.filterIsInstance<Alert>().mapNotNull {
					// Only alerts cached in the current tab are used; each is a copy of the cached
					// alert merged with the update, so the cached object itself is not changed at
					// this step.
					currentList.firstOrNull { alert -> alert.id == it.id }?.copy()?.apply { mergeWithoutNullFields(it) }
				}
				if (updatedAlerts.isNotEmpty()) {
					// Posted on the default EventBus so subscribers outside this view model
					// receive the merged alerts.
					EventBus.getDefault()
						.post(AlertActionCompletedAtAlertListEvent(action, updatedAlerts))
					updateAlertsOfTabsWithAction(action, updatedAlerts)
				}
				// Tracked whenever the updates list is non-empty, even if none of its alerts
				// matched the current tab.
				alertsAnalyticTracker.trackAlertListActionsSuccessEvent(
					screenType,
					action,
					updatedAlerts
				)
			}
		}

	private fun collectAlertActionsControllerFlows() {
		// Started is ignored, Completed updates the lists, and Failed and Selected are only
		// tracked using the current screenType.
		alertActionsController.selectedAlertsActionFlow.onEach {
			when (it) {
				is SelectedAlertsAction.Started -> Unit
				is SelectedAlertsAction.Completed<*> -> onActionCompleted(it.action, it.updates)
				is SelectedAlertsAction.Failed -> alertsAnalyticTracker.trackAlertListActionsFailureEvent(
					screenType,
					it.action,
					it.error
				)
				is SelectedAlertsAction.Selected -> alertsAnalyticTracker.trackAlertActionUIClickEvent(
					it.action,
					screenType
				)
			}.exhaustive
		}.launchIn(viewModelScope)

		// UI requests from the controller become screen events or geniebar messages.
		alertActionsController.selectedAlertsEventFlow.onEach {
			when (it) {
				is SelectedAlertsEvent.ShowDialog -> publish(AlertsEvent.ShowDialog(it.block))
				is SelectedAlertsEvent.ShowDialogFragment -> publish(
					AlertsEvent.ShowDialogFragment(
						it.tag,
						it.fragment
					)
				)
				is SelectedAlertsEvent.ShowSuccessSnackbarMessage -> geniebar.show(GeniebarMessage.Success(it.message))
				is SelectedAlertsEvent.ShowErrorSnackbarMessage -> geniebar.show(GeniebarMessage.Error(it.message))
			}.exhaustive
		}.launchIn(viewModelScope)
	}

	/*--------------Transition Banner------------*/

	private fun getTransitionCTABannerShowState() {
		setState {
			// The result depends on the local user and the two config providers.
			copy(showTransitionCTABanner = BannerUtils.shouldShowBanner(localUserProvider, transitionConfigProvider, migrationConfigProvider))
		}
	}

	fun onClickTransitionBanner() {
		// Checks whether a specific app package is installed; that flag and the user's cloud name
		// (null without a user) go into the navigation event.
		val isJiraAppInstalled = isPackageInstalled("com.atlassian.android.jira.core", packageManager)
		val customerAtlassianCloudName = localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName
		publish(AlertsEvent.NavigateToJiraAppFromBanner(isJiraAppInstalled, customerAtlassianCloudName))
		// Tracked after publishing, using the same installed flag.
		alertsAnalyticTracker.trackOpenJiraMobileAppButtonClicked(isJiraAppInstalled)
	}

	/*------------------------Observe and Tracking Saved Searches------------------------*/

	private fun getSavedSearchList() {
		// A failure is treated as having no saved searches, so the more menu then omits the
		// SavedSearches entry.
		compositeDisposable += getAlertSavedSearchesInteractor.execute(
			GetSavedSearchesInteractor.Params(
				savedSearchType = SavedSearchType.Alert
			)
		)
			.observeOn(AndroidSchedulers.mainThread())
			.safeSubscribe(
				onSuccess = {
					setState { copy(savedSearches = it) }
					alertsAnalyticTracker.trackAlertSavedSearchSuccess()
				},
				onError = {
					setState { copy(savedSearches = emptyList()) }
					alertsAnalyticTracker.trackAlertSavedSearchFailure(it)
				}
			)
	}

	/*------------------------Eventbus Subscribers------------------------*/

	fun onSeeAllAlertsOptionChangedEvent(event: SeeAllAlertsOptionChangedEvent) {
		// Every tab that already has a cached list is refetched from its first page; tabs never
		// loaded successfully are not in listMap and are skipped.
		listMap.forEach { (type, _) ->
			loadAlerts(type, isRefresh = true)
		}
	}

	fun onAlertListDisplayTypeChangedEvent(event: AlertListDisplayTypeChangedEvent) {
		// Only remaps cached alerts; no fetch is made.
		reloadAllTabs()
	}

	fun onAlertCreatedEvent(event: AlertCreatedEvent) {
		val newAlert = event.alert
		// Default tabs get the new alert locally, while saved-search tabs are refreshed from their
		// first page instead.
		listMap.forEach { (type, currentAlerts) ->
			if (type is AlertTabType.AlertDefaultTab) {
				updateTabWithNewAlert(type, currentAlerts, type.filterType, newAlert)
			} else {
				loadAlerts(type, isRefresh = true)
			}
		}
	}

	private fun updateTabWithNewAlert(
		tabType: AlertTabType,
		alerts: List<Alert>,
		filterType: AlertFilterType,
		alert: Alert
	) {
		// Open, UnAcked, NotSeen and All put the new alert on top without further checks. Critical
		// takes it only when its priority is P1, and Closed or any other filter leaves the tab
		// unchanged.
		when (filterType) {
			AlertFilterType.All,
			AlertFilterType.Open,
			AlertFilterType.UnAcked,
			AlertFilterType.NotSeen -> {
				val newList = mutableListOf<Alert>()
				newList.addAll(alerts)
				newList.add(0, alert)
				listMap[tabType] = newList
				reloadTab(tabType)
			}
			AlertFilterType.Critical -> if (alert.priority == Priority.P1) {
				val newList = mutableListOf<Alert>()
				newList.addAll(alerts)
				newList.add(0, alert)
				listMap[tabType] = newList
				reloadTab(tabType)
			}
			else -> Unit
		}
	}

	@Subscribe
	fun onAlertActionCompletedAtAlertDetailEvent(event: AlertActionCompletedAtAlertDetailEvent) {
		// The detail screen's alert is passed on directly as the single updated alert.
		updateAlertsOfTabsWithAction(event.action, listOf(event.alert))
	}

	@Subscribe
	fun onAlertActionCompletedAtNotificationEvent(event: AlertActionCompletedAtNotificationEvent) {
		// Each tab holding the alert has its cached object merged in place, and the update runs
		// once for every tab where the alert is found.
		listMap.forEach { (_, alerts) ->
			alerts.firstOrNull { it.id == event.alert.id }?.let { oldAlert ->
				oldAlert.mergeWithoutNullFields(event.alert)
				updateAlertsOfTabsWithAction(event.action, listOf(oldAlert))
			}
		}
	}

	/*------------------------Companion Params------------------------*/

	companion object {
		/**
		 * Page size for both fetch interactors; a shorter page means the end of the list.
		 */
		private const val PAGINATION_LIMIT = 20
		/**
		 * Open comes first, so it is the fallback selection in initTabs when no tab was requested
		 * or restored.
		 */
		fun getDefaultTabs(): List<AlertTabType> = listOf(
				AlertTabType.AlertDefaultTab(AlertFilterType.Open),
				AlertTabType.AlertDefaultTab(AlertFilterType.Critical),
				AlertTabType.AlertDefaultTab(AlertFilterType.UnAcked),
				AlertTabType.AlertDefaultTab(AlertFilterType.Closed),
				AlertTabType.AlertDefaultTab(AlertFilterType.NotSeen),
				AlertTabType.AlertDefaultTab(AlertFilterType.All)
			)
	}

	/**
	 * Dagger assisted factory that supplies the SavedStateHandle when creating the view model.
	 */
	@AssistedFactory
	interface Factory : SavedStateViewModelAssistedFactory<AlertsViewModel>
}
