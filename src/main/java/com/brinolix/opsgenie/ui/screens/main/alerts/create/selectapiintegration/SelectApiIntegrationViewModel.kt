/*
 * Filters a fixed list of API integrations by the query held in screen state: onQueryChanged
 * writes the query, and the flow started in onCreate filters and stores the list, so onCreate must
 * run first.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SelectApiIntegrationViewModel @Inject constructor(
    initialState: SelectApiIntegrationState,
    listOfApiIntegrations: List<ApiIntegration>
) : StateGenieViewModel<SelectApiIntegrationState, SelectApiIntegrationViewModel.SelectApiIntegrationEvent>(
    initialState
), Initializer {

    sealed class SelectApiIntegrationEvent : Event

    private val listOfApiIntegrations = listOfApiIntegrations

    override fun onCreate() {
        // Mapping to the query and dropping repeats keeps the list write below from re-triggering
        // filtering.
        state()
            .map { it.query }
            .distinctUntilChanged()
            .debounce { if (it.isBlank()) 0L else 250L }
            .map { query ->
                if (query.isBlank()) {
                    listOfApiIntegrations
                } else {
                    // Case-insensitive substring match, so "web" matches "Webhook".
                    listOfApiIntegrations.filter { it.name.lowercase().contains(query.lowercase()) }
                }
            }
            .onEach { list -> setState { copy(apiIntegrations = list) } }
            .launchIn(viewModelScope)
    }

    fun onQueryChanged(query: String) {
        // The filtered list updates later through the flow in onCreate.
        setState { copy(query = query) }
    }
}
