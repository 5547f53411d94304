/*
 * Pairs one day of the month with its list of layers.
 */
package com.brinolix.opsgenie.domain.model

data class Timeline(
    val dayOfMonth: Int,
    val layers: List<Layer>
)
