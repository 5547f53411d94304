/*
 * Builds a create-alert request from optional parameters. Recipients are checked against the types
 * AlertResponderType knows and turned into AlertResponder objects, and any rejected types are
 * reported through the error logger before the repository is called. The alert the repository
 * returns goes through AlertActionFilter before it reaches the subscriber.
 */
package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertResponder
import com.brinolix.opsgenie.domain.model.AlertResponderType
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter

import io.reactivex.Single

import javax.inject.Inject

class CreateAlertInteractor @Inject constructor(private val alertRepository: AlertRepository,
                                                private val errorEventLogger: ErrorEventLogger,
                                                private val alertActionFilter: AlertActionFilter) : SingleInteractor<CreateAlertInteractor.Params, Alert>() {
    /**
     * Every field defaults to empty or null, so callers set only what the new alert needs.
     */
    data class Params(val tags: List<String> = emptyList(),
                      val actions: List<String> = emptyList(),
                      val recipients: List<Recipient> = emptyList(),
                      val extraProperties: Map<String, String> = emptyMap(),
                      val alias: String? = null,
                      val entity: String? = null,
                      val message: String? = null,
                      val description: String? = null,
                      val priority: Priority? = null,
                      val apiIntegration: ApiIntegration? = null)

    override fun build(params: Params): Single<Alert> {
        /**
         * A recipient is kept only when its type equals the recipientType of some
         * AlertResponderType value.
         */
        val allowedRecipientTypeNames = AlertResponderType.values().map { it.recipientType }
        val validRecipients = params.recipients.filter { allowedRecipientTypeNames.contains(it.type) }

        val filteredRecipents = validRecipients.map {
            AlertResponder(
                    it.id,
                    it.name,
                    AlertResponderType.getType(it.type!!)
            )
        }

        /**
         * The sizes differ only when recipients were dropped. For example, three recipients with
         * one unknown type give 2 != 3, and that type's name is logged; null types are written as
         * "null", and several types are joined by ", ". The request still goes ahead with the
         * remaining recipients.
         */
        if (filteredRecipents.size != params.recipients.size) {
            val restrictedTypes = params.recipients.filter {
                !allowedRecipientTypeNames.contains(it.type)
            }.joinToString {
                it.type?.name ?: "null"
            }
            errorEventLogger.logError(
                    "Create Alert request tried with invalid recipientTypes",
                    mapOf("invalidRecipientTypes" to restrictedTypes)
            )
        }

        /**
         * Priority reaches the repository as the enum name, and the API integration as its id;
         * each is null when unset.
         */
        val priority = params.priority?.name
        return alertRepository.createAlert(params.tags, params.actions, filteredRecipents, params.extraProperties,
                params.alias, params.entity, params.message, params.description, priority, params.apiIntegration?.id).map { alertActionFilter.filter(it) }
    }
}
