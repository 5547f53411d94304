/*
 * Wraps one QuietHours value so it can be read as a response.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.QuietHours

data class QuietHoursResponse (
        val quietHours: QuietHours
)
