/*
 * Runs a Jira entity search screen. Query edits are stored in state, and a flow over that state
 * debounces the query and starts a search through the interactor. Results return to state after
 * already-linked entities are removed. Each new search disposes the previous subscription, so only
 * the latest request updates the screen. Choosing a result publishes an event that carries it, and
 * a failure clears the loading flag and shows an error geniebar. Typed queries only trigger
 * searches after onCreate has run.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create.search

import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.di.qualifier.NestedDialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.jira.SearchJiraEntitiesInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class JiraSearchEntityViewModel @Inject constructor(
    initialState: JiraSearchEntityState,
    selectedRelationType : EntityLinkingEntityRelationType,
    private val jiraEntityProjectType: JiraEntityProjectType,
    @NestedDialogFragmentGeniebar geniebarProvider: GeniebarProvider,
    private val searchJiraEntitiesInteractor: SearchJiraEntitiesInteractor,
    mapOfRelationTypeEntityIdOfLinkedEntities : Map<EntityLinkingEntityRelationType,List<String>>
) : StateGenieViewModel<JiraSearchEntityState, JiraSearchEntityViewModel.JiraSearchEntityEvent>(initialState), Initializer,
    GeniebarProvider by geniebarProvider {

    sealed class JiraSearchEntityEvent: Event {
        data class ReturnSelectedEntity(val entitySearchResult: JiraEntitySearchResult) : JiraSearchEntityEvent()
    }

    /**
     * Holds the running search so that a newer search or onCleared can dispose it.
     */
    private var searchDisposable: Disposable? = null

    // Entities already linked are hidden from the search results
    private val idsOfLinkedEntitiesForSelectedRelationType = when(jiraEntityProjectType){
        // Nothing is hidden when there is no project type.
        JiraEntityProjectType.None -> emptyList()
        // Only ids linked under the selected relation type are hidden, and a missing key hides
        // nothing.
        JiraEntityProjectType.JSWIssue -> mapOfRelationTypeEntityIdOfLinkedEntities[selectedRelationType] ?: emptyList()
        // Ids linked under any relation type are hidden.
        JiraEntityProjectType.JSDTicket -> mapOfRelationTypeEntityIdOfLinkedEntities.values.flatten()
    }

    override fun onCreate() {
        // distinctUntilChanged keeps state updates that leave the query unchanged from starting a
        // search, such as the loading flag or a new result list.
        state()
            .map { it.query }
            .distinctUntilChanged()
            .debounce { if (it.isBlank()) 0L else 250L }
            .onEach { searchIssues(it) }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        searchDisposable?.safeDispose()
    }

    fun onRefresh() {
        withState {
            // The current query runs again directly, skipping the debounce and the distinct check,
            // so an unchanged query still searches.
            searchIssues(it.query)
        }
    }

    fun onQueryChanged(query: String) {
        setState {
            copy(query = query)
        }
    }

    fun onSearchResultClicked(entityId: String) {
        withState {
            // If no current result has this id, for example because the list was replaced after
            // the tap, nothing is published.
            val selectedResult = it.listOfSearchResults.find { result ->
                result.id == entityId
            }
            if (selectedResult != null) {
                publish(JiraSearchEntityEvent.ReturnSelectedEntity(selectedResult))
            }
        }
    }

    private fun searchIssues(query: String) {
        searchDisposable?.safeDispose()
        searchDisposable = searchJiraEntitiesInteractor
            .execute(SearchJiraEntitiesInteractor.Params(query, jiraEntityProjectType))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loading flag is set when the subscription starts, after any earlier search
                // was disposed.
                setState { copy(ongoingRequest = true) }
            }
            .safeSubscribe(
                onSuccess = { resultList ->
                    val filteredResultList = resultList.filterNot { idsOfLinkedEntitiesForSelectedRelationType.contains(it.id) }
                    setState {
                        // The flag and the filtered list change in one state update, so the
                        // spinner clears exactly when the results appear.
                        copy(
                            ongoingRequest = false,
                            listOfSearchResults = filteredResultList
                        )
                    }
                },
                onError = { throwable ->
                    setState { copy(ongoingRequest = false) }
                    geniebar.show(GeniebarMessage.Error(throwable.localizedMessage))
                }
            )
    }
}
