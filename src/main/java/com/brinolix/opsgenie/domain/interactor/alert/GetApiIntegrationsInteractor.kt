/*
 * Exposes the repository's API integration lookup as a single asynchronous result that needs no
 * input: callers pass None and receive one Integration.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Integration
import com.brinolix.opsgenie.domain.repository.AlertRepository
import io.reactivex.Single
import javax.inject.Inject

class GetApiIntegrationsInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : SingleInteractor<None, Integration>() {

    override fun build(params: None): Single<Integration> {
        return alertRepository.apiIntegrations()
    }
}
