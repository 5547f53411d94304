/*
 * Fetches one page of an alert's attachments from the alert repository and returns the attachments
 * paired with a nullable key.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.domain.repository.AlertRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAlertAttachmentsInteractor @Inject constructor(
        private val alertRepository: AlertRepository
) : SingleInteractor<GetAlertAttachmentsInteractor.Params, Pair<List<Attachment>, String?>>() {

    /**
     * lastKey defaults to null and is passed to the repository unchanged, along with the alert id.
     */
    data class Params(
            val alertId: String,
            val lastKey: String? = null
    )

    override fun build(params: Params): Single<Pair<List<Attachment>, String?>> {
        return alertRepository.alertAttachments(params.alertId, params.lastKey)
    }
}
