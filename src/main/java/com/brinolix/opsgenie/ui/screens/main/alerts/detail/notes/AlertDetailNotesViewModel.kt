/*
 * Shows and pages the notes of one alert, keeping them in the screen state and reloading them
 * after a note is added or a refresh is requested. onCreate wires the alert stream, the refresh
 * stream and the alert-action flows. Each of these can call loadAlertNotes, which runs the notes
 * interactor and merges every emission into the shared state. The paging key, encryption statuses
 * and decryption configs from each result are stored in the state and sent back with the next
 * request.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.notes

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope

import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertNotesInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsAction
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsEvent
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AlertDetailNotesViewModel @Inject constructor(
    private val alertId: String,
    private val geniebarProvider: GeniebarProvider,
    private val alertActionsController: AlertActionsController,
    private val getAlertNotesInteractor: GetAlertNotesInteractor,
    private val alertObservable: Observable<Alert>,
    private val shouldRefresh: Observable<Unit>,
    private val alertDetailAnalyticTracker: AlertDetailAnalyticTracker,
    private val alertsAnalyticTracker: AlertsAnalyticTracker,
) : StateGenieViewModel<AlertDetailNotesState, AlertDetailNotesEvent>(AlertDetailNotesState()), Initializer,
    GeniebarProvider {

    /**
     * Both Rx subscriptions are added to compositeDisposable, so they are disposed together with
     * the view model.
     */
    override fun onCreate() {
        compositeDisposable += alertObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { alert -> setState { copy(alert = alert) } }

        compositeDisposable += shouldRefresh
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A refresh request ignores the stored paging key, so the list is reloaded from
                // its first page.
                loadAlertNotes(isRefresh = true)
            }

        // These flows run in viewModelScope, so they stop when the view model is cleared.
        collectAlertActionFlows()
    }

    override fun onCleared() {
        super.onCleared()
        // The controller is shut down after the base class has finished clearing.
        alertActionsController.onDestroy()
    }

    fun loadAlertNotes(isRefresh: Boolean) = withState {
        // For example, with noteLastKey "k2" a normal call continues after "k2", while a refresh
        // sends null.
        val key = if (isRefresh) null else it.noteLastKey
        // One request can emit more than once. On a refresh, only the first emission may drop the
        // old list, so later emissions must merge into it.
        var onNextInvokedAtLeastOneTime = false
        setState {
            copy(
                isRequestOngoing = true,
                isLoadingMore = !key.isNullOrEmpty(),
            )
        }
        compositeDisposable += getAlertNotesInteractor
            .execute(
                GetAlertNotesInteractor.Params(
                    alertId = alertId,
                    lastKey = key,
                    configs = it.noteDecryptionRequestConfigs.filterNotNullValues(),
                    encryptionStatusesOfNotes = it.noteEncryptionStatuses,
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                {
                    setState {
                        // For example, on a refresh the first emission starts from an empty list
                        // and appends notes 1 to 3. If a second emission has isNewNotes false and
                        // contains note 2, only note 2 is replaced.
                        val oldNoteList = if (isRefresh and !onNextInvokedAtLeastOneTime) listOf() else (noteList ?: listOf())
                        // Existing notes are replaced by their updated versions from the result, if present
                        val noteList = if (it.isNewNotes) oldNoteList + it.notes
                        else oldNoteList.map { note ->
                            it.notes.firstOrNull { _note -> _note.id == note.id } ?: note
                        }
                        onNextInvokedAtLeastOneTime = true
                        copy(
                            noteList = noteList,
                            isRequestOngoing = false,
                            isLoadingMore = false,
                            noteLastKey = it.lastKey,
                            allItemsLoaded = it.lastKey.isNullOrEmpty(),
                            noteEncryptionStatuses = it.encryptionStatusesOfNotes,
                            noteDecryptionRequestConfigs = it.configs,
                        )
                    }
                    alertDetailAnalyticTracker.trackAlertNotesViewed()
                },
                {
                    // After a failure allItemsLoaded stays true, and only a later successful load
                    // sets it again from its key.
                    setState { copy(isRequestOngoing = false, isLoadingMore = false, allItemsLoaded = true) }
                    this.geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    alertDetailAnalyticTracker.trackAlertNotesViewedFailed(it)
                })
    }

    /**
     * Reads the current state value directly, with no subscription.
     */
    fun allAlertNotesLoaded() = state().value.allItemsLoaded

    fun areAlertNotesLoading() = state().value.isRequestOngoing

    /**
     * If the alert has not arrived yet, no note dialog starts, but the button click is still
     * tracked.
     */
    fun addNote() = withState {
        it.alert?.let { alertActionsController.addNoteToAlerts(listOf(it)) }
        alertsAnalyticTracker.trackAlertAddNoteButtonClicked()
    }

    private fun collectAlertActionFlows() {
        alertActionsController.selectedAlertsActionFlow
            .onEach { action ->
                when (action) {
                    is SelectedAlertsAction.Started -> Unit
                    is SelectedAlertsAction.Completed<*> -> {
                        // Only completed AddNote actions reload the notes. Every other action
                        // result is ignored here.
                        if (action.action == AlertAvailableActionType.AddNote) loadAlertNotes(isRefresh = true) else Unit
                    }
                    is SelectedAlertsAction.Failed -> Unit
                    is SelectedAlertsAction.Selected -> Unit
                }.exhaustive
            }
            .launchIn(viewModelScope)

        alertActionsController.selectedAlertsEventFlow
            .onEach { event ->
                when (event) {
                    is SelectedAlertsEvent.ShowDialog -> {
                        // Dialog requests are passed on as screen events, while snackbar messages
                        // are shown directly through the geniebar.
                        publish(AlertDetailNotesEvent.ShowDialog(showDialog = event.block))
                    }
                    is SelectedAlertsEvent.ShowDialogFragment -> {
                        publish(AlertDetailNotesEvent.ShowDialogFragment(tag = event.tag, fragment = event.fragment))
                    }
                    is SelectedAlertsEvent.ShowSuccessSnackbarMessage -> {
                        geniebar.show(GeniebarMessage.Success(event.message))
                    }
                    is SelectedAlertsEvent.ShowErrorSnackbarMessage -> {
                        geniebar.show(GeniebarMessage.Error(event.message))
                    }
                }.exhaustive
            }
            .launchIn(viewModelScope)
    }

    /**
     * The geniebar is looked up from the provider each time it is read, not cached.
     */
    override val geniebar: Geniebar get() = geniebarProvider.geniebar

}
