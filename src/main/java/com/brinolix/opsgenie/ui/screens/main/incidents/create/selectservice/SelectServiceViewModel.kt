/*
 * Loads the customer's services through an interactor and keeps them, with the selected service
 * ids and a search query, in an immutable state that changes only through setState copies.
 * onCreate starts the first load and onRefresh repeats it. Each load turns isRefreshing on at
 * subscription and off again on success or failure. Load errors are shown through the delegated
 * geniebar provider.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.incident.GetCustomerServicesInteractor
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.util.extentions.addIfNotExists
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import javax.inject.Inject

class SelectServiceViewModel @Inject constructor(
    initialState: SelectServiceState,
    private val customerServicesInteractor: GetCustomerServicesInteractor,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<SelectServiceState, Event>(initialState), Initializer,
    GeniebarProvider by geniebarProvider {

    override fun onCreate() {
        onRefresh()
    }

    fun onRefresh() {
        getServices()
    }

    private fun getServices() {
        // The subscription is added to compositeDisposable so it is disposed with the view model;
        // a null services list is stored as an empty list.
        compositeDisposable += customerServicesInteractor.execute(None)
            .doOnSubscribe { setState { copy(isRefreshing = true) } }
            .safeSubscribe({ impactedServiceInfo ->
                setState { copy(allServices = impactedServiceInfo.services ?: emptyList(), isRefreshing = false) }
            }) { throwable ->
                geniebar.show(GeniebarMessage.Error(throwable.localizedMessage))
                // Refreshing is cleared on failure too, so the indicator does not stay on after an
                // error.
                setState { copy(isRefreshing = false) }
            }
    }

    fun selectService(impactedServiceTemplate: IdNamePair) {
        setState {
            // The template id must be non-null, as `!!` throws otherwise; the predicate matches
            // existing entries equal to that id.
            copy(selectedServiceIds = selectedServiceIds.addIfNotExists(impactedServiceTemplate.id!!) { it == impactedServiceTemplate.id })
        }
    }

    fun removeService(serviceId: String) {
        setState {
            // Drops every entry equal to serviceId; an id not in the list leaves it unchanged.
            copy(selectedServiceIds = selectedServiceIds.filterNot { it == serviceId })
        }
    }

    fun setQuery(query: String) {
        setState { copy(query = query) }
    }

}
