/*
 * Models the service picker: services minus excluded IDs form the base list, from which selected
 * ones are looked up by ID and the rest are filtered by a case-insensitive name query.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.domain.model.toIdNamePair
import com.brinolix.stategenie.State

data class SelectServiceState(
    val allServices: List<ImpactedService> = emptyList(),
    val selectedServiceIds: List<String> = emptyList(),
    val excludedServiceIds: List<String> = emptyList(),
    val query: String = "",
    val isRefreshing: Boolean = false,
) : State {

    /**
     * Computed eagerly, unlike the lazy views below, so excluded services never appear in any
     * list.
     */
    private val allServicesFiltered = allServices.filter { !excludedServiceIds.contains(it.id) }

    private val allServicesMap by lazy {
        allServicesFiltered.associateBy { it.id }
    }

    private val queryFilteredItems by lazy {
        allServicesFiltered.filter {
            // An empty query matches every name.
            it.name.lowercase().contains(query.lowercase())
        }
    }

    val selectedServices by lazy {
        // Keeps selectedServiceIds order and drops unknown or excluded IDs, so [b, x] with only b
        // loaded yields [b].
        selectedServiceIds.mapNotNull { allServicesMap[it] }
    }

    val nonSelectedServices: List<IdNamePair> by lazy {
        queryFilteredItems.map { it.toIdNamePair() }.filter {
            !selectedServiceIds.contains(it.id)
        }
    }

    fun isDoneButtonEnabled() = selectedServiceIds.isNotEmpty()

    fun isExcludedServicesExhaustiveTextVisible() = allServicesFiltered.isEmpty() && !isRefreshing
}
