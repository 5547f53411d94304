/*
 * Drives an incident detail screen. onCreate first checks the plan's incident right, then either
 * publishes the tab list straight away when the identifier is an Id, or first resolves a TinyId
 * through the interactor to get the incident id. State holds the request flag, the title and the
 * last selected tab, and events ask the view to go back or to load tabs. A child command stream,
 * subscribed when the view model is built, rewrites the title, and onCleared disposes both
 * subscriptions.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import androidx.lifecycle.SavedStateHandle

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Named

class IncidentDetailViewModel @AssistedInject constructor(
    private val incidentIdentifier: IncidentIdentifier,
    @Assisted private val savedState: SavedStateHandle,
    private val getIncidentDetailInteractor: GetIncidentDetailInteractor,
    @Named("childCommand") private val childCommandObservable: Observable<ChildCommand>,
    private val geniebarProvider: GeniebarProvider,
    private val userRightManager: UserRightManager,
) : StateGenieViewModel<IncidentDetailState, IncidentDetailEvent>(
    IncidentDetailState(),
    SavedStatePersistor(savedState)
),
    GeniebarProvider by geniebarProvider,
    Initializer {

    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<IncidentDetailViewModel>

    sealed class ChildCommand {
        data class UpdateTitle(val tinyId: String) : ChildCommand()
    }

    private var incidentDetailDisposable: Disposable? = null
    /**
     * Subscribed at construction, so commands are handled even before onCreate runs. Main-thread
     * observation keeps each setState call on the main thread. For example, UpdateTitle("42") sets
     * the title to "Incident #42".
     */
    private val childCommandObserver = childCommandObservable
        .observeOn(AndroidSchedulers.mainThread())
        .safeSubscribe({ command ->
            when (command) {
                is ChildCommand.UpdateTitle -> setState { copy(title = "Incident #${command.tinyId}") }
            }.exhaustive
        })

    override fun onCreate() {
        // Without the plan right nothing loads, and the view is only asked to navigate back.
        if (userRightManager.hasRight(UserRightType.PlanHasIncidentRight)) {
            checkIncidentIdentifier()
        } else {
            publish(IncidentDetailEvent.NavigateToBack)
        }
    }

    override fun onCleared() {
        super.onCleared()
        childCommandObserver.safeDispose()
        incidentDetailDisposable?.safeDispose()
    }

    private fun checkIncidentIdentifier() {
        // An Id qualifier is already the incident id, so tabs load at once. A TinyId must first be
        // resolved into that id.
        when (incidentIdentifier.type) {
            IncidentIdentifierType.Id -> loadTabs(incidentIdentifier.qualifier)
            IncidentIdentifierType.TinyId -> getIncidentDetail(incidentIdentifier)
        }.exhaustive
    }

    private fun getIncidentDetail(incidentIdentifier: IncidentIdentifier) {
        // Disposes any earlier lookup so only one runs at a time. Each callback below disposes the
        // subscription again once its result arrives.
        incidentDetailDisposable?.safeDispose()
        getIncidentDetailInteractor.execute(GetIncidentDetailInteractor.Params(incidentIdentifier))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // requestOngoing turns true on subscribe and returns to false in each callback.
                setState { copy(requestOngoing = true) }
            }
            .safeSubscribe(
                { incident ->
                    incidentDetailDisposable?.safeDispose()
                    setState { copy(requestOngoing = false) }
                    // Tabs get the resolved incident.id, never the tiny id.
                    loadTabs(incident.id)
                },
                { error ->
                    incidentDetailDisposable?.safeDispose()
                    setState { copy(requestOngoing = false) }
                    // On failure there is no id to build tabs from, so the error is shown and the
                    // screen leaves.
                    geniebar.show(GeniebarMessage.Error(error.safeLocalizedMessage))
                    publish(IncidentDetailEvent.NavigateToBack)
                }
            ).let { incidentDetailDisposable = it }
    }

    private fun loadTabs(incidentId: String) {
        // withState reads the current state so LoadTabs carries lastSelectedTabType, letting the
        // view restore the tab. The tabs are always Detail then Timeline.
        withState {
            publish(
                IncidentDetailEvent.LoadTabs(
                    listOf(
                        IncidentDetailTab(incidentId, IncidentDetailTabType.Detail),
                        IncidentDetailTab(incidentId, IncidentDetailTabType.Timeline)
                    ),
                    it.lastSelectedTabType
                )
            )
        }
    }

    fun onPageSelected(tabType: IncidentDetailTabType) {
        // Only records the choice and publishes no event. loadTabs reads it back the next time it
        // runs.
        setState { copy(lastSelectedTabType = tabType) }
    }
}
