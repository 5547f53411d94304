/*
 * Answers Moshi's adapter lookups with Kotshi JSON adapters for the app's remote response
 * entities, two interactor parameter classes, the domain models and one conference message class.
 * Moshi calls create with the requested type and its qualifier annotations. The type is reduced to
 * its raw class, any annotated request is declined, and the raw class is compared with one
 * supported class after another until one matches. A match constructs a fresh adapter, handing the
 * Moshi instance to adapters that take it so they can fetch adapters for their own property types,
 * which may lead Moshi back into this same factory. Nothing is stored between calls, so lookups
 * can arrive in any order, and an unmatched type yields null so Moshi can try its other factories.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.typeArgumentsOrFail

/**
 * An object because it has no fields: one shared instance can be added to any number of Moshi
 * builders, and since it holds no mutable state, concurrent create calls share nothing through it.
 * It takes part in lookups only after being added to a Moshi.Builder. Factories added there are
 * consulted in the order they were added, ahead of Moshi's built-in adapters, so an earlier
 * factory claiming the same class would answer instead of this one.
 */
object KotshiApplicationJsonAdapterFactory : JsonAdapter.Factory {
  /**
   * Moshi calls this when it has no cached adapter for a type and annotation set. Returning null
   * is the factory contract's way of saying the type is not handled here; Moshi then moves on to
   * the next factory and reports an error only if none answers. Moshi caches whatever is returned,
   * so on one Moshi instance this normally runs once per distinct request rather than once per
   * parse.
   */
  override fun create(
    type: Type,
    annotations: Set<out Annotation>,
    moshi: Moshi
  ): JsonAdapter<*>? {
    // Reduces the requested type to a Class so it can be compared with the class literals below. A
    // parameterized request such as ActionAsBulkResponse<Alert> becomes ActionAsBulkResponse,
    // while a plain class such as Alert comes back as itself. The original type is kept alongside,
    // because the generic branch still needs its arguments.
    val rawType = Types.getRawType(type)
    // A request that carries a qualifier annotation is meant for whatever adapter handles that
    // qualifier, so it is declined even when its raw class is listed below; an annotated Alert
    // property therefore never receives the plain Kotshi adapter from here. An unqualified call
    // such as moshi.adapter(Alert::class.java) arrives with an empty set and continues to the
    // class checks.
    if (annotations.isNotEmpty()) return null
    // Each check compares Class objects with ==, so only the exact class matches: a subclass or an
    // implemented interface of a listed class falls through every branch to null. The whole chain
    // is one expression whose value is returned. Because the branches yield differently typed
    // adapters, its type is JsonAdapter<*>?, and the caller of moshi.adapter receives it as the
    // type it asked for.
    return if (rawType == com.brinolix.opsgenie.data.remote.entity.AccountsResponse::class.java) {
      // The Moshi passed in is the one performing the lookup, so any adapters this one obtains for
      // its properties come from the same configuration, including this factory and whatever other
      // adapters are registered with it. If those are fetched while the adapter is being
      // constructed, further create calls run and finish before this call returns its result.
      com.brinolix.opsgenie.data.remote.entity.KotshiAccountsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.ActionAsBulkResponse::class.java) {
      // The only branch that uses type beyond its raw class. ActionAsBulkResponse is generic, so
      // its adapter is given the actual type arguments, for example [Alert] for a request of
      // ActionAsBulkResponse<Alert>. typeArgumentsOrFail fails for a bare class with no arguments,
      // so this type has to be requested in parameterized form. The <Any> argument only fills the
      // compile-time slot, since the real argument is known only at run time, from type.
      com.brinolix.opsgenie.data.remote.entity.KotshiActionAsBulkResponseJsonAdapter<Any>(moshi, type.typeArgumentsOrFail)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertAttachmentsResponse::class.java) {
      // The branches from here down to the WhoIsOnCallResponse check match classes from the remote
      // entity package. Like every branch except the generic one, they read only the raw class, so
      // type arguments on the request play no part in choosing or building the adapter.
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertAttachmentsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertListResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertListResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertLogsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertLogsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertNotesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertNotesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertRecipientsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertRecipientsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.AlertRecipientsResponse.Recipients::class.java) {
      // Recipients is a nested class with its own Class object, distinct from
      // AlertRecipientsResponse, so it needs its own branch; a request for the outer class never
      // returns this adapter. The adapter's name joins the outer and inner class names with an
      // underscore.
      com.brinolix.opsgenie.data.remote.entity.KotshiAlertRecipientsResponse_RecipientsJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.ConferenceCallsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiConferenceCallsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.CreateAlertResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiCreateAlertResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.DecryptedDataResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiDecryptedDataResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.EmailNotificationTemplatesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiEmailNotificationTemplatesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.EntityRelationTypesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiEntityRelationTypesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.EntityRelationsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiEntityRelationsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.EscalationListResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiEscalationListResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentAssignedResponseRolesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentAssignedResponseRolesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentAssociatedAlertsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentAssociatedAlertsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentChatChannelsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentChatChannelsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentListResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentListResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentResponderAlertsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentResponderAlertsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentResponderAlertsResponse.ResponderAlertsAlert::class.java) {
      // Built without Moshi: an adapter constructed with no arguments has no way to ask for
      // delegate adapters, so creating it never leads to a nested create call, and its behaviour
      // does not depend on what else is registered on the Moshi instance.
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentResponderAlertsResponse_ResponderAlertsAlertJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentRespondersResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentRespondersResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentResponseRolesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentResponseRolesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentStatusPageUpdatesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentStatusPageUpdatesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentTimelineEntryResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentTimelineResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentTimelineResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IncidentTimelineRightsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIncidentTimelineRightsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.IntervalRotationsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiIntervalRotationsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponseData::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiJiraEntitiesResponseDataJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.JiraEntitiesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiJiraEntitiesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponseData::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiJiraSearchIssuesResponseDataJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.JiraSearchIssuesResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiJiraSearchIssuesResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.ParticipantsInfoResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiParticipantsInfoResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.PostmortemAttachmentDownloadResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiPostmortemAttachmentDownloadResponseJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.PostmortemAttachmentsResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiPostmortemAttachmentsResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.QuietHoursResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiQuietHoursResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.RecipientsAutoCompleteResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiRecipientsAutoCompleteResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.SavedSearchResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiSavedSearchResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.data.remote.entity.WhoIsOnCallResponse::class.java) {
      com.brinolix.opsgenie.data.remote.entity.KotshiWhoIsOnCallResponseJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.interactor.alert.CreateAlertInteractor.Params::class.java) {
      com.brinolix.opsgenie.domain.interactor.alert.KotshiCreateAlertInteractor_ParamsJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.interactor.incident.CreateIncidentInteractor.Params::class.java) {
      com.brinolix.opsgenie.domain.interactor.incident.KotshiCreateIncidentInteractor_ParamsJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AccountInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAccountInfoJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.AffectedService::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAffectedServiceJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.AggregatedNotification::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAggregatedNotificationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.AlertIdentifier::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertIdentifierJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Alert::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AlertLog::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertLogJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AlertNote::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertNoteJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AlertNotification::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertNotificationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AlertRecipient::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAlertRecipientJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Announcement::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAnnouncementJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ApiIntegration::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiApiIntegrationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Attachment::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAttachmentJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Audience::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAudienceJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.AudienceTemplate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAudienceTemplateJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AuthenticationCodeInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAuthenticationCodeInfoJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.AuthenticationInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAuthenticationInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAutomationActionExecutionParameterJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.AutomationAction::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiAutomationActionJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.C4Migration::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiC4MigrationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ConferenceCallSetup::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiConferenceCallSetupJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.CustomerIdentifier::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiCustomerIdentifierJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.CustomerInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiCustomerInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.DashboardAlertData::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDashboardAlertDataJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.DashboardIncidentData::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDashboardIncidentDataJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.DashboardOnCallData::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDashboardOnCallDataJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.DateTime::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDateTimeJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.DecryptionRequestConfig::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDecryptionRequestConfigJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.DestinationGroup::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDestinationGroupJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Destination::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiDestinationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.EmailNotificationTemplate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiEmailNotificationTemplateJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelation::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiEntityLinkingEntityRelationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiEntityLinkingEntityRelationTypeJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Escalation::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiEscalationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Forwarding::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiForwardingJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ForwardingList::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiForwardingListJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IdNamePair::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIdNamePairJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.ImpactedServiceInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiImpactedServiceInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ImpactedService::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiImpactedServiceJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentAvailableAction::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentAvailableActionJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentChatChannel::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentChatChannelJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentIdentifier::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentIdentifierJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Incident::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentResponder::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentResponderJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentStatusPageEntryJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentStatusPageUpdateEntryJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentTemplateInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentTemplateInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentTemplate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentTemplateJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IncidentTimelineRights::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIncidentTimelineRightsJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Integration::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIntegrationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.InternalDetails::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiInternalDetailsJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IntervalPeriod::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIntervalPeriodJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.IntervalRotation::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiIntervalRotationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityAssignee::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityAssigneeJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityFields::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityFieldsJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntity::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityPriority::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityPriorityJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityProject::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityProjectJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntitySearchResult::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntitySearchResultJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntitySearchResultSection::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntitySearchResultSectionJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityStatusCategory::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityStatusCategoryJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityStatus::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityStatusJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.JiraEntityType::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiJiraEntityTypeJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Layer::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiLayerJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ListDestinationsAndRules::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiListDestinationsAndRulesJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.LocalUser::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiLocalUserJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.MassNotification::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiMassNotificationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.MobileAudienceTemplate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiMobileAudienceTemplateJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.MobileDestination::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiMobileDestinationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.MobileMenuListItem::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiMobileMenuListItemJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Mute::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiMuteJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.OnCallIntervalInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiOnCallIntervalInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.OnCallIntervalItem::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiOnCallIntervalItemJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.OnCallIntervalSchedule::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiOnCallIntervalScheduleJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.OnCall::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiOnCallJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.OnCallUser::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiOnCallUserJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.ParticipantInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiParticipantInfoJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Participant::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiParticipantJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ParticipantWrapper::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiParticipantWrapperJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Period::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPeriodJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemAttachmentInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemAttachmentInfoJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemICCSession::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemICCSessionJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemIncidentDetails::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemIncidentDetailsJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemOwner::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemOwnerJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.PostmortemTimelineId::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPostmortemTimelineIdJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Preference::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiPreferenceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.QuietHours::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiQuietHoursJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ReadOnlyMode::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiReadOnlyModeJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.RealmInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiRealmInfoJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Recipient::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiRecipientJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.RemoteAccount::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiRemoteAccountJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.ResponderAudience::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiResponderAudienceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ResponderTeam::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiResponderTeamJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.ResponderUser::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiResponderUserJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Rule::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiRuleJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.RuleTime::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiRuleTimeJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.SavedSearch::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiSavedSearchJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Schedule::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiScheduleJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ScheduleNotification::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiScheduleNotificationJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.ScheduleWithTime::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiScheduleWithTimeJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.SelectedPlan::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiSelectedPlanJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceAudience::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceAudienceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceAudienceRequest::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceAudienceRequestJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceAudienceResponders::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceAudienceRespondersJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceEvent::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceEventJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceEventUpdate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceEventUpdateJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Service::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceStatus::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceStatusJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.ServiceStatusUpdate::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiServiceStatusUpdateJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.StakeholderAudience::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiStakeholderAudienceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.Team::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTeamJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Time::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTimeJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.TimeRestriction::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTimeRestrictionJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.Timeline::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTimelineJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.TokenAtlassianCloud::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTokenAtlassianCloudJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.TokenWithCustomer::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTokenWithCustomerJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.TwilioVideoConferenceDetail::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiTwilioVideoConferenceDetailJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.UserInfo::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserInfoJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.UserInformation::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserInformationJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.User::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.UserList::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserListJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.UserMobileUIPreference::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserMobileUIPreferenceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.UserRight::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiUserRightJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.VideoConference::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiVideoConferenceJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.VideoConferenceSession::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiVideoConferenceSessionJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.VideoConferenceStatus::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiVideoConferenceStatusJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCallEntity::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallEntityJsonAdapter()
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCall::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCallNotify::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallNotifyJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCallParticipant::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallParticipantJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCallRule::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallRuleJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.domain.model.WhoIsOnCallSchedule::class.java) {
      com.brinolix.opsgenie.domain.model.KotshiWhoIsOnCallScheduleJsonAdapter(moshi)
    } else if (rawType == com.brinolix.opsgenie.ui.screens.main.conference.twilio.ConferenceDataMessage::class.java) {
      com.brinolix.opsgenie.ui.screens.main.conference.twilio.KotshiConferenceDataMessageJsonAdapter()
    } else {
      null
    }
  }
}
