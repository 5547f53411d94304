/*
 * Adds a recipient as a responder to alerts. A recipient whose type matches an AlertResponderType
 * is converted and sent to AlertRepository.addResponder, and the result is filtered the same way
 * as acknowledgement. Any other type is logged and rejected with a generic localized error,
 * without a repository call.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertResponder
import com.brinolix.opsgenie.domain.model.AlertResponderType
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.filterActionsOfAlertsWithExceptions
import com.brinolix.opsgenie.util.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject

class AddResponderToAlertInteractor @Inject constructor(
    private val alertRepository: AlertRepository,
    private val resourceProvider: ResourceProvider,
    private val errorEventLogger: ErrorEventLogger,
    private val alertActionFilter: AlertActionFilter
) : SingleInteractor<AddResponderToAlertInteractor.Params, Pair<List<Alert>, List<OGException>>>() {
    override fun build(params: Params): Single<Pair<List<Alert>, List<OGException>>> {
        // Every recipient type that AlertResponderType can represent, taken from each enum
        // constant.
        val availableRecipientTypes = AlertResponderType.values().map { it.recipientType }
        val recipient = params.recipient

        return if (recipient.type in availableRecipientTypes) {
            // The non-null assertion is reached only after the membership check above; getType
            // turns the recipient type into the AlertResponderType passed to the repository.
            val alertResponder = AlertResponder(
                recipient.id,
                recipient.name,
                AlertResponderType.getType(recipient.type!!)
            )

            alertRepository.addResponder(params.alertIds, alertResponder)
                .filterActionsOfAlertsWithExceptions(alertActionFilter)
        } else {
            // A missing type is logged with an empty responderType value.
            errorEventLogger.logError(
                "Add Responder request tried with an invalid recipientType",
                mapOf("responderType" to (recipient.type?.value ?: ""))
            )
            // The Single fails instead of throwing, so subscribers get the error through onError.
            Single.error(OGException(resourceProvider.getString(R.string.an_error_occurred)))
        }
    }

    data class Params(val recipient: Recipient, val alertIds: List<String>)
}
