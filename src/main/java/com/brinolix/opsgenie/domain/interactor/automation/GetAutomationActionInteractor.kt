/*
 * Fetches an alert's automation action: build passes alertId and action from Params to the
 * repository and returns its Single unchanged.
 */
package com.brinolix.opsgenie.domain.interactor.automation

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.repository.AutomationRepository
import javax.inject.Inject

class GetAutomationActionInteractor @Inject constructor(
    private val automationRepository: AutomationRepository
) : SingleInteractor<GetAutomationActionInteractor.Params, AutomationAction>() {

    /**
     * Argument order here is alertId first, then action, the reverse of the execute interactor's
     * repository call.
     */
    override fun build(params: Params) = automationRepository.getAutomationAction(params.alertId, params.action)

    data class Params(val alertId: String, val action:String)
}
