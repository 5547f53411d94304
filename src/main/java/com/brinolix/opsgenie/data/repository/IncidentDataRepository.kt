/*
 * Adapts the authenticated Retrofit incident API to the domain IncidentRepository interface. Each
 * method turns its arguments into query values or a string-keyed map body, calls one IncidentApi
 * endpoint, and often maps the response wrapper down to the list or single field that callers
 * want. Bodies built from nullable arguments are passed through filterNotNullValues before
 * sending. The only state is the IncidentApi proxy, built once per instance, so the calls can be
 * made in any order; each returns an Rx Single or Completable that the caller subscribes to.
 */
package com.brinolix.opsgenie.data.repository

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.IncidentApi
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.domain.model.Audience
import com.brinolix.opsgenie.domain.model.AudienceTemplate
import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.domain.model.ImpactedServiceInfo
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.model.IncidentChatChannel
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentResponder
import com.brinolix.opsgenie.domain.model.IncidentResponderType
import com.brinolix.opsgenie.domain.model.IncidentResponseRole
import com.brinolix.opsgenie.domain.model.IncidentStatusEditEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentStatusEntryType
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.domain.model.IncidentTemplateInfo
import com.brinolix.opsgenie.domain.model.IncidentTimelineRights
import com.brinolix.opsgenie.domain.model.MobileAudienceTemplate
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

@AuthenticatedScope
@ContributesBinding(AuthScope::class)
class IncidentDataRepository @Inject constructor(@AuthenticatedRetrofit private val retrofit: Retrofit) :
    IncidentRepository {

    /**
     * Created once, when the repository is constructed. Every method goes through this proxy, so
     * changing the Retrofit binding changes all endpoints at once.
     */
    private val incidentApi: IncidentApi = retrofit.create(IncidentApi::class.java)


    override fun incidentList(insertedAt: String, limit: Int, filter: String): Single<List<Incident>> {
        // The filter argument is sent as the API's identifier parameter. Named arguments keep it
        // from being swapped with insertedAt, whose position differs from the function's own
        // parameter order.
        return incidentApi.incidentList(
            limit = limit,
            identifier = filter,
            insertedAt = insertedAt
        )
            .map { it.incidents ?: listOf() }
    }

    /**
     * The parameter order here (limit, insertedAt, savedSearchId) differs from incidentList. A
     * missing incidents field in the response becomes an empty list, so callers get an empty list
     * rather than a null.
     */
    override fun incidentsFromSavedSearch(limit: Int, insertedAt: String, savedSearchId: String): Single<List<Incident>> {
        return incidentApi.incidentsFromSavedSearch(
            limit = limit,
            insertedAt = insertedAt,
            savedSearchId = savedSearchId
        )
            .map { it.incidents ?: listOf() }
    }

    override fun incidentDetail(incidentIdentifier: IncidentIdentifier): Single<Incident> {
        // Chooses how the qualifier is sent, and the destructured when has to cover every
        // IncidentIdentifierType. A new enum value therefore fails to compile here until it is
        // handled. For example, TinyId with qualifier "42" sends qualifier "42" with
        // identifierType "tiny", while Id sends the qualifier with a null identifierType.
        val (identifier, identifierType) = when (incidentIdentifier.type) {
            IncidentIdentifierType.Id -> {
                incidentIdentifier.qualifier to null
            }
            IncidentIdentifierType.TinyId -> {
                incidentIdentifier.qualifier to "tiny"
            }
        }
        return incidentApi.incidentDetail(
            qualifier = identifier,
            identifierType = identifierType
        )
    }

    override fun responderAlerts(incidentId: String): Single<List<String>> {
        // Keeps only each alert's alertId and drops the rest of the alert data, keeping the
        // response's order.
        return incidentApi.responderAlerts(incidentId = incidentId)
            .map { response ->
                response.alerts.map { it.alertId }
            }
    }

    override fun removeResponders(
        incidentId: String,
        responderUserIds: List<String>,
        responderTeamIds: List<String>
    ): Completable {
        // Both keys are always sent, even when a list is empty. The map is typed non-null, so
        // there is no filtering step here.
        val body = mutableMapOf<String, Any>()
        body["responderUserIds"] = responderUserIds
        body["responderTeamIds"] = responderTeamIds
        return incidentApi.removeResponders(
            incidentId = incidentId,
            body = body
        )
    }

    override fun associatedAlerts(incidentId: String, startKey: Long?): Single<Pair<List<String>, Long?>> {
        // Returns one page of alert ids paired with the startKey from the response. Both come
        // straight from the response, so the pair's second value can be null.
        return incidentApi.associatedAlerts(
            incidentId = incidentId,
            startKey = startKey
        ).map {
            it.alertIds to it.startKey
        }
    }

    override fun changeIncidentStatus(incidentId: String, action: String): Single<Incident> {
        // The map is typed Any? only so it can go through filterNotNullValues. action is non-null,
        // so the single entry is always present.
        val body = mutableMapOf<String, Any?>()
        body["action"] = action
        return incidentApi.changeIncidentStatus(
            incidentId = incidentId,
            body = body.filterNotNullValues()
        )
    }

    override fun customerServices(): Single<ImpactedServiceInfo> {
        return incidentApi.customerServices()
    }

    override fun incidentTemplates(startKey: String?, complete: Boolean): Single<IncidentTemplateInfo> {
        return incidentApi.incidentTemplates(
            startKey = startKey,
            complete = complete
        )
    }

    override fun audienceTemplate(serviceId: String): Single<AudienceTemplate> {
        return incidentApi.audienceTemplate(
            serviceId = serviceId
        )
    }
    override fun emailNotificationTemplates(): Single<List<EmailNotificationTemplate>> {
        return incidentApi.emailNotificationTemplates()
            .map {
                it.templates
            }
    }


    override fun deleteIncident(incidentId: String): Completable {
        return incidentApi.deleteIncident(incidentId = incidentId)
    }

    override fun addTag(incidentId: String, tag: String): Single<Incident> {
        // A tag is added by sending the fixed action "add" together with the tag. Both values are
        // non-null.
        return incidentApi.addTag(incidentId, body = mutableMapOf<String, Any?>().apply {
            this["tag"] = tag
            this["action"] = "add"
        }.filterNotNullValues())
    }

    override fun addStakeholder(incidentId: String, userId: String): Completable {
        return incidentApi.addStakeholder(incidentId, body = mutableMapOf<String, Any?>().apply {
            this["stakeholderUserId"] = userId
        }.filterNotNullValues())
    }

    override fun addResponder(incidentId: String, responderId: String, type: String): Completable{
        // The responder type is sent as the raw string the caller passed, not converted from an
        // enum.
        return incidentApi.addResponder(incidentId, body = mutableMapOf<String, Any?>().apply {
            this["responderId"] = responderId
            this["responderType"] = type
        }.filterNotNullValues())
    }

    override fun responders(incidentId: String): Single<List<IncidentResponder>> {
        return incidentApi.responders(incidentId = incidentId)
            .map {
                it.responders
            }
    }

    override fun createIncident(
        teamId: String?,
        message: String?,
        tags: List<String>,
        description: String?,
        conferenceCallId: String?,
        priority: String,
        audience: Audience,
        audienceTemplate: MobileAudienceTemplate,
        enableHighestPriority: Boolean,
        actions: List<String>,
        impactedServiceIds: List<String>,
        emailTemplateId: String?,
        incidentTemplateId: String?,
        incidentTemplateName: String?
    ): Single<Incident> {
        // Nullable fields (teamId, message, description, conferenceCallId, emailTemplateId,
        // incidentTemplateId, incidentTemplateName) go through filterNotNullValues. The lists, the
        // boolean, priority and the audience objects are always put in, even when a list is empty.
        // The impacted service ids travel under the key "impactedServices", and audience and
        // audienceTemplate are added as objects for the Retrofit converter to serialize.
        val body = mutableMapOf<String, Any?>().apply {
            this["teamId"] = teamId
            this["message"] = message
            this["description"] = description
            this["enableHighestPriority"] = enableHighestPriority
            this["priority"] = priority
            this["actions"] = actions
            this["tags"] = tags
            this["impactedServices"] = impactedServiceIds
            this["conferenceCallId"] = conferenceCallId
            this["emailTemplateId"] = emailTemplateId
            this["audience"] = audience
            this["audienceTemplate"] = audienceTemplate
            this["incidentTemplateId"] = incidentTemplateId
            this["incidentTemplateName"] = incidentTemplateName
        }.filterNotNullValues()
        return incidentApi.createIncident(body = body)
    }

    override fun updatePriority(incidentId: String, priority: String): Single<Incident> {
        // priority is non-null, so the map is sent without filtering.
        val body = mutableMapOf<String, Any>().apply {
            this["priority"] = priority
        }
        return incidentApi.updatePriority(incidentId, body)
    }

    override fun updateMessage(incidentId: String, message: String): Single<Incident> {
        val body = mutableMapOf<String, Any>().apply {
            this["message"] = message
        }
        return incidentApi.updateMessage(incidentId, body)
    }

    override fun executeCustomAction(incidentId: String, action: String): Completable {
        val body = mutableMapOf<String, Any>().apply {
            // The action name goes under the key "customActionName" to the endpoint named
            // executeAction.
            put("customActionName", action)
        }
        return incidentApi.executeAction(incidentId, body)
    }

    override fun chatChannels(incidentId: String): Single<List<IncidentChatChannel>> {
        return incidentApi.chatChannels(incidentId = incidentId)
            .map {
                it.channels
            }
    }

    override fun addImpactedServices(
        incidentId: String,
        idsOfServices: List<String>
    ): Completable {
        // Adding and removing services send the same body shape. Only the endpoint called differs.
        return incidentApi.addImpactedServices(
            incidentId = incidentId,
            body = mapOf("impactedServices" to idsOfServices)
        )
    }


    override fun removeImpactedServices(
        incidentId: String,
        idsOfServices: List<String>
    ): Completable {
        return incidentApi.removeImpactedServices(
            incidentId = incidentId,
            body = mapOf("impactedServices" to idsOfServices)
        )
    }

    override fun updateImpactDates(
        incidentId: String,
        impactStartedAt: Long?,
        impactEndedAt: Long?,
        impactDetectedAt: Long?
    ): Completable {
        // The map keys differ from the parameter names: impactStartedAt goes as impactStartDate,
        // impactDetectedAt as impactDetectDate, and impactEndedAt as impactEndDate. Each value may
        // be null. For example, passing only a start time puts impactStartDate with a value and
        // the other two keys with null into filterNotNullValues.
        return incidentApi.updateImpactDates(
            incidentId = incidentId,
            body = mapOf(
                "impactStartDate" to impactStartedAt,
                "impactDetectDate" to impactDetectedAt,
                "impactEndDate" to impactEndedAt
            ).filterNotNullValues()
        )
    }

    override fun addExtraProperty(
        incidentId: String,
        extraPropertyKey: String,
        extraPropertyValue: String
    ): Completable {
        return incidentApi.addExtraProperty(
            incidentId = incidentId,
            body = mapOf("key" to extraPropertyKey, "value" to extraPropertyValue).filterNotNullValues()
        )
    }

    override fun removeExtraProperty(incidentId: String, extraPropertyKey: String): Completable {
        return incidentApi.removeExtraProperty(
            incidentId = incidentId,
            body = mapOf("key" to extraPropertyKey).filterNotNullValues()
        )
    }

    override fun getStatusPageEntry(incidentId: String): Single<IncidentStatusPageEntry> {
        return incidentApi.getStatusPageEntry(incidentId = incidentId)
    }

    override fun getStatusPageUpdates(
        incidentId: String,
        offset: String?,
        limit: Int
    ): Single<List<IncidentStatusPageUpdateEntry>> {
        // A null offset is passed on unchanged. The result is unwrapped to the statusPageEntries
        // list.
        return incidentApi.getStatusPageUpdates(
            incidentId = incidentId,
            offset = offset,
            limit = limit
        ).map {
            it.statusPageEntries
        }
    }

    override fun sendStatusPageUpdate(
        incidentId: String,
        message: String,
        description: String,
        notificationsEnabled: Boolean
    ): Single<IncidentStatusPageUpdateEntry> {
        // All three fields are always sent, and notificationsEnabled goes as a boolean rather than
        // a string.
        return incidentApi.sendStatusPageUpdate(
            incidentId = incidentId,
            body = mapOf(
                "message" to message,
                "description" to description,
                "notificationsEnabled" to notificationsEnabled
            )
        )
    }

    override fun editIncidentStatusEntry(
        incidentId: String,
        entryId: String,
        message: String?,
        description: String?,
        entryType: IncidentStatusEntryType
    ): Single<IncidentStatusEditEntryResponse> {
        // no need for api call if there is nothing to change
        if (message == null && description == null) {
            // With both fields null no request is made. The returned Single emits, on subscribe, a
            // response built locally: id is entryId, message and description are null, and the
            // fourth constructor argument is null.
            return Single.just(
                IncidentStatusEditEntryResponse(
                    id = entryId,
                    message = message,
                    description = description,
                    null

                )
            )
        }
        // Reached only when at least one of message or description is non-null. id and statusType,
        // taken from entryType.value, are always in the map. For example, message "x" with a null
        // description puts id, message "x", description null and statusType into
        // filterNotNullValues.
        return incidentApi.editIncidentStatusEntry(
            incidentId = incidentId,
            body = mapOf(
                "id" to entryId,
                "message" to message,
                "description" to description,
                "statusType" to entryType.value
            ).filterNotNullValues()
        )
    }

    override fun getResponseRoles(): Single<List<IncidentResponseRole>> {
        return incidentApi.getResponseRoles().map {
            it.responseRoleList
        }
    }

    override fun getAssignedResponseRoles(incidentId: String): Single<List<IncidentAssignedResponseRole>> {
        return incidentApi.getAssignedResponseRoles(incidentId).map {
            it.assignedResponseRoleList
        }
    }

    override fun addResponseRoleToResponder(
        incidentId: String,
        responseRoleId: String,
        userId: String
    ): Completable {
        // The arguments are passed by position, so their order (incidentId, responseRoleId,
        // userId) must stay matched to the IncidentApi declaration.
        return incidentApi.addResponseRoleToResponder(
            incidentId,
            responseRoleId,
            userId
        )
    }

    override fun removeResponseRoleFromResponder(
        incidentId: String,
        responseRoleId: String,
        userId: String
    ): Completable {
        return incidentApi.removeResponseRoleFromResponder(
            incidentId,
            responseRoleId,
            userId
        )
    }

    override fun getResponderNames(responderIdTypePairs: List<Pair<String, IncidentResponderType>>): Single<List<IncidentResponder>> {
        // Each pair becomes a map of id and the type's value, and the input order is kept.
        // Duplicates are not removed, and an empty input sends an empty responders list.
        val responders = responderIdTypePairs.map {
            mapOf("id" to it.first, "type" to it.second.value)
        }
        val body = mapOf("responders" to responders)
        return incidentApi.getResponderNames(body).map {
            it.responders
        }
    }

    override fun getTimelineRights(incidentId: String): Single<IncidentTimelineRights> {
        // Only the rights object is returned from the response wrapper.
        return incidentApi.getTimelineRights(incidentId).map {
            it.rights
        }
    }

    override fun getTimelineToken(incidentId: String): Single<String> {
        // Only the token string is returned from the response wrapper.
        return incidentApi.getTimelineToken(incidentId).map {
            it.token
        }
    }
}
