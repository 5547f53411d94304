/*
 * Wraps a list of interval rotations, the domain model, as a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IntervalRotation

data class IntervalRotationsResponse(
    val intervalRotations: List<IntervalRotation>
)
