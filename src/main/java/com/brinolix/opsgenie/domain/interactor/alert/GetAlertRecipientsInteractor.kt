/*
 * Fetches the recipients of one alert as a single asynchronous result by handing the alert id from
 * its parameters straight to the alert repository, with no filtering or mapping.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.AlertRecipient
import com.brinolix.opsgenie.domain.repository.AlertRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAlertRecipientsInteractor @Inject constructor(
    private val alertRepository: AlertRepository
) : SingleInteractor<GetAlertRecipientsInteractor.Params, List<AlertRecipient>>() {

    override fun build(params: Params): Single<List<AlertRecipient>> {
        return alertRepository.alertRecipients(params.alertId)
    }

    data class Params(val alertId: String)

}
