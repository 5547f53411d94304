/*
 * Loads the alerts linked to one incident page by page and exposes them as a list of row items
 * plus one-shot navigation commands. loadAssociatedAlerts fetches a page with the stored start
 * key, adds it to associatedAlertList (or replaces the list on refresh), then generateListItems
 * turns the whole list into items and publishes them through listItems. The view model registers
 * on the event bus in onCreate and unregisters in onCleared. In between, alert actions done on the
 * alert detail screen update or remove the matching alert here without a reload.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentAssociatedAlertsInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.event.AlertActionCompletedAtAlertDetailEvent
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.eventBusRegister
import com.brinolix.opsgenie.util.extentions.eventBusUnregister
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class IncidentAssociatedAlertsViewModel @Inject constructor(
    private val incidentId: String,
    private val userRightManager: UserRightManager,
    private val alertListViewItemDisplayType: ListViewItemDisplayType,
    private val getIncidentAssociatedAlertsInteractor: GetIncidentAssociatedAlertsInteractor,
) : RxViewModel(), Initializer {
    sealed class Command {
        data class NavigateToAlertDetail(val alertIdentifier: AlertIdentifier) : Command()
    }

    /**
     * Key for the next page. It stays null before the first load and becomes null again once the
     * server returns no further key.
     */
    private var associatedAlertStartKey: Long? = null
    private var associatedAlertAllItemsLoaded: Boolean = false

    private val _listItems = MutableLiveData<Result<List<AssociatedAlertListItem>>>()
    val listItems: LiveData<Result<List<AssociatedAlertListItem>>> = _listItems

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    private val associatedAlertList = mutableListOf<Alert>()

    override fun onCreate() {
        eventBusRegister()
    }

    override fun onCleared() {
        super.onCleared()
        eventBusUnregister()
    }

    fun loadAssociatedAlerts(isRefresh: Boolean) {
        // A refresh ignores the stored key and starts again from the first page.
        val startKey = if (isRefresh) null else associatedAlertStartKey
        // While loading, loadMore is true if alerts are already shown. For example, it is false on
        // the first fetch and true when fetching page two.
        getIncidentAssociatedAlertsInteractor.execute(
            GetIncidentAssociatedAlertsInteractor.Params(incidentId, startKey)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _listItems.value = Result.loading(loadMore = associatedAlertList.isNotEmpty()) }
            .safeSubscribe(
                onSuccess = { (alertList, nextKey) ->
                    associatedAlertStartKey = nextKey
                    associatedAlertAllItemsLoaded = associatedAlertStartKey == null

                    if (isRefresh) {
                        // The list is cleared only after a successful refresh, so a failed refresh
                        // leaves the earlier alerts in memory.
                        associatedAlertList.clear()
                    }
                    associatedAlertList.addAll(alertList)
                    generateListItems()
                },
                onError = { _listItems.value = Result.error(it.localizedMessage) }
            )
            .onClearDispose()
    }

    /**
     * Lets a scroll listener stop asking for more pages once a response comes back without a next
     * key.
     */
    fun allAssociatedAlertsLoaded(): Boolean = associatedAlertAllItemsLoaded

    /**
     * True only while the latest published state is Loading. A success or error state ends it.
     */
    fun areAssociatedAlertsLoading(): Boolean = listItems.value is Result.Loading

    private fun generateListItems() {
        // Every alert is mapped again on each call. The SeeAlerts right is read at that moment and
        // decides whether each row can be clicked.
        val associatedAlertListItems = associatedAlertList.map { alert ->
            AssociatedAlertListItem(
                alert,
                userRightManager.hasRight(UserRightType.SeeAlerts),
                alertListViewItemDisplayType
            ) {
                onClickAssociatedAlert(alert)
            }
        }
        _listItems.value = Result.success(associatedAlertListItems)
    }

    private fun onClickAssociatedAlert(alert: Alert) {
        // Navigation goes through SingleLiveEvent, so each command is meant to be handled once.
        _command.value = Command.NavigateToAlertDetail(AlertIdentifier(alert.id, AlertIdentifierType.Id))
    }

    @Subscribe
    fun onAlertActionCompletedAtAlertDetailEvent(event: AlertActionCompletedAtAlertDetailEvent) {
        // The loop walks a copy so that removeAt on the live list does not disturb it. The return
        // after the first match means only the first alert with that id is changed.
        associatedAlertList.toList().forEachIndexed { index, alert ->
            if (alert.id == event.alert.id) {
                if (event.action == AlertAvailableActionType.Delete) {
                    associatedAlertList.removeAt(index)
                } else {
                    // The merge changes a copy, and the copy then replaces the entry, so the old
                    // Alert instance is not mutated.
                    val newAlert = alert.copy().apply {
                        mergeWithoutNullFields(event.alert)
                    }
                    associatedAlertList[index] = newAlert
                }
                generateListItems()
                return
            }
        }
    }
}
