/*
 * Describes one destination; only enabled is a var, so it can change in place.
 */
package com.brinolix.opsgenie.domain.model

data class Destination(
        var enabled: Boolean,
        val id: String,
        val to: String,
        val source: String?
)
