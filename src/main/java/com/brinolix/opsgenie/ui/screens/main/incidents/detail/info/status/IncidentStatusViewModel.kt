/*
 * Drives an incident's status-page screen: it fetches the status page entry, then pages through
 * that entry's updates, and publishes a header-plus-updates list wrapped in Result through
 * LiveData. onCreate and onRefresh fetch the entry first, and only a successful fetch starts
 * getUpdates(true), which replaces the update list. loadMore appends the next page, using the last
 * held update's id as the cursor. Edits and new updates returned from other screens are merged
 * into the in-memory entry and updates, and loadStatusItems rebuilds the list from them. User
 * actions become Command values, and menu commands carry the callback to run for the chosen
 * action.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageEntryInteractor
import com.brinolix.opsgenie.domain.interactor.incidentstatus.GetIncidentStatusPageUpdatesInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateResult
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Implements EndlessScrollListener.Callback so a scrolling list can query isLoading and
 * areAllItemsLoaded and call loadMore. Implements GeniebarProvider by forwarding to the injected
 * provider.
 */
class IncidentStatusViewModel @Inject constructor(
    private val incidentId: String,
    private val openedFromIncidentDetail: Boolean,
    private val geniebarProvider: GeniebarProvider,
    private val userRightManager: UserRightManager,
    private val getIncidentStatusPageEntryInteractor: GetIncidentStatusPageEntryInteractor,
    private val getIncidentStatusPageUpdatesInteractor: GetIncidentStatusPageUpdatesInteractor,
    private val servicesAnalyticsTracker: ServicesAnalyticsTracker,
) : RxViewModel(), Initializer, EndlessScrollListener.Callback, GeniebarProvider {

    /**
     * Set after each successful page: true when the page returned fewer than
     * UPDATES_PAGINATION_LIMIT items. For example, 13 < 20 gives true, and areAllItemsLoaded then
     * reports the end.
     */
    private var allUpdatesLoaded = false

    /**
     * Null until the first successful entry fetch; loadStatusItems and the entry-based actions do
     * nothing while it is null.
     */
    private var entry: IncidentStatusPageEntry? = null
    /**
     * New updates are inserted at index 0, and the last element's id is the cursor for the next
     * page.
     */
    private val updates = mutableListOf<IncidentStatusPageUpdateEntry>()

    private val _statusItems =
        MutableLiveData<Result<List<IncidentStatusListItem>>>()
    val statusItems: LiveData<Result<List<IncidentStatusListItem>>> = _statusItems

    /**
     * Starts false and changes only in loadStatusItems, to whether any more-menu action is
     * available.
     */
    private val _moreMenuItemVisibility = MutableLiveData(false)
    val moreMenuItemVisibility: LiveData<Boolean> = _moreMenuItemVisibility

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Logs the screen view, then starts the entry fetch, which chains into the first page of
     * updates.
     */
    override fun onCreate() {
        servicesAnalyticsTracker.incidentStatusScreen()
        getEntry()
    }

    fun onRefresh() {
        getEntry()
    }

    fun onMoreMenuItemClicked() {
        val moreMenuActions = getMoreMenuActions()
        // No menu is shown when the user has neither right and the screen was opened from incident
        // detail.
        if (moreMenuActions.isEmpty()) return
        // The callback reads entry when an action is chosen, not when the menu opens, so it uses
        // the latest loaded entry.
        _command.value = Command.ShowMoreMenuActions(moreMenuActions) { action ->
            servicesAnalyticsTracker.clickedIncidentStatusAction(action)
            when (action) {
                IncidentStatusMoreMenuAction.SendUpdate -> {
                    val entry = this.entry ?: return@ShowMoreMenuActions
                    // Sending an update needs the impacted service names; with no entry or no
                    // service list, the choice does nothing.
                    val servicesNames = entry.impactedServices?.map { it.name } ?: return@ShowMoreMenuActions
                    _command.value = Command.NavigateToSendUpdate(servicesNames, null)
                }
                IncidentStatusMoreMenuAction.EditTitleDescription -> {
                    val entry = this.entry ?: return@ShowMoreMenuActions
                    _command.value = Command.NavigateToEditTitleDescription(entry)
                }
                IncidentStatusMoreMenuAction.GoToIncidentDetail -> {
                    _command.value = Command.NavigateToIncidentDetail(incidentId)
                }
            }
        }
        // The modal view is tracked once per opened menu, separately from the action tracked
        // inside the callback.
        servicesAnalyticsTracker.incidentStatusActionsModal()
    }

    /**
     * Takes the edited entry from the edit screen and rebuilds the list without refetching.
     */
    fun onEntryEdited(newEntry: IncidentStatusPageEntry) {
        entry = newEntry
        loadStatusItems()
    }

    fun onUpdateEntryAdded(result: IncidentStatusSendUpdateResult) {
        if (result.isEdit) {
            // An edit whose id is not among the loaded updates is ignored, and no message is
            // shown.
            val entryToEditIndex = updates.indexOfFirst { it.id == result.entry.id }
            if (entryToEditIndex != -1) {
                geniebar.show(GeniebarMessage.Success("Successfully updated"))
                updates[entryToEditIndex] = result.entry
                loadStatusItems()
            }
        } else {
            geniebar.show(GeniebarMessage.Success("Successfully sent an update"))
            // A sent update goes to the front, so the last element and therefore the pagination
            // cursor stay the same.
            updates.add(0, result.entry)
            loadStatusItems()
        }
    }

    /**
     * doOnSubscribe posts Loading before the request. On success the entry is stored and the
     * updates are refetched from the first page. On error the list shows the message and no
     * updates are fetched.
     */
    private fun getEntry() {
        (getIncidentStatusPageEntryInteractor.execute(GetIncidentStatusPageEntryInteractor.Params(incidentId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _statusItems.value = Result.loading()
            }
            .safeSubscribe(
                {
                    entry = it
                    getUpdates(true)
                },
                {
                    _statusItems.value = Result.error(it.localizedMessage)
                }
            )).onClearDispose()
    }

    private fun getUpdates(isRefresh: Boolean) {
        // A refresh starts from the first page with a null cursor. Load-more passes the last held
        // update's id; for example, after 20 updates it passes the 20th update's id.
        val nextPage = if (isRefresh) {
            null
        } else {
            updates.lastOrNull()?.id
        }

        (getIncidentStatusPageUpdatesInteractor.execute(GetIncidentStatusPageUpdatesInteractor.Params(incidentId, nextPage, UPDATES_PAGINATION_LIMIT))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Marked as load-more only when a cursor exists. While this Loading value is
                // current, isLoading returns true, so the scroll callback reports a load in
                // progress.
                _statusItems.value = Result.loading(loadMore = nextPage != null)
            }
            .safeSubscribe(
                { list ->
                    if (isRefresh) {
                        // The list is cleared only on success, so a failed refresh keeps the
                        // previously loaded updates in memory.
                        updates.clear()
                    }
                    allUpdatesLoaded = list.size < UPDATES_PAGINATION_LIMIT
                    updates.addAll(list)
                    loadStatusItems()
                },
                { error ->
                    _statusItems.value = Result.error(error.localizedMessage)
                }
            )).onClearDispose()
    }

    /**
     * Emits nothing until an entry exists. It builds one Header, then one Update per held update
     * with its list position, or a single NoUpdates item when there are none. For example, 3
     * updates give 4 items.
     */
    private fun loadStatusItems() {
        val entry = this.entry ?: return
        val items = mutableListOf<IncidentStatusListItem>()
        items.add(IncidentStatusListItem.Header(entry.message, entry.createdAt, entry.description, entry.status, entry.impactedServices.size))
        var hasUpdates = false
        updates.forEachIndexed { index, statusUpdate ->
            items.add(
                IncidentStatusListItem.Update(
                    statusUpdate.id,
                    index,
                    statusUpdate.message,
                    statusUpdate.description,
                    statusUpdate.createdAt
                )
            )
            hasUpdates = true
        }
        if (!hasUpdates) {
            items.add(IncidentStatusListItem.NoUpdates)
        }

        _statusItems.value = Result.success(items)
        // Visibility depends only on user rights and openedFromIncidentDetail, so it is recomputed
        // with each rebuild.
        _moreMenuItemVisibility.value = getMoreMenuActions().isNotEmpty()
    }

    fun onRelatedServicesClicked() {
        val entry = this.entry ?: return
        _command.value = Command.NavigateToRelatedServices(entry.impactedServices)
    }

    /**
     * Offers only EditUpdate. The update is looked up by id when the action is chosen, so an id no
     * longer held makes the choice do nothing.
     */
    fun onUpdateEntryLongClicked(updateEntryId: String) {
        _command.value = Command.ShowUpdateEntryActions(listOf(IncidentStatusUpdateEntryAction.EditUpdate)) { action ->
            when (action) {
                IncidentStatusUpdateEntryAction.EditUpdate -> {
                    val updateEntry = updates.firstOrNull { it.id == updateEntryId } ?: return@ShowUpdateEntryActions
                    val servicesNames = entry?.impactedServices?.map { it.name } ?: return@ShowUpdateEntryActions
                    _command.value = Command.NavigateToSendUpdate(servicesNames, updateEntry)
                }
            }
        }
    }

    /**
     * Builds the actions in a fixed order: send update, edit title and description, then go to
     * incident detail. The last is added only when the screen was not opened from incident detail.
     */
    private fun getMoreMenuActions(): List<IncidentStatusMoreMenuAction> {
        val actions = mutableListOf<IncidentStatusMoreMenuAction>()
        if (userRightManager.hasRight(UserRightType.SendServiceStatusUpdate)) {
            actions.add(IncidentStatusMoreMenuAction.SendUpdate)
        }
        if (userRightManager.hasRight(UserRightType.IncidentEditMessage)) {
            actions.add(IncidentStatusMoreMenuAction.EditTitleDescription)
        }
        if (!openedFromIncidentDetail) {
            actions.add(IncidentStatusMoreMenuAction.GoToIncidentDetail)
        }
        return actions
    }

    /**
     * Reports loading whenever the latest Result is Loading, whether it came from the entry fetch
     * or an updates fetch.
     */
    override fun isLoading() = _statusItems.value is Result.Loading<*>

    override fun areAllItemsLoaded() = allUpdatesLoaded

    override fun loadMore() {
        getUpdates(false)
    }

    override val geniebar: Geniebar get() = geniebarProvider.geniebar

    /**
     * Menu commands carry the callback invoked with the user's selection; navigation commands
     * carry what the target screen is given.
     */
    sealed class Command {
        data class ShowMoreMenuActions(val actions: List<IncidentStatusMoreMenuAction>, val onActionSelected: (action: IncidentStatusMoreMenuAction) -> Unit) : Command()
        data class ShowUpdateEntryActions(val actions: List<IncidentStatusUpdateEntryAction>, val onActionSelected: (action: IncidentStatusUpdateEntryAction) -> Unit) : Command()
        data class NavigateToSendUpdate(val listOfServiceNames: List<String>, val entry: IncidentStatusPageUpdateEntry?) : Command()
        data class NavigateToEditTitleDescription(val entry: IncidentStatusPageEntry) : Command()
        data class NavigateToIncidentDetail(val incidentId: String) : Command()
        data class NavigateToRelatedServices(val services: List<ImpactedService>) : Command()
    }

    companion object {
        /**
         * Page size sent with each updates request, and also the threshold that sets
         * allUpdatesLoaded.
         */
        private const val UPDATES_PAGINATION_LIMIT = 20
    }
}
