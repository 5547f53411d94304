/*
 * Returns an Alert with its actions limited to what the user may perform.
 */
package com.brinolix.opsgenie.domain.util

import com.brinolix.opsgenie.domain.model.Alert

interface AlertActionFilter {
    fun filter(alert: Alert): Alert
}
