/*
 * Triggers an automation action on an alert: build turns Params into an
 * ExecuteAutomationActionRequest and passes it, with the action name, to the repository, returning
 * its Completable.
 */
package com.brinolix.opsgenie.domain.interactor.automation

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter
import com.brinolix.opsgenie.domain.model.ExecuteAutomationActionRequest
import com.brinolix.opsgenie.domain.repository.AutomationRepository
import javax.inject.Inject

class ExecuteAutomationActionInteractor @Inject constructor(
    private val automationRepository: AutomationRepository
) : CompletableInteractor<ExecuteAutomationActionInteractor.Params>(){
    override fun build(params: Params) = automationRepository.executeAutomationAction(
        params.action,
        ExecuteAutomationActionRequest(
            params.alertId, params.parameters.map {
            // Each execution parameter maps to one request parameter in list order; an empty list
            // yields a request with no parameters.
            ExecuteAutomationActionRequest.Companion.ExecuteAutomationActionParameter(it.name, it.valueType, it.values, it.values)
        }
        )
    )

    data class Params(val action: String, val alertId: String, val parameters: List<AutomationActionExecutionParameter>)
}
