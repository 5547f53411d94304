/*
 * Backs a screen where the user picks and orders the saved searches shown on a dashboard, moving
 * items between a dashboard list and an "other" list. Lists are loaded on create and on refresh,
 * and the loaded dashboard list is kept as a snapshot. After every local change, the current
 * dashboard IDs are compared with that snapshot to set canUpdateSavedSearches. Saving renumbers
 * the list, sends it to the update interactor and, on success, makes it the new snapshot, tracks
 * the update and publishes OnSavedSearchesEdited. Both requests set ongoingRequest while running
 * and show an error geniebar on failure.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.track
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetSavedSearchesForEditingInteractor
import com.brinolix.opsgenie.domain.interactor.savedsearch.UpdateDashboardSavedSearchesInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Geniebar calls are delegated to the injected dialog-fragment provider, so geniebar.show targets
 * that provider.
 */
class DashboardEditSavedSearchesViewModel @Inject constructor(
    initialState: DashboardEditSavedSearchesState,
    private val savedSearchType: SavedSearchType,
    private val opsgenieUserTracker: OpsgenieUserTracker,
    @DialogFragmentGeniebar
    private val geniebarProvider: GeniebarProvider,
    private val getSavedSearchesForEditingInteractor: GetSavedSearchesForEditingInteractor,
    private val updateDashboardSavedSearchesInteractor: UpdateDashboardSavedSearchesInteractor,
) : StateGenieViewModel<DashboardEditSavedSearchesState, DashboardEditSavedSearchesViewModel.DashboardEditSavedSearchesEvent>(initialState),
    GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Baseline for canUpdateSavedSearches; it is replaced after each successful load and after
     * each successful save.
     */
    private var initialDashboardSavedSearches: List<SavedSearch> = emptyList()

    override fun onCreate() {
        getSavedSearches()
    }

    fun onRefresh() {
        getSavedSearches()
    }

    /**
     * Exchanges the two items and their order values, so each index keeps its own order number.
     * Example: index 0 holding A (order 1) and index 2 holding C (order 3) become C with order 1
     * at index 0 and A with order 3 at index 2. Both positions must be valid indices, or get
     * throws.
     */
    fun onDashboardSavedSearchItemsSwapped(oldPosition: Int, newPosition: Int) {
        withState { state ->
            state.dashboardSavedSearches.toMutableList().apply {
                val oldSavedSearch = get(oldPosition)
                val newSavedSearch = get(newPosition)

                set(oldPosition, newSavedSearch.copy(order = oldSavedSearch.order))
                set(newPosition, oldSavedSearch.copy(order = newSavedSearch.order))
            }.let { savedSearches ->
                setState {
                    copy(
                        dashboardSavedSearches = savedSearches
                    )
                }
                updateCanEditSavedSearchesInfo()
            }
        }
    }

    fun onAddSavedSearchClicked(savedSearchId: String) {
        // An ID not found in otherSavedSearches leaves the state unchanged.
        withState { state ->
            val savedSearch =
                state.otherSavedSearches.firstOrNull { it.id == savedSearchId } ?: return@withState
            state.dashboardSavedSearches.toMutableList().apply {
                val lastSearch = lastOrNull()
                // The new order is the last item's order plus 2, or 1 for an empty list. Example:
                // a last order of 3 gives 5. Items are then sorted by order, so the new item's
                // place depends on how it compares with every existing order value.
                val newOrder = (lastSearch?.order?.plus(1) ?: 0) + 1
                add(savedSearch.copy(order = newOrder))
                if (size > 1) {
                    sortBy { it.order }
                }
            }.let { dashboardSavedSearches ->
                state.otherSavedSearches.toMutableList().apply {
                    // remove drops the first element equal to the picked search; it is the
                    // original instance, not the copy with the new order.
                    remove(savedSearch)
                }.let { otherSearches ->
                    setState {
                        copy(
                            dashboardSavedSearches = dashboardSavedSearches,
                            otherSavedSearches = otherSearches
                        )
                    }
                    updateCanEditSavedSearchesInfo()
                }
            }
        }
    }

    fun onRemoveSavedSearchClicked(savedSearchId: String) {
        withState { state ->
            val savedSearch =
                state.dashboardSavedSearches.firstOrNull { it.id == savedSearchId } ?: return@withState

            state.otherSavedSearches.toMutableList().apply {
                // The order is reset to 0 because the other list is ordered by name, not by order.
                add(savedSearch.copy(order = 0))
                if (size > 1) {
                    // Sorting is case-insensitive by name, and entries with a null name sort
                    // first.
                    sortBy { it.name?.lowercase() }
                }
            }.let { savedSearches ->
                state.dashboardSavedSearches.toMutableList().apply {
                    // This removes the original dashboard instance found above, so other entries
                    // with the same ID stay in the list.
                    remove(savedSearch)
                }.let { dashboardSearches ->
                    setState {
                        copy(
                            otherSavedSearches = savedSearches,
                            dashboardSavedSearches = dashboardSearches
                        )
                    }
                    updateCanEditSavedSearchesInfo()
                }
            }
        }
    }

    /**
     * The request uses the state captured at click time; changes made while it runs are not
     * included.
     */
    fun onEditClicked() {
        withState { state ->
            val newOrderedList = state.dashboardSavedSearches.mapIndexed { index, savedSearch ->
                savedSearch.copy(order = index + 1)
            }
            compositeDisposable += updateDashboardSavedSearchesInteractor
                .execute(UpdateDashboardSavedSearchesInteractor.Params(savedSearchType, newOrderedList))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setState {
                        copy(ongoingRequest = true)
                    }
                }
                .safeSubscribe(
                    onSuccess = {
                        initialDashboardSavedSearches = newOrderedList
                        setState { copy(ongoingRequest = false) }
                        updateCanEditSavedSearchesInfo()
                        sendSavedSearchesUpdatedEvent(state.dashboardSavedSearches.size)
                        publish(DashboardEditSavedSearchesEvent.OnSavedSearchesEdited(savedSearchType))
                    }, onError = {
                        setState { copy(ongoingRequest = false) }
                        geniebar.show(GeniebarMessage.Error(it.localizedMessage))
                    }
                )
        }
    }

    private fun getSavedSearches() {
        compositeDisposable += getSavedSearchesForEditingInteractor
            .execute(GetSavedSearchesForEditingInteractor.Params(savedSearchType))
            .map {
                // Copies the interactor result into SavedSearchResponse before the result is
                // switched to the main thread.
                SavedSearchResponse(
                    pinnedSavedSearch = it.pinnedSavedSearch,
                    dashboardSavedSearches = it.dashboardSavedSearches,
                    otherSavedSearches = it.otherSavedSearches
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setState {
                    copy(ongoingRequest = true)
                }
            }
            .safeSubscribe(onSuccess = { savedSearchResponse ->
                initialDashboardSavedSearches = savedSearchResponse.dashboardSavedSearches
                setState {
                    copy(
                        ongoingRequest = false,
                        initialDataLoaded = true,
                        pinnedSavedSearch = savedSearchResponse.pinnedSavedSearch,
                        dashboardSavedSearches = savedSearchResponse.dashboardSavedSearches,
                        otherSavedSearches = savedSearchResponse.otherSavedSearches
                    )
                }
                updateCanEditSavedSearchesInfo()
            }, onError = {
                setState { copy(ongoingRequest = false) }
                geniebar.show(GeniebarMessage.Error(it.localizedMessage))
            })
    }

    /**
     * Compares the ID lists in order, so a reorder, an addition or a removal enables saving.
     * Returning to the snapshot's IDs in the same order disables it again. Order values are not
     * compared.
     */
    private fun updateCanEditSavedSearchesInfo() {
        withState {
            val currentDashboardSavedSearchIds = it.dashboardSavedSearches.map { search -> search.id }
            val initialDashboardSavedSearchIds = initialDashboardSavedSearches.map { search -> search.id }
            val canEditSavedSearches = currentDashboardSavedSearchIds != initialDashboardSavedSearchIds
            setState { copy(canUpdateSavedSearches = canEditSavedSearches) }
        }
    }

    private fun sendSavedSearchesUpdatedEvent(
        countOfSavedSearches: Int
    ) {
        // Records an update of saved searches on the EditSavedSearches screen. The attributes are
        // the saved search type value and the number of dashboard searches.
        opsgenieUserTracker.track(
            attributes = mapOf(
                "savedSearchType" to savedSearchType.value,
                "countOfSavedSearches" to countOfSavedSearches
            )
        ) {
            at { AnalyticScreenType.EditSavedSearches }
                .did {
                    AnalyticActionType.Update.a(
                        AnalyticSubjectType.SavedSearches
                    )
                }
        }
    }

    /**
     * OnSavedSearchesEdited is published only after a successful save and carries the saved search
     * type.
     */
    sealed class DashboardEditSavedSearchesEvent : Event {
        data class OnSavedSearchesEdited(val savedSearchType: SavedSearchType) : DashboardEditSavedSearchesEvent()
    }
}
