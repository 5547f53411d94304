/*
 * Ties each start screen to a display title and a stored string value.
 */
package com.brinolix.opsgenie.domain.model

enum class StartScreenOption(val title: String, val value:String) {
    Alerts("Alerts","alerts"), Incidents("Incidents", "incidents"), Dashboard("Dashboard", "dashboard");

    companion object {
        /**
         * Never returns null, because unknown values such as "home" fall back to Dashboard.
         */
        fun getType(value: String): StartScreenOption {
            return StartScreenOption.values().find {
                it.value == value
            }
                    ?: Dashboard
        }
    }
}
