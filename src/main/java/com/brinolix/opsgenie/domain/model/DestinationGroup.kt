/*
 * Bundles a list of destinations under one shared method string.
 */
package com.brinolix.opsgenie.domain.model

data class DestinationGroup(val destinations: List<Destination>, val method: String)
