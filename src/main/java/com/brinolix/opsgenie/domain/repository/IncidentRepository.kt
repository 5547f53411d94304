/*
 * Declares incident operations: creating, listing, reading and deleting incidents, editing their
 * fields, and managing responders, roles, impacted services, status page entries and linked
 * alerts. Edits that change the incident visibly return the updated Incident, while most
 * membership and property changes return a Completable that carries only success or an error.
 * Several members have default arguments, and these apply to every call made through this
 * interface.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Audience
import com.brinolix.opsgenie.domain.model.AudienceTemplate
import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.domain.model.ImpactedServiceInfo
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.brinolix.opsgenie.domain.model.IncidentChatChannel
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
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
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import kotlin.Pair

interface IncidentRepository {

    fun customerServices(): Single<ImpactedServiceInfo>

    /**
     * Every parameter has a default: priority "P3", enableHighestPriority true, and empty lists.
     * The audience default is evaluated on each call, so each call that omits it builds a new
     * Audience from a freshly generated random UUID string. Two such calls never share an audience
     * id.
     */
    fun createIncident(
        teamId: String? = null,
        message: String? = null,
        tags: List<String> = listOf(),
        description: String? = null,
        conferenceCallId: String? = null,
        priority: String = "P3",
        audience: Audience = Audience(UUID.randomUUID().toString()),
        audienceTemplate: MobileAudienceTemplate = MobileAudienceTemplate(),
        enableHighestPriority: Boolean = true,
        actions: List<String> = listOf(),
        impactedServiceIds: List<String> = listOf(),
        emailTemplateId: String? = null,
        incidentTemplateId: String? = null,
        incidentTemplateName: String? = null
    ): Single<Incident>

    /**
     * insertedAt has a default but comes before limit and filter, which have none. To omit it, the
     * caller must name the later arguments, for example incidentList(limit = 20, filter = f).
     */
    fun incidentList(
        insertedAt: String = "",
        limit: Int,
        filter: String
    ): Single<List<Incident>>

    /**
     * As in incidentList, omitting insertedAt forces savedSearchId to be passed by name.
     */
    fun incidentsFromSavedSearch(
        limit: Int,
        insertedAt: String = "",
        savedSearchId: String
    ): Single<List<Incident>>

    fun getStatusPageUpdates(
        incidentId: String,
        offset: String?,
        limit: Int
    ): Single<List<IncidentStatusPageUpdateEntry>>

    fun sendStatusPageUpdate(
        incidentId: String,
        message: String,
        description: String,
        notificationsEnabled: Boolean
    ): Single<IncidentStatusPageUpdateEntry>

    fun editIncidentStatusEntry(
        incidentId: String,
        entryId: String,
        message: String?,
        description: String?,
        entryType: IncidentStatusEntryType
    ): Single<IncidentStatusEditEntryResponse>

    fun getStatusPageEntry(incidentId: String): Single<IncidentStatusPageEntry>

    fun changeIncidentStatus(incidentId: String, action: String): Single<Incident>
    fun deleteIncident(incidentId: String): Completable
    fun incidentDetail(incidentIdentifier: IncidentIdentifier): Single<Incident>
    fun addResponder(incidentId: String, responderId: String, type: String): Completable
    fun responders(incidentId: String): Single<List<IncidentResponder>>
    /**
     * User ids and team ids go in separate lists, so one call can remove both kinds of responder.
     */
    fun removeResponders(incidentId: String, responderUserIds: List<String>, responderTeamIds: List<String>): Completable
    fun addStakeholder(incidentId: String, userId: String): Completable
    fun addTag(incidentId: String, tag: String): Single<Incident>
    fun updateMessage(incidentId: String, message: String): Single<Incident>
    /**
     * Each entry pairs a responder id with its IncidentResponderType, so users and teams can be
     * resolved in one call.
     */
    fun getResponderNames(responderIdTypePairs: List<Pair<String, IncidentResponderType>>): Single<List<IncidentResponder>>
    fun audienceTemplate(serviceId: String): Single<AudienceTemplate>
    fun getResponseRoles(): Single<List<IncidentResponseRole>>
    fun addResponseRoleToResponder(incidentId: String, responseRoleId: String, userId: String): Completable
    fun removeResponseRoleFromResponder(incidentId: String, responseRoleId: String, userId: String): Completable
    fun getAssignedResponseRoles(incidentId: String): Single<List<IncidentAssignedResponseRole>>
    fun incidentTemplates(startKey: String?, complete: Boolean): Single<IncidentTemplateInfo>
    fun responderAlerts(incidentId: String): Single<List<String>>
    fun emailNotificationTemplates(): Single<List<EmailNotificationTemplate>>
    /**
     * Pages with a Long key, not a String. The nullable Long returned with the alert ids has the
     * same type as startKey, which defaults to null.
     */
    fun associatedAlerts(incidentId: String, startKey: Long? = null): Single<Pair<List<String>, Long?>>
    fun chatChannels(incidentId: String): Single<List<IncidentChatChannel>>
    /**
     * Returns a String, and every method of IncidentTimelineRepository takes a token String as its
     * first argument.
     */
    fun getTimelineToken(incidentId: String): Single<String>
    fun getTimelineRights(incidentId: String): Single<IncidentTimelineRights>
    fun addExtraProperty(incidentId: String, extraPropertyKey: String, extraPropertyValue: String): Completable
    fun removeExtraProperty(incidentId: String, extraPropertyKey: String): Completable
    /**
     * Takes incidentId before priority, the opposite of AlertRepository.updatePriority. Both are
     * Strings, so a swapped call compiles.
     */
    fun updatePriority(incidentId: String, priority: String): Single<Incident>
    fun executeCustomAction(incidentId: String, action: String): Completable
    fun addImpactedServices(incidentId: String, idsOfServices: List<String>): Completable
    fun removeImpactedServices(incidentId: String, idsOfServices: List<String>): Completable
    fun updateImpactDates(
        incidentId: String,
        impactStartedAt: Long?,
        impactEndedAt: Long?,
        impactDetectedAt: Long?
    ): Completable
}
