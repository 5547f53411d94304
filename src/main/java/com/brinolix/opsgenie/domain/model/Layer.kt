/*
 * Holds one schedule layer: an id and optional name, order, and periods.
 */
package com.brinolix.opsgenie.domain.model

data class Layer(
	val id: String,
	val name: String?,
	val order: Int?,
	val periods: List<Period>?
)
