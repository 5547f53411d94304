/*
 * Drives the alert detail screen by turning an alert identifier into four pager tabs that share
 * one alert id. When created, it listens for commands from child screens and then resolves the
 * identifier. A plain id builds the tabs at once, while an alias or tiny id is first looked up
 * through the interactor. State lives in a store backed by the saved-state handle, and each page
 * selection is recorded in state and sent to the error logger and the analytics tracker.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/**
 * Only the SavedStateHandle is an assisted argument, passed in through Factory. The same handle
 * also backs the SavedStatePersistor, and delegating GeniebarProvider supplies the `geniebar` used
 * when a lookup fails.
 */
class AlertDetailViewModel @AssistedInject constructor(
    private val alertIdentifier: AlertIdentifier,
    private val geniebarProvider: GeniebarProvider,
    @Assisted private val savedState: SavedStateHandle,
    private val getAlertDetailInteractor: GetAlertDetailInteractor,
    internal val alertDetailAnalyticTracker: AlertDetailAnalyticTracker,
    @Named("childCommand") private val childCommandPublishSubject: PublishSubject<ChildCommand>,
    internal val errorEventLogger: ErrorEventLogger
) : StateGenieViewModel<AlertDetailState, AlertDetailEvent>(
    AlertDetailState(),
    SavedStatePersistor(savedState)
), GeniebarProvider by geniebarProvider, Initializer {

    // region Members
    private var alertDetailDisposable: Disposable? = null
    // endregion

    // region Life Cycle
    override fun onCreate() {
        // subscribe childCommandPublishSubject
        childCommandPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // `exhaustive` makes every ChildCommand case required. For example,
                // UpdateTitle("42") sets the title to "Alert #42".
                when (it) {
                    ChildCommand.NavigateToBack     -> publish(AlertDetailEvent.NavigateToBack)
                    is ChildCommand.UpdateTitle     -> setState { copy(title = "Alert #${it.tinyId}") }
                }.exhaustive
            }.let { compositeDisposable += it }


        // The command subscription is set up before the identifier is resolved.
        checkAlertIdentifier()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any lookup still held in alertDetailDisposable after the base class has cleared
        // its own resources.
        alertDetailDisposable?.safeDispose()
    }
    // endregion

    // region helper methods
    private fun checkAlertIdentifier() {
        when (alertIdentifier.type) {
            // An Id qualifier is already the alert id, so the tabs are built without a lookup.
            AlertIdentifierType.Id      -> loadTabs(alertId = alertIdentifier.qualifier)
            AlertIdentifierType.Alias   -> getAlertDetail(alertIdentifier)
            AlertIdentifierType.TinyId  -> getAlertDetail(alertIdentifier)
        }.exhaustive
    }

    private fun getAlertDetail(alertIdentifier: AlertIdentifier) {
        // Any earlier lookup is cancelled first, so only one request feeds the tabs at a time.
        alertDetailDisposable?.safeDispose()
        // While the request is running, isRefreshing is true. A failure shows the error text and
        // asks the screen to go back.
        getAlertDetailInteractor.execute(GetAlertDetailInteractor.Params(alertIdentifier))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(isRefreshing = true) } }
            .safeSubscribe(
                onNext = {
                    alertDetailDisposable?.safeDispose()
                    setState { copy(isRefreshing = false) }
                    loadTabs(alertId = it.alert.id)
                },
                onError = {
                    geniebar.show(GeniebarMessage.Error(message = it.safeLocalizedMessage))
                    publish(AlertDetailEvent.NavigateToBack)
                }
            )
            .also {
                // The handle is kept on its own so it can be cancelled before a new lookup. It is
                // also added to compositeDisposable so it is released with the other
                // subscriptions.
                alertDetailDisposable = it
                compositeDisposable += it
            }
    }


    /**
     * List order sets the pager positions: 0 Detail, 1 Notes, 2 Logs, 3 ResponderStates.
     * onPageSelected reads tabs by these indexes.
     */
    private fun loadTabs(alertId: String) = setState {
        copy(tabs = listOf(
            AlertDetailTab(
                alertId,
                AlertDetailTabType.Detail
            ),
            AlertDetailTab(
                alertId,
                AlertDetailTabType.Notes
            ),
            AlertDetailTab(
                alertId,
                AlertDetailTabType.Logs
            ),
            AlertDetailTab(
                alertId,
                AlertDetailTabType.ResponderStates
            )
        ))
    }
    // endregion

    // region Getters


    internal fun tabNameToAnalyticScreen(tabType: AlertDetailTabType): AnalyticScreenType {
        // Maps each tab type to the screen reported to analytics. ResponderStates is reported as
        // AlertRecipientStates.
        return when (tabType) {
            AlertDetailTabType.Detail            -> AnalyticScreenType.AlertDetail
            AlertDetailTabType.Notes             -> AnalyticScreenType.AlertNotes
            AlertDetailTabType.Logs              -> AnalyticScreenType.AlertLogs
            AlertDetailTabType.ResponderStates   -> AnalyticScreenType.AlertRecipientStates
        }
    }
    // endregion

    // region Callbacks
    fun onPageSelected(position: Int) = withState {
        // A position with no tab, such as any position before the tabs are loaded, returns without
        // logging or a state change.
        val tab = it.tabs.getOrNull(position) ?: return@withState
        errorEventLogger.recordScreen(AnalyticScreenType.AlertDetailTab.screenName, mapOf("tab" to tab.type.name))
        // The state change is queued here, while the analytics call below uses the tab read from
        // the current snapshot.
        setState { copy(lastSelectedTabType = tab.type) }
        
        tabNameToAnalyticScreen(tab.type).let(alertDetailAnalyticTracker::trackAlertDetailScreenViewed)
    }
    // endregion

    // region Sub Types
    sealed class ChildCommand {
        object NavigateToBack                       : ChildCommand()
        /**
         * The tinyId is used only to build the screen title.
         */
        data class UpdateTitle(val tinyId: String)  : ChildCommand()
    }
    // endregion

    // region Factory
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<AlertDetailViewModel>
    // endregion

}
