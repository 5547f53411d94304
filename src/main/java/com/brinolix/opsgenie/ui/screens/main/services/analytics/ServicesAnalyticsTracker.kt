/*
 * Declares the analytics calls for the services screens. Some methods record a screen or modal
 * being shown, and others record clicks, typing or an executed search, some with a service id,
 * incident id, query or sort choice. DefaultServicesAnalyticsTracker in this package implements
 * it.
 */
package com.brinolix.opsgenie.ui.screens.main.services.analytics

import com.brinolix.opsgenie.domain.interactor.service.ServiceSortType
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusMoreMenuAction

interface ServicesAnalyticsTracker {
    fun servicesScreen()
    fun clickedServiceItem(serviceId: String)
    fun clickedSearchIcon()
    fun typedSearchQuery(query: String)
    fun searchQueryExecuted(query: String, sortType: ServiceSortType)
    fun serviceListSortOptionsModal()
    fun clickedServiceSortButton(serviceSortType: ServiceSortType)
    fun serviceStatusScreen()
    fun clickedServiceWatchButton()
    fun clickedServiceUnwatchButton()
    fun clickedShowUpdatesButton()
    fun clickedCollapseUpdatesButton()
    fun clickedIncidentStatusItem(incidentId: String)
    fun incidentStatusScreen()
    fun incidentStatusActionsModal()
    fun clickedIncidentStatusAction(incidentStatusMoreMenuAction: IncidentStatusMoreMenuAction)
}
