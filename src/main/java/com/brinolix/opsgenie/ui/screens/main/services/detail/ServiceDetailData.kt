/*
 * Holds a service's name, its external and any-incidents flags, and its detail list items.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

internal data class ServiceDetailData(
    val serviceName: String,
    val isExternal: Boolean,
    val hasAnyIncidents: Boolean,
    val items: List<ServiceDetailItem>
)
