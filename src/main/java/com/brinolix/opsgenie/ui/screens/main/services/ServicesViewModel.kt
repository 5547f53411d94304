/*
 * Backs the services list screen. It loads services a page at a time through the list interactor
 * and maps each one to a ServiceListItem. It publishes loading, success or error results through
 * services, and sends one-off screen actions through command. onCreate must run first: it starts
 * the debouncer that reloads on each query, triggers the first load and sets the banner flag.
 * getServices and the endless-scroll callbacks share listItems, offset and allItemsLoaded, so a
 * refresh restarts at offset 0 and replaces the list, while loadMore appends.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.service.GetServiceListInteractor
import com.brinolix.opsgenie.domain.interactor.service.ServiceSortType
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.ui.common.QueryDebouncer
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.nullOrEmptyReturn
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers

class ServicesViewModel @AssistedInject constructor(
    private val userRightManager: UserRightManager,
    @Assisted private val savedState: SavedStateHandle,
    private val getServiceListInteractor: GetServiceListInteractor,
    internal val servicesAnalyticsTracker: ServicesAnalyticsTracker,
    private val localUserProvider: LocalUserProvider,
    private val migrationConfigProvider: MigrationConfigProvider
) : RxViewModel(), EndlessScrollListener.Callback, Initializer {

    /**
     * Set from each response's hasNext and read by the scroll listener through areAllItemsLoaded.
     */
    private var allItemsLoaded = false
    /**
     * Offset for the next page. After each success it equals the number of accumulated items, for
     * example 10 after one page of 10 and 20 after two.
     */
    private var offset = 0

    internal val _services = MutableLiveData<Result<List<ServiceListItem>>>()
    val services: LiveData<Result<List<ServiceListItem>>> = _services

    private val _ctaBannerShowState = MutableLiveData<Boolean>()
    val ctaBannerShowState: LiveData<Boolean> = _ctaBannerShowState

    /**
     * Carries navigation, refresh-spinner and sort-dialog instructions to the screen.
     */
    internal val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command
    /**
     * Page size sent with every request.
     */
    private val limit = 10
    private val queryDebouncer: QueryDebouncer = QueryDebouncer()
    /**
     * Kept in SavedStateHandle under STATE_QUERY instead of a field. An absent entry reads as the
     * empty string.
     */
    private var query: String
        set(value) = savedState.set(STATE_QUERY, value)
        get() = savedState[STATE_QUERY] ?: ""

    /**
     * Unlike query, this is a plain field and is not written to saved state.
     */
    private var sortType = ServiceSortType.StatusWithImpactedFirst

    val searchQuery:String
        get() = query

    /**
     * Holds every page loaded so far. Loading results expose this list itself, while success
     * results expose a copy.
     */
    internal val listItems = mutableListOf<ServiceListItem>()

    override fun onCreate() {
        servicesAnalyticsTracker.servicesScreen()
        // Each debounced query is tracked, stored and then loaded as a refresh, so the new search
        // starts at offset 0 instead of appending to the old results.
        queryDebouncer.start { query ->
            servicesAnalyticsTracker.typedSearchQuery(query)
            this.query = query
            this.getServices(true)
        }
        // offset is still 0 here, so the first page is requested.
        getServices()
        // The banner shows only when migration tooling is enabled and the local user is in a
        // migrating state.
        _ctaBannerShowState.value = migrationConfigProvider.isMigrationToolingEnabled()
                && MigrationUtils.isUserInMigratingState(localUserProvider)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the debouncer together with the ViewModel, so no reload is started after clearing.
        queryDebouncer.stop()
    }
    
    fun onQueryTextChanged(s: String) {
        queryDebouncer.debounce(s)
    }

    private fun getServices(isRefresh: Boolean = false) {
        // A refresh ignores the stored offset. For example, after 20 items it still requests
        // offset 0.
        val requestOffset = if (isRefresh) 0 else offset
        flush()
        val params = GetServiceListInteractor.Params(limit, requestOffset, query, sortType)
        (
                getServiceListInteractor.execute(params)
                        .doOnSuccess {
                            servicesAnalyticsTracker.searchQueryExecuted(this.query, sortType)
                            // Only an explicit false stops paging. A null hasNext leaves loading
                            // open.
                            allItemsLoaded = it.hasNext == false
                        }
                        .map { listResult ->
                            val result = mutableListOf<ServiceListItem>()
                            // A null service list produces an empty page.
                            listResult.services?.forEach { item ->
                                result.add(
                                        ServiceListItem(
                                                id = item.id,
                                                name = item.name.nullOrEmptyReturn(""),
                                                description = item.description.nullOrEmptyReturn(""),
                                                owner = item.getOwner(),
                                                tags = item.tags?.joinToString() ?: "",
                                                isOrphan = item.isOrphan,
                                                isExternal = item.isExternal == true,
                                                hasOpenIncident = item.hasOpenIncident == true,
                                                isClickable = userRightManager.hasRight(UserRightType.SeeServiceStatus),
                                                onClick = {
                                                    servicesAnalyticsTracker.clickedServiceItem(item.id)
                                                    _command.value = Command.NavigateToServiceDetail(item.id)
                                                }
                                        )
                                )
                            }
                            result
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Shows the current items in a loading state. This also makes
                            // isLoading true, which keeps the scroll listener from requesting
                            // another page meanwhile.
                            _services.value = Result.loading(listItems)
                            // The spinner is driven only for first-page requests (initial load,
                            // refresh and query or sort changes), not for loadMore at a later
                            // offset.
                            if (requestOffset == 0) {
                                _command.value = Command.UpdateRefreshState(true)
                            }
                        }
                        .safeSubscribe(
                                {
                                    if (isRefresh) {
                                        // The list is cleared only once the refresh succeeds, so
                                        // the old items stay in listItems until new data arrives.
                                        listItems.clear()
                                    }
                                    listItems.addAll(it)
                                    offset = listItems.size
                                    // Publishes a copy so observers are not affected by later
                                    // additions to listItems.
                                    _services.value = Result.success(listItems.toList())
                                    if (requestOffset == 0) _command.value = Command.UpdateRefreshState(false)
                                },
                                {
                                    // The error result carries only the message and drops the
                                    // previously shown items from the published value.
                                    _services.value = Result.error(it.localizedMessage)
                                    if (requestOffset == 0) _command.value = Command.UpdateRefreshState(false)
                                }
                        )
        ).onClearDispose()
    }

    fun onRefresh() {
        getServices(true)
    }

    override fun isLoading(): Boolean {
        // Derived from the last published result instead of a separate flag.
        return _services.value is Result.Loading
    }

    override fun areAllItemsLoaded(): Boolean {
        return allItemsLoaded
    }

    override fun loadMore() {
        getServices()
    }

    fun onClickSortOptions() {
        servicesAnalyticsTracker.serviceListSortOptionsModal()
        // Choices follow ServiceSortType.values() order, so selectedPosition is the index of the
        // current sort in that same order.
        _command.value = Command.ShowSortOptions(
                choices = ServiceSortType.values().map { it.description },
                title = "Sort by",
                selectedPosition = ServiceSortType.values().indexOf(sortType)
        )
    }

    fun onSortTypeChange(sortType: ServiceSortType) {
        servicesAnalyticsTracker.clickedServiceSortButton(sortType)
        // Changing the sort reloads from offset 0 so the list is not mixed across orders.
        this.sortType = sortType
        getServices(true)
    }

    fun onMigrationBannerClicked() {
        val url = "https://support.atlassian.com/opsgenie/docs/opsgenie-mobile-app-after-migration/"
        // Asks the screen to open a fixed web address.
        _command.value = Command.NavigateToWebURL(url)
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<ServicesViewModel>

    /**
     * One-off instructions the screen handles by type.
     */
    sealed class Command {
        data class UpdateRefreshState(val isRefreshing: Boolean) : Command()
        data class NavigateToWebURL(val url: String) : Command()
        data class NavigateToServiceDetail(val serviceId: String) : Command()
        data class ShowSortOptions(
            val choices: List<String>,
            val title: String,
            val selectedPosition: Int
        ) : Command()
    }

    companion object {
        private const val STATE_QUERY = "query"
    }
}
