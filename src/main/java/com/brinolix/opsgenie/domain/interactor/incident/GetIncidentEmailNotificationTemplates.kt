/*
 * Fetches the email notification templates for incidents straight from the repository, with no
 * parameters and no filtering or transformation.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIncidentEmailNotificationTemplates @Inject constructor(
        private val incidentRepository: IncidentRepository
) : SingleInteractor<None, List<EmailNotificationTemplate>>() {

    /**
     * None is the parameter type because the query needs no input; the repository Single is
     * returned as is.
     */
    override fun build(params: None): Single<List<EmailNotificationTemplate>> = incidentRepository.emailNotificationTemplates()

}
