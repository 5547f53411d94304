/*
 * Creates a new incident from a parameter bundle and returns it, filtered the same way as a status
 * change. Params supplies a default for every field, so a caller can set only what it knows. build
 * passes the fields to the repository and maps the created incident through the action filter.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Audience
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.MobileAudienceTemplate
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class CreateIncidentInteractor @Inject constructor(
    private val incidentRepository: IncidentRepository,
    private val incidentActionFilter: IncidentActionFilter
) : SingleInteractor<CreateIncidentInteractor.Params, Incident>() {

    override fun build(params: Params): Single<Incident> {
        // Arguments are positional, so their order must match the repository signature. Priority
        // is sent as its enum constant name, so the default P3 becomes the string "P3".
        return incidentRepository.createIncident(
            params.teamId,
            params.message,
            params.tags,
            params.description,
            params.conferenceCallId,
            params.priority.name,
            params.audience,
            params.audienceTemplate,
            params.enableHighestPriority,
            params.actions,
            params.impactedServiceIds,
            params.emailTemplateId,
            params.incidentTemplateId,
            params.incidentTemplateName
        ).map { incidentActionFilter.filter(it) }
    }

    /**
     * Defaults are evaluated per instance: each Params built without an audience gets a fresh
     * random id, so two otherwise default Params are not equal under data-class equality.
     */
    data class Params(
        val teamId: String? = null,
        val message: String? = null,
        val tags: List<String> = emptyList(),
        val description: String? = null,
        val conferenceCallId: String? = null,
        val details: Map<String, String>? = null,
        val priority: Priority = Priority.P3,
        val audience: Audience = Audience(UUID.randomUUID().toString()),//id is dummy
        val audienceTemplate: MobileAudienceTemplate = MobileAudienceTemplate(),
        val enableHighestPriority: Boolean = true,
        val actions: List<String> = emptyList(),
        val impactedServiceIds: List<String> = emptyList(),
        val emailTemplateId: String? = null,
        val incidentTemplateId: String? = null,
        val incidentTemplateName: String? = null
    )
}
