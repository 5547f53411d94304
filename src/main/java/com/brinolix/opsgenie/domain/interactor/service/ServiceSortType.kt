/*
 * Lists the service list sort choices, each with a display description that
 * GetServiceListInteractor does not read.
 */
package com.brinolix.opsgenie.domain.interactor.service

enum class ServiceSortType(val description: String) {
    NameInAscOrder("Service name (ascending)"),
    NameInDescOrder("Service name (descending)"),
    StatusWithImpactedFirst("Status (impacted first)"),
    StatusWithHealthyFirst("Status (healthy first)")
}
