/*
 * Drives the service detail screen: it loads a service, its first page of events and the updates
 * of one chosen open event, then flattens them into ServiceDetailItem rows posted through
 * serviceDetailData. Results are cached in private fields, and successful loads and user actions
 * end in loadItems, which rebuilds the whole list from those fields. Row callbacks route back to
 * onShowCollapseClicked, onSubscriptionClicked and navigateToIncidentStatus. One-shot signals go
 * out through command, and EndlessScrollListener drives paging through isLoading,
 * areAllItemsLoaded and loadMore.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.domain.model.ServiceStatusType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.isUnAuthorizedException
import com.brinolix.opsgenie.domain.interactor.service.GetEventUpdatesInteractor
import com.brinolix.opsgenie.domain.interactor.service.GetServiceDetailInteractor
import com.brinolix.opsgenie.domain.interactor.service.GetServiceStatusInteractor
import com.brinolix.opsgenie.domain.interactor.service.SubscribeServiceInteractor
import com.brinolix.opsgenie.domain.interactor.service.UnsubscribeServiceInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Service
import com.brinolix.opsgenie.domain.model.ServiceEvent
import com.brinolix.opsgenie.domain.model.ServiceStatusUpdate
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.nullOrEmptyReturn
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Maps each service status to the incident status of the same name. There is no else branch, so a
 * new ServiceStatusType fails to compile here until it is mapped.
 */
private fun ServiceStatusType.toIncidentStatus() = when (this) {
    ServiceStatusType.Open -> IncidentStatus.Open
    ServiceStatusType.Closed -> IncidentStatus.Closed
    ServiceStatusType.Resolved -> IncidentStatus.Resolved
}

class ServiceDetailViewModel @Inject constructor(
    private val userRightManager: UserRightManager,
    private val serviceIdentifier: ServiceDetailFragment.ServiceIdentifier,
    private val getEventUpdatesInteractor: GetEventUpdatesInteractor,
    private val getServiceDetailInteractor: GetServiceDetailInteractor,
    private val getServiceStatusInteractor: GetServiceStatusInteractor,
    private val subscribeServiceInteractor: SubscribeServiceInteractor,
    private val unsubscribeServiceInteractor: UnsubscribeServiceInteractor,
    private val servicesAnalyticsTracker: ServicesAnalyticsTracker,
    private val geniebarProvider: GeniebarProvider
) : RxViewModel(), EndlessScrollListener.Callback, Initializer, GeniebarProvider {

    companion object {
        /**
         * Page size for event requests; any page shorter than this ends paging.
         */
        private const val EVENTS_PAGINATION_LIMIT = 10
    }

    /**
     * Set from the size of the last page fetched and read through areAllItemsLoaded, which stops
     * further loadMore requests.
     */
    private var allItemsLoaded = false

    /**
     * Local variables for storing server data
     */
    private var isSubscribed = false
    /**
     * True while a subscribe or unsubscribe call runs; it is passed into the subscription row so
     * its button is disabled.
     */
    private var isSubscriptionLoading = false
    /**
     * Assigning a service also resets isSubscribed from it, so a refresh replaces any local
     * subscription toggle with the server value; null counts as not subscribed.
     */
    private var service: Service? = null
        set(value) {
            field = value
            isSubscribed = value?.isUserSubscribed ?: false
        }

    private var isFirstPage = true

    /**
     * Events from all pages loaded so far, in server order; its size is the offset for the next
     * page.
     */
    private val events = mutableListOf<ServiceEvent>()
    /**
     * Keyed by alert id. A present key means that event is expanded, and an empty list then
     * renders the no-updates row; a missing key renders a show control.
     */
    private val statusUpdates = mutableMapOf<String, List<ServiceStatusUpdate>>()
    /**
     * Alert ids whose update request is in flight. Because it is a list, two overlapping requests
     * for one id add it twice, and the row shows loading until both finish.
     */
    private val statusUpdateRequests = mutableListOf<String>()

    /**
     * Local variables to trigger actions on UI
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    private val _serviceDetailData = MutableLiveData<Result<ServiceDetailData>>()
    /**
     * Holds loading, error or the built ServiceDetailData; isLoading checks the type of the
     * current value.
     */
    internal val serviceDetailData: LiveData<Result<ServiceDetailData>> = _serviceDetailData


    /**
     * Initial
     */
    override fun onCreate() {
        servicesAnalyticsTracker.serviceStatusScreen()
        getServiceDetail()
    }

    /**
     * User Interaction Callbacks
     */

    private fun onShowCollapseClicked(isCollapsed: Boolean, alertId: String) {
        // Expanding fetches the updates. Collapsing drops the cached list, so loadItems renders
        // the show control again without a request.
        if (isCollapsed) {
            servicesAnalyticsTracker.clickedShowUpdatesButton()
            getEventUpdates(alertId)
        } else {
            servicesAnalyticsTracker.clickedCollapseUpdatesButton()
            statusUpdates.remove(alertId)
            loadItems()
        }
    }


    private fun onSubscriptionClicked(subscribe: Boolean) {

        // One chain serves both actions; the flag picks the call and the analytics event.
        val observable = (if (subscribe) {
            servicesAnalyticsTracker.clickedServiceWatchButton()
            subscribeServiceInteractor.execute(SubscribeServiceInteractor.Params(serviceIdentifier.serviceId))
        } else {
            servicesAnalyticsTracker.clickedServiceUnwatchButton()
            unsubscribeServiceInteractor.execute(
                UnsubscribeServiceInteractor.Params(
                    serviceIdentifier.serviceId
                )
            )
        })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isSubscriptionLoading = true
                loadItems()
            }
            .subscribe({

                // On success, the local flag takes the requested value without reloading the
                // service.
                isSubscribed = subscribe
                isSubscriptionLoading = false
                loadItems()
            }) {
                // On failure, the flag is set opposite to the request, which is the state the row
                // showed before the tap.
                isSubscribed = !subscribe
                isSubscriptionLoading = false
                geniebar.show(GeniebarMessage.Error(it.localizedMessage))
                loadItems()
            }
        observable.onClearDispose()

    }


    /**
     * It is called when user sends an update.
     */
    fun onStatusUpdateSent(alertId: String) {
        geniebar.show(GeniebarMessage.Success("Successfully sent an update."))
        // Passing true delays the fetch by one second and toggles the refresh indicator through
        // UpdateRefreshState.
        getEventUpdates(alertId, true)
    }

    fun onRefresh() {
        getServiceDetail()
    }


    /**
     * Internal api call functions
     */
    private fun getServiceDetail() {

        // Chains up to three calls: the service, then the first event page, then optionally one
        // event's updates. loadItems runs only after all of them finish, and a failing update
        // fetch is swallowed so the screen still loads.
        val serviceDetailObservable = getServiceDetailInteractor.execute(
            GetServiceDetailInteractor.Params(
                serviceIdentifier.serviceId
            )
        )
            .flatMapCompletable { service ->
                this.service = service

                getServiceStatusInteractor.execute(
                    GetServiceStatusInteractor.Params(
                        service.id,
                        0,
                        EVENTS_PAGINATION_LIMIT
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable { serviceStatus ->
                        allItemsLoaded = (serviceStatus.events ?: emptyList()).size < EVENTS_PAGINATION_LIMIT
                        // Caches are cleared only after the new page arrives, so a refresh drops
                        // all expansions. allItemsLoaded above is true when fewer than ten events
                        // came back: 7 events ends paging, while exactly 10 keeps it on until a
                        // later page comes back short.
                        events.clear()
                        statusUpdates.clear()
                        isFirstPage = true
                        serviceStatus.events?.let { events.addAll(it) }
                        if (events.isNotEmpty()) {
                            // The event matching notifiedEntityId is preferred. If that id is
                            // absent from the first page, or none was given, the first event is
                            // used.
                            val event =
                                if (serviceIdentifier.notifiedEntityId != null) {
                                    events.firstOrNull { it.alertId == serviceIdentifier.notifiedEntityId } ?: events.first()
                                } else {
                                    events.first()
                                }
                            // Only an open event with an alert id has its updates prefetched, so
                            // it appears already expanded.
                            if (event.status == ServiceStatusType.Open && event.alertId != null) {
                                val alertId = event.alertId
                                getEventUpdatesInteractor.execute(
                                    GetEventUpdatesInteractor.Params(alertId)
                                )
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapCompletable { serviceEventUpdate ->
                                        statusUpdates[alertId] = serviceEventUpdate.events ?: emptyList()
                                        Completable.complete()
                                    }
                                    .onErrorResumeNext {
                                        // If it fails, don't break the chain
                                        Completable.complete()
                                    }
                            } else {
                                Completable.complete()
                            }
                        } else {
                            Completable.complete()
                        }
                    }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Posted at subscription time, before any request returns, so both the first load
                // and a refresh show loading.
                _serviceDetailData.value = Result.loading()
            }


        (
            serviceDetailObservable.safeSubscribe({
                loadItems()
            }) {
                _serviceDetailData.value = Result.error(it.localizedMessage)
                // An expired token or an unauthorized error also closes the screen through
                // NavigateToBack, after the error state is posted.
                if(it is OGException && (it.type == OGExceptionType.TokenExpire || it.isUnAuthorizedException())){
                    _command.value = Command.NavigateToBack
                }
            }
        ).onClearDispose()
    }

    /**
     * Requests the next page at offset events.size, for example 20 after two full pages, then
     * appends the new events and rebuilds the list.
     */
    private fun getMoreEvents() {
        (
            getServiceStatusInteractor.execute(
                GetServiceStatusInteractor.Params(
                    serviceIdentifier.serviceId,
                    events.size, EVENTS_PAGINATION_LIMIT
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    _serviceDetailData.value = Result.loading(loadMore = true)
                }
                .safeSubscribe({
                    val newItems = it.events ?: emptyList()
                    // A short page, including an empty one, ends paging.
                    allItemsLoaded = newItems.size < EVENTS_PAGINATION_LIMIT
                    events.addAll(newItems)
                    isFirstPage = false
                    loadItems()
                }) {
                    // A failed page leaves events and allItemsLoaded untouched, so the next
                    // loadMore requests the same offset again.
                    _serviceDetailData.value = Result.error(it.localizedMessage)
                }
        ).onClearDispose()

    }

    /**
     * Fetches one alert's updates into statusUpdates, one second late when called after a sent
     * update. While the request runs, the id sits in statusUpdateRequests so its row shows
     * loading.
     */
    private fun getEventUpdates(alertId: String, fromStatusUpdateAdded: Boolean = false) {

        (
            getEventUpdatesInteractor.execute(
                GetEventUpdatesInteractor.Params(alertId)
            )
                .delaySubscription(if (fromStatusUpdateAdded) 1L else 0L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    statusUpdates[alertId] = it.events ?: emptyList()
                    Completable.complete()
                }
                .doOnEvent {
                    // doOnEvent sits above safeSubscribe, so the id is removed on success or error
                    // before the callbacks below call loadItems; the rebuilt row then no longer
                    // shows loading.
                    statusUpdateRequests.remove(alertId)
                }
                .doOnSubscribe {
                    statusUpdateRequests.add(alertId)

                    if (fromStatusUpdateAdded) {
                        _command.value = Command.UpdateRefreshState(true)
                    }
                    loadItems()
                }
                .safeSubscribe({
                    if (fromStatusUpdateAdded) {
                        _command.value = Command.UpdateRefreshState(false)
                    }

                    loadItems()
                }) {
                    if (fromStatusUpdateAdded) {
                        _command.value = Command.UpdateRefreshState(false)
                    }
                    // On error, any earlier statusUpdates entry is kept, so the row returns to its
                    // previous expanded or collapsed state.
                    geniebar.show(GeniebarMessage.Error(it.localizedMessage))
                    loadItems()
                }
        ).onClearDispose()
    }

    /**
     * Conversion of server data into the list of detail items
     */
    private fun loadItems() {


        // Rows are built in a fixed order: an optional description, one subscription row, then
        // either NoIncidents or, for each event, the event, its update rows and a show or collapse
        // control.
        val list = mutableListOf<ServiceDetailItem>()


        val description = service?.description ?: ""
        val tags = mutableListOf<OGTagGroup.TagContent>()

        // The owning team tag is added only when isOrphan is exactly false; a null service skips
        // it.
        if (service?.isOrphan == false) {
            service?.teamName?.takeIfNotEmpty()?.let {
                tags.add(
                    OGTagGroup.TagContent(
                        key = it,
                        value = it,
                        backgroundColor = R.attr.colorBackgroundServiceDetailTagOwnerTeam,
                        textColor = R.attr.colorTextServiceDetailTagOwnerTeam
                    )
                )
            }
        }
        service?.tags?.forEach { tag ->
            tags.add(OGTagGroup.TagContent(key = tag, value = tag))
        }

        // The description row appears when text or tags exist; for example, a service with no
        // description but one tag still gets it.
        if (description.isNotEmpty() || tags.isNotEmpty()) {
            list.add(ServiceDetailItem.Description(description, tags))
        }


        if (isSubscribed) {
            list.add(ServiceDetailItem.Unsubscribe(isSubscriptionLoading) { onSubscriptionClicked(false) })
        } else {
            list.add(ServiceDetailItem.Subscribe(isSubscriptionLoading) { onSubscriptionClicked(true) })
        }


        val isEventsEmpty = events.isEmpty()

        if (isEventsEmpty) {
            list.add(ServiceDetailItem.NoIncidents)
        } else {
            events.forEachIndexed { eventIndex, event ->


                val title = event.title ?: ""
                val bodyDescription = nullOrEmptyReturn(event.description, "-")
                val incidentCreatedAt = nullOrEmptyReturn(event.createdAt, "-")
                val status = event.status?.toIncidentStatus() ?: IncidentStatus.Open
                val date = nullOrEmptyReturn(event.updatedAt, "-")
                // Each event row carries whether the plan has the incident right. Its click opens
                // the incident status, and does nothing for a null alert id.
                list.add(
                    ServiceDetailItem.Event(
                        eventIndex,
                        title,
                        bodyDescription,
                        incidentCreatedAt,
                        status,
                        date,
                        userRightManager.hasRight(UserRightType.PlanHasIncidentRight)
                    ) {
                        navigateToIncidentStatus(event.alertId)
                    }
                )

                val alertId = event.alertId

                alertId?.let {
                    statusUpdates[alertId]?.let { statusUpdates ->
                        if (statusUpdates.isNotEmpty()) {
                            statusUpdates.forEachIndexed { statusUpdateIndex, statusUpdate ->

                                val statusUpdateTitle = statusUpdate.title ?: ""
                                val statusUpdateDescription = statusUpdate.description ?: ""
                                val statusDate = nullOrEmptyReturn(statusUpdate.createdAt, "-")
                                list.add(
                                    ServiceDetailItem.EventUpdate(
                                        statusUpdateIndex,
                                        statusUpdateTitle,
                                        statusUpdateDescription,
                                        statusDate
                                    )
                                )
                            }
                        }
                    }
                }

                // When the key is present, an empty list adds EventAnyUpdate and then a collapse
                // control; without a key, the control offers to show updates. Events without an
                // alert id get no control.
                if (alertId != null && statusUpdates.containsKey(alertId)) {
                    val statusUpdateList = statusUpdates[alertId]
                    if (statusUpdateList.isNullOrEmpty()) {
                        list.add(ServiceDetailItem.EventAnyUpdate)
                    }

                    list.add(
                        ServiceDetailItem.ShowCollapse(
                            false,
                            statusUpdateRequests.contains(alertId)
                        ) { onShowCollapseClicked(false, alertId) }
                    )
                } else if (alertId != null) {
                    list.add(
                        ServiceDetailItem.ShowCollapse(
                            true,
                            statusUpdateRequests.contains(alertId)
                        ) { onShowCollapseClicked(true, alertId) }
                    )
                }
            }
        }



        // Posts the whole rebuilt list each time; a missing service shows "-" as its name and
        // counts as not external.
        _serviceDetailData.value = Result.success(
            ServiceDetailData(
                serviceName = service?.name ?: "-",
                isExternal = service?.isExternal ?: false,
                hasAnyIncidents = !isEventsEmpty,
                items = list
            )
        )
    }

    private fun navigateToIncidentStatus(alertId: String?) {
        // An event without an alert id cannot open a status screen, so the click is neither
        // tracked nor sent.
        if (alertId == null) return

        servicesAnalyticsTracker.clickedIncidentStatusItem(alertId)
        _command.value = Command.NavigateToIncidentStatus(alertId)
    }

    /**
     * Used by the scroll listener; true while the last posted value is a Result.Loading.
     */
    override fun isLoading(): Boolean {
        return _serviceDetailData.value is Result.Loading
    }

    override fun areAllItemsLoaded(): Boolean {
        return allItemsLoaded
    }

    override fun loadMore() {
        getMoreEvents()
    }

    override val geniebar: Geniebar get() {
        return geniebarProvider.geniebar
    }

    sealed class Command {
        object NavigateToBack: Command()
        data class UpdateRefreshState(val refreshing: Boolean): Command()
        data class NavigateToIncidentStatus(val incidentId: String) : Command()
    }


}
