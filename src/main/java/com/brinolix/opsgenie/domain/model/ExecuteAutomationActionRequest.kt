/*
 * Request to run an automation action on one alert, carrying a list of named parameters.
 */
package com.brinolix.opsgenie.domain.model

data class ExecuteAutomationActionRequest(
    val alertId: String,
    val parameters: List<ExecuteAutomationActionRequest.Companion.ExecuteAutomationActionParameter>
) {
    companion object {
        /**
         * Nested inside the companion, so the parameters list refers to it through Companion.
         */
        data class ExecuteAutomationActionParameter(
            val name: String,
            val valueType: String,
            val values: List<String>,
            val value: List<String>
        ) {
        }
    }
}
