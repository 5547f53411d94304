/*
 * Converts one timeline entry response from the remote API into a typed domain entry, choosing the
 * subclass by the entry's type after a group-based fallback for untyped entries. map reads the
 * fields every entry shares (id, event time, group, hidden flag, title, actor name, last edit). A
 * single when over the resolved type then builds the matching entry and, for most types, an
 * attributes object filled from the untyped eventAttributes map. Timestamps go through parseDate,
 * which uses the two shared SimpleDateFormat instances under a lock on the singleton mapper.
 * List-valued attributes arrive as JSON strings and are decoded by the Moshi adapters held in
 * fields or, for impacted services, by org.json.
 */
package com.brinolix.opsgenie.domain.model.mappers

import com.brinolix.opsgenie.base.util.Mapper
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.data.remote.entity.IncidentTimelineEntryResponse
import com.brinolix.opsgenie.domain.model.IncidentChatType
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertAssociatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineAlertDisassociatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineChatChannelAttributes
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionEndedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionInvitedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionJoinedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionLeftEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineConferenceSessionStartedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomAlertActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomIncidentActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryEdit
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryTeam
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryType
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryUser
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineImpactedServiceRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelCreatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatChannelUnlinkedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentChatMessageEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentClosedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentDescriptionEditedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentMessageEditedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentNoteAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentOpenedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentPriorityChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentReopenedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResolvedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderTeamRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentResponderUserRemovedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleAssignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentRoleUnassignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentStakeholderAddedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineIncidentTagsChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineOutgoingIntegrationActionEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAckedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertAssignedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertClosedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertPriorityChangedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineResponderAlertUnackedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineStakeholdersUpdatedEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineUnknownEntry
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.util.moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray

/**
 * Injected as a singleton, so one instance with its formatters and adapters is shared by every
 * caller; any new mutable state added here needs the same guarding that parseDate gives the
 * formatters.
 */
@Singleton
class IncidentTimelineEntryMapper @Inject constructor() :
    Mapper<IncidentTimelineEntryResponse, IncidentTimelineEntry> {

    /**
     * SimpleDateFormat keeps parse state internally, so this instance is only touched inside the
     * synchronized block in parseDate. Locale.US keeps digits and separators fixed whatever the
     * device locale. No time zone is set, so parsing uses the default zone current when the mapper
     * is created, and the quoted 'Z' is matched as literal text rather than read as a zone.
     */
    private val formatterWithMilliseconds =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    /**
     * Fallback used only when the millisecond pattern throws, for example for an event string
     * ending in T10:00:00Z with no fractional part; same locale and zone rules as the formatter
     * above.
     */
    private val formatterWithoutMilliseconds =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)

    /**
     * Built once from the shared moshi instance so parseTeams does not recreate the adapter per
     * entry; the parameterized type is needed because a raw List class would lose the element
     * type.
     */
    private val teamAdapter: JsonAdapter<List<IncidentTimelineEntryTeam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IncidentTimelineEntryTeam::class.java))

    /**
     * Same as the team adapter but for the user list decoded by parseUsers.
     */
    private val userAdapter: JsonAdapter<List<IncidentTimelineEntryUser>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IncidentTimelineEntryUser::class.java))

    /**
     * Decodes a JSON array of strings; parseTags uses it for both the added and the removed tag
     * keys.
     */
    private val tagAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    /**
     * Each field shared by all entry types is read once up front and passed positionally to
     * whichever constructor the when picks, so the argument order (id, time, group, type, hidden,
     * actor, title, edit info) must match every entry constructor. A ParseException from the event
     * or edit time, or malformed JSON in a list attribute, is not caught here and escapes to the
     * caller.
     */
    override fun map(obj: IncidentTimelineEntryResponse): IncidentTimelineEntry {
        val timelineEntryResponse = obj

        val timelineEntryId = timelineEntryResponse.timelineEntryId
        // eventTime must match one of the two formatter patterns; otherwise parseDate throws and
        // the whole entry fails to map.
        val time = parseDate(timelineEntryResponse.eventTime)
        // The group is stored on the entry and is also what discoverRealTimelineEntryType consults
        // when the type is NONE.
        val group = timelineEntryResponse.group
        val typeArgument = timelineEntryResponse.type
        // The resolved type, not the raw one, drives the when below and is stored on the entry, so
        // an untyped entry in the chat message group becomes a chat message entry instead of an
        // unknown one.
        val type = discoverRealTimelineEntryType(group, typeArgument)
        // Passed through unchanged; the mapper does not filter hidden entries, so callers decide
        // whether to show them.
        val hidden = timelineEntryResponse.hidden
        // A null title becomes "-" so every entry carries non-null display text; descriptions of
        // note and custom user entries use the same fallback.
        val title = timelineEntryResponse.title ?: "-"
        // Null when the actor map has no "name" key or its value is not a String; the safe cast
        // does not throw.
        val actor = timelineEntryResponse.actor["name"] as? String
        val lastEdit = timelineEntryResponse.lastEdit

        // Edit info exists only when editTime is a String; a missing edit actor still yields edit
        // info, with a null editor.
        val lastEditTime = lastEdit["editTime"] as? String
        // Two safe casts: if "actor" is not a map, or its "name" is not a String, the editor is
        // null.
        val lastEditedBy = (lastEdit["actor"] as? Map<*, *>)?.get("name") as? String

        // The edit time gets the same parseDate shift as the event time, so the two are
        // comparable; an unparsable edit time throws like the event time.
        val lastEditedInfo = lastEditTime?.let { IncidentTimelineEntryEdit(parseDate(it), lastEditedBy) }

        // Values are read per branch; calling toString() on a missing key gives the text "null"
        // rather than failing, so absent attributes appear as that text in the built entries.
        val eventAttributes = timelineEntryResponse.eventAttributes

        // The when is used as a value with no else, so it covers every IncidentTimelineEntryType;
        // adding a type stops compilation here until a branch is added.
        val timelineEntry = when (type) {
            // NONE only reaches here when discoverRealTimelineEntryType found no better type, and
            // yields an entry holding just the shared fields.
            IncidentTimelineEntryType.NONE -> {
                IncidentTimelineUnknownEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                )
            }

            // The description is read from the response itself, not from eventAttributes, with "-"
            // when it is absent.
            IncidentTimelineEntryType.INCIDENT_NOTE_ADDED -> {
                IncidentTimelineIncidentNoteAddedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    timelineEntryResponse.description ?: "-",
                )
            }
            // Same shape as the note-added entry: the shared fields plus the response description
            // or "-".
            IncidentTimelineEntryType.CUSTOM_USER_ENTRY -> {
                IncidentTimelineCustomUserEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    timelineEntryResponse.description ?: "-",
                )
            }

            // Carries both versions of the description so the entry can show the change; each is
            // taken from eventAttributes as text.
            IncidentTimelineEntryType.INCIDENT_DESCRIPTION_EDITED -> {
                IncidentTimelineIncidentDescriptionEditedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentDescriptionEditedEntry.IncidentTimelineIncidentDescriptionEditedEntryEventAttributes(
                        eventAttributes["oldDescription"].toString(),
                        eventAttributes["newDescription"].toString(),
                    )
                )
            }

            // Tag lists arrive as JSON-encoded strings under two keys; a key that is missing or
            // not a String yields an empty list, so an entry with only additions has an empty
            // removed list. Example: addedTagsAsJson of ["db","api"] gives the list db, api.
            IncidentTimelineEntryType.INCIDENT_TAGS_CHANGED -> {
                IncidentTimelineIncidentTagsChangedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentTagsChangedEntry.IncidentTimelineIncidentTagsChangedEntryEventAttributes(
                        addedTags = parseTags("addedTagsAsJson", eventAttributes),
                        removedTags = parseTags("removedTagsAsJson", eventAttributes),
                    )
                )
            }

            // The acked, closed, unacked, associated and disassociated alert branches all read the
            // same three keys alertId, alertTinyId and alertMessage, in that constructor order.
            IncidentTimelineEntryType.RESPONDER_ALERT_ACKED -> {
                IncidentTimelineResponderAlertAckedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineResponderAlertAckedEntry.IncidentTimelineResponderAlertAckedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                    )
                )
            }

            // Adds the assignee's id, user name and full name after the three alert keys, in that
            // order.
            IncidentTimelineEntryType.RESPONDER_ALERT_ASSIGNED -> {
                IncidentTimelineResponderAlertAssignedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineResponderAlertAssignedEntry.IncidentTimelineResponderAlertAssignedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                        eventAttributes["assigneeId"].toString(),
                        eventAttributes["assigneeUserName"].toString(),
                        eventAttributes["assigneeFullName"].toString(),
                    )
                )
            }
            // Same three alert keys as the acked branch.
            IncidentTimelineEntryType.RESPONDER_ALERT_CLOSED -> {
                IncidentTimelineResponderAlertClosedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineResponderAlertClosedEntry.IncidentTimelineResponderAlertClosedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                    )
                )
            }

            // Both priorities go through Priority.getType; when it returns null, as for a missing
            // value turned into the text "null", P3 is used, so an entry lacking priorities shows
            // P3 to P3.
            IncidentTimelineEntryType.RESPONDER_ALERT_PRIORITY_CHANGED -> {
                IncidentTimelineResponderAlertPriorityChangedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineResponderAlertPriorityChangedEntry.IncidentTimelineResponderAlertPriorityChangedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                        Priority.getType(eventAttributes["oldPriority"].toString()) ?: Priority.P3,
                        Priority.getType(eventAttributes["newPriority"].toString()) ?: Priority.P3,
                    )
                )
            }
            // Same payload as the acked branch.
            IncidentTimelineEntryType.RESPONDER_ALERT_UNACKED -> {
                IncidentTimelineResponderAlertUnackedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineResponderAlertUnackedEntry.IncidentTimelineResponderAlertUnackedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                    )
                )
            }

            // Closed, opened, resolved and reopened entries carry no event attributes; only the
            // shared fields are kept.
            IncidentTimelineEntryType.INCIDENT_CLOSED -> {
                IncidentTimelineIncidentClosedEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            // Old and new message text as sent, each converted with toString.
            IncidentTimelineEntryType.INCIDENT_MESSAGE_EDITED -> {
                IncidentTimelineIncidentMessageEditedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentMessageEditedEntry.IncidentTimelineIncidentMessageEditedEntryEventAttributes(
                        eventAttributes["oldMessage"].toString(),
                        eventAttributes["newMessage"].toString(),
                    )
                )
            }

            IncidentTimelineEntryType.INCIDENT_OPENED -> {
                IncidentTimelineIncidentOpenedEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            IncidentTimelineEntryType.INCIDENT_RESOLVED -> {
                IncidentTimelineIncidentResolvedEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            IncidentTimelineEntryType.INCIDENT_REOPENED -> {
                IncidentTimelineIncidentReopenedEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            // Same P3 fallback as the alert priority branch, applied to the incident's old and new
            // priority.
            IncidentTimelineEntryType.INCIDENT_PRIORITY_CHANGED -> {
                IncidentTimelineIncidentPriorityChangedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentPriorityChangedEntry.IncidentTimelineIncidentPriorityChangedEntryEventAttributes(
                        Priority.getType(eventAttributes["oldPriority"].toString()) ?: Priority.P3,
                        Priority.getType(eventAttributes["newPriority"].toString()) ?: Priority.P3,
                    )
                )
            }

            // Added and removed team branches share parseTeams; the entry class alone tells
            // whether the decoded teams were added or removed.
            IncidentTimelineEntryType.INCIDENT_RESPONDER_TEAM_ADDED -> {
                IncidentTimelineIncidentResponderTeamAddedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentResponderTeamAddedEntry.IncidentTimelineIncidentResponderTeamAddedEntryEventAttributes(
                        parseTeams(eventAttributes)
                    )
                )
            }

            IncidentTimelineEntryType.INCIDENT_RESPONDER_TEAM_REMOVED -> {
                IncidentTimelineIncidentResponderTeamRemovedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentResponderTeamRemovedEntry.IncidentTimelineIncidentResponderTeamRemovedEntryEventAttributes(
                        parseTeams(eventAttributes)
                    )
                )
            }

            // Users come from usersAsJson through parseUsers; an absent key gives an empty list
            // rather than an error.
            IncidentTimelineEntryType.INCIDENT_RESPONDER_USER_ADDED -> {
                IncidentTimelineIncidentResponderUserAddedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentResponderUserAddedEntry.IncidentTimelineIncidentResponderUserAddedEntryEventAttributes(
                        parseUsers(eventAttributes)
                    )
                )
            }
            IncidentTimelineEntryType.INCIDENT_RESPONDER_USER_REMOVED -> {
                IncidentTimelineIncidentResponderUserRemovedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentResponderUserRemovedEntry.IncidentTimelineIncidentResponderUserRemovedEntryEventAttributes(
                        parseUsers(eventAttributes)
                    )
                )
            }

            // Assigned and unassigned role branches read the same four keys: role id and name,
            // then the affected user's id and name.
            IncidentTimelineEntryType.INCIDENT_ROLE_ASSIGNED -> {
                IncidentTimelineIncidentRoleAssignedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentRoleAssignedEntry.IncidentTimelineIncidentRoleAssignedEntryEventAttributes(
                        eventAttributes["roleId"].toString(),
                        eventAttributes["roleName"].toString(),
                        eventAttributes["affectedUserId"].toString(),
                        eventAttributes["affectedUserName"].toString(),
                    )
                )
            }

            IncidentTimelineEntryType.INCIDENT_ROLE_UNASSIGNED -> {
                IncidentTimelineIncidentRoleUnassignedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentRoleUnassignedEntry.IncidentTimelineIncidentRoleUnassignedEntryEventAttributes(
                        eventAttributes["roleId"].toString(),
                        eventAttributes["roleName"].toString(),
                        eventAttributes["affectedUserId"].toString(),
                        eventAttributes["affectedUserName"].toString(),
                    )
                )
            }

            // Both chat types build the same entry class; UNKNOWN_CHAT_MESSAGE is also what
            // discoverRealTimelineEntryType returns for untyped entries in the chat message group.
            // The chat type stored in the attributes comes from the "chatType" attribute, not from
            // the entry type, so an untyped entry can still carry a known chat type.
            IncidentTimelineEntryType.SLACK_CHAT_MESSAGE,
            IncidentTimelineEntryType.UNKNOWN_CHAT_MESSAGE,
            -> {
                IncidentTimelineIncidentChatMessageEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentChatMessageEntry.IncidentTimelineIncidentChatMessageEntryEventAttributes(
                        eventAttributes["message"].toString(),
                        IncidentChatType.getType(eventAttributes["chatType"].toString()),
                    )
                )
            }

            // Created and unlinked channel entries share parseChatChannelAttributes, which picks
            // Slack or unknown attributes from chatType.
            IncidentTimelineEntryType.INCIDENT_CHAT_CHANNEL_CREATED -> {
                IncidentTimelineIncidentChatChannelCreatedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    parseChatChannelAttributes(eventAttributes),
                )
            }

            IncidentTimelineEntryType.INCIDENT_CHAT_CHANNEL_UNLINKED -> {
                IncidentTimelineIncidentChatChannelUnlinkedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    parseChatChannelAttributes(eventAttributes),
                )
            }

            // Only the stakeholder user's id and full name are kept.
            IncidentTimelineEntryType.INCIDENT_STAKEHOLDER_ADDED -> {
                IncidentTimelineIncidentStakeholderAddedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineIncidentStakeholderAddedEntry.IncidentTimelineIncidentStakeholderAddedEntryEventAttributes(
                        eventAttributes["stakeholderUserId"].toString(),
                        eventAttributes["stakeholderUserFullName"].toString(),
                    )
                )
            }

            // Stores the update's message and description from eventAttributes, separate from the
            // response-level description used by note entries.
            IncidentTimelineEntryType.STAKEHOLDERS_UPDATED -> {
                IncidentTimelineStakeholdersUpdatedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineStakeholdersUpdatedEntry.IncidentTimelineStakeholdersUpdatedEntryEventAttributes(
                        eventAttributes["message"].toString(),
                        eventAttributes["description"].toString(),
                    )
                )
            }

            // Services are decoded from servicesAsJson by parseImpactedServices as id/name pairs;
            // a missing or non-String value yields an empty list, while malformed JSON throws.
            IncidentTimelineEntryType.INCIDENT_IMPACTED_SERVICE_ADDED -> {
                IncidentTimelineImpactedServiceAddedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineImpactedServiceAddedEntry.IncidentTimelineImpactedServiceAddedEntryEventAttributes(
                        parseImpactedServices(eventAttributes)
                    )
                )
            }
            IncidentTimelineEntryType.INCIDENT_IMPACTED_SERVICE_REMOVED -> {
                IncidentTimelineImpactedServiceRemovedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineImpactedServiceRemovedEntry.IncidentTimelineImpactedServiceRemovedEntryEventAttributes(
                        parseImpactedServices(eventAttributes)
                    )
                )
            }

            // Ended and started session branches keep room name then session id; joined and left
            // keep only the session id.
            IncidentTimelineEntryType.CONFERENCE_SESSION_ENDED -> {
                IncidentTimelineConferenceSessionEndedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineConferenceSessionEndedEntry.IncidentTimelineConferenceSessionEndedEntryEventAttributes(
                        eventAttributes["roomName"].toString(),
                        eventAttributes["sessionId"].toString(),
                    )
                )
            }

            // Invitation entries add the invitee's id and name after the session id.
            IncidentTimelineEntryType.CONFERENCE_SESSION_INVITED -> {
                IncidentTimelineConferenceSessionInvitedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineConferenceSessionInvitedEntry.IncidentTimelineConferenceSessionInvitedEntryEventAttributes(
                        eventAttributes["sessionId"].toString(),
                        eventAttributes["inviteeId"].toString(),
                        eventAttributes["inviteeName"].toString(),
                    )
                )
            }

            IncidentTimelineEntryType.CONFERENCE_SESSION_JOINED -> {
                IncidentTimelineConferenceSessionJoinedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineConferenceSessionJoinedEntry.IncidentTimelineConferenceSessionJoinedEntryEventAttributes(
                        eventAttributes["sessionId"].toString(),
                    )
                )
            }

            IncidentTimelineEntryType.CONFERENCE_SESSION_LEFT -> {
                IncidentTimelineConferenceSessionLeftEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineConferenceSessionLeftEntry.IncidentTimelineConferenceSessionLeftEntryEventAttributes(
                        eventAttributes["sessionId"].toString(),
                    )
                )
            }

            IncidentTimelineEntryType.CONFERENCE_SESSION_STARTED -> {
                IncidentTimelineConferenceSessionStartedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineConferenceSessionStartedEntry.IncidentTimelineConferenceSessionStartedEntryEventAttributes(
                        eventAttributes["roomName"].toString(),
                        eventAttributes["sessionId"].toString(),
                    )
                )
            }

            // Associated and disassociated alerts use the same three alert keys as the responder
            // alert branches.
            IncidentTimelineEntryType.ALERT_ASSOCIATED -> {
                IncidentTimelineAlertAssociatedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineAlertAssociatedEntry.IncidentTimelineAlertAssociatedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                    )
                )
            }
            IncidentTimelineEntryType.ALERT_DISASSOCIATED -> {
                IncidentTimelineAlertDisassociatedEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineAlertDisassociatedEntry.IncidentTimelineAlertDisassociatedEntryEventAttributes(
                        eventAttributes["alertId"].toString(),
                        eventAttributes["alertTinyId"].toString(),
                        eventAttributes["alertMessage"].toString(),
                    )
                )
            }

            // Custom alert and custom incident actions keep only the shared fields; their event
            // attributes are not read.
            IncidentTimelineEntryType.CUSTOM_ALERT_ACTION -> {
                IncidentTimelineCustomAlertActionEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            IncidentTimelineEntryType.CUSTOM_INCIDENT_ACTION -> {
                IncidentTimelineCustomIncidentActionEntry(timelineEntryId, time, group, type, hidden, actor, title, lastEditedInfo)
            }

            // failed is true only when the attribute's text equals "true" ignoring case, so a
            // missing key or any other value gives false. failReason stays null unless the value
            // is a String, while action and integrationType become text even when absent.
            IncidentTimelineEntryType.OUTGOING_INTEGRATION_ACTION -> {
                IncidentTimelineOutgoingIntegrationActionEntry(
                    timelineEntryId,
                    time,
                    group,
                    type,
                    hidden,
                    actor,
                    title,
                    lastEditedInfo,
                    IncidentTimelineOutgoingIntegrationActionEntry.IncidentTimelineOutgoingIntegrationActionEntryEventAttributes(
                        failed = eventAttributes["failed"].toString().toBoolean(),
                        failReason = eventAttributes["failReason"] as? String,
                        action = eventAttributes["action"].toString(),
                        integrationType = eventAttributes["integrationType"].toString(),
                    )
                )
            }
        }

        return timelineEntry.exhaustive
    }

    /**
     * The when is an expression with no else, so None and Slack are the only IncidentChatType
     * values; a new chat type will not compile until handled here.
     */
    private fun parseChatChannelAttributes(eventAttributes: Map<String, Any?>): IncidentTimelineChatChannelAttributes =
        when (IncidentChatType.getType(eventAttributes["chatType"].toString())) {
            // Maps to Unknown without reading the channel keys.
            IncidentChatType.None -> IncidentTimelineChatChannelAttributes.Unknown
            // Only this branch reads channelName, channelId and workspaceId, in that constructor
            // order.
            IncidentChatType.Slack -> IncidentTimelineChatChannelAttributes.SlackAttributes(
                eventAttributes["channelName"].toString(),
                eventAttributes["channelId"].toString(),
                eventAttributes["workspaceId"].toString(),
            )
        }

    /**
     * Parses the timestamp text and returns a Date moved by the default zone's offset. Worked
     * example with a default zone of UTC+2: an event string ending in T10:00:00Z is parsed as
     * 10:00 local, which is 08:00 UTC; the offset there is 7,200,000 ms, so the returned Date is
     * the instant 10:00 UTC, the same clock time the text shows.
     */
    private fun parseDate(dateAsString: String): Date {
        // The default zone is read on every call and its offset is taken at the parsed instant, so
        // daylight saving is applied per date.
        val timezone = TimeZone.getDefault()
        // Locking on the mapper serialises use of both formatters; as the class is a singleton,
        // concurrent map calls would otherwise share their mutable parse state.
        val date = synchronized(this) {
            try {
                // Tried first; a string without a fractional part fails at the '.' and throws
                // ParseException, which falls through to the second pattern.
                formatterWithMilliseconds.parse(dateAsString)
            } catch (e: ParseException) {
                // Not wrapped, so if this pattern also fails its ParseException leaves parseDate
                // and map.
                formatterWithoutMilliseconds.parse(dateAsString)
            }
        }

        // Offset in milliseconds, positive east of UTC; for a zone at UTC-5 it is -18,000,000,
        // which moves the instant five hours earlier.
        val offsetFromUTC = timezone.getOffset(date.time)
        return Date(date.time + offsetFromUTC)
    }

    /**
     * An absent or non-String teamsAsJson, or a JSON null literal, gives an empty list; malformed
     * JSON or objects that do not fit IncidentTimelineEntryTeam make the adapter throw, and that
     * is not caught.
     */
    private fun parseTeams(eventAttributes: Map<String, Any?>): List<IncidentTimelineEntryTeam> =
        (eventAttributes["teamsAsJson"] as? String)?.let { teamJson ->
            teamAdapter.fromJson(teamJson) ?: listOf()
        } ?: listOf()

    /**
     * Same rules as parseTeams, applied to usersAsJson and IncidentTimelineEntryUser.
     */
    private fun parseUsers(eventAttributes: Map<String, Any?>): List<IncidentTimelineEntryUser> =
        (eventAttributes["usersAsJson"] as? String)?.let { userJson ->
            userAdapter.fromJson(userJson) ?: listOf()
        } ?: listOf()

    /**
     * Takes the key as a parameter so one helper serves both addedTagsAsJson and
     * removedTagsAsJson; same empty-list and exception rules as parseTeams.
     */
    private fun parseTags(key: String, eventAttributes: Map<String, Any?>): List<String> =
        (eventAttributes[key] as? String)?.let { tagJson ->
            tagAdapter.fromJson(tagJson) ?: listOf()
        } ?: listOf()

    /**
     * Decoded with org.json rather than Moshi and returned as (id, name) pairs, id first. Example:
     * [{"id":"s1","name":"API"}] gives one pair ("s1", "API"); an empty array gives an empty list.
     */
    private fun parseImpactedServices(eventAttributes: Map<String, Any?>): List<Pair<String, String>> =
        (eventAttributes["servicesAsJson"] as? String)?.let { serviceJson ->
            val serviceList = mutableListOf<Pair<String, String>>()
            // Throws JSONException when the text is not a JSON array.
            val array = JSONArray(serviceJson)
            for (i in 0 until array.length()) {
                // Each element must be an object with "id" and "name"; getJSONObject and getString
                // throw JSONException otherwise, so one bad element fails the whole entry.
                val obj = array.getJSONObject(i)
                serviceList.add(Pair(obj.getString("id"), obj.getString("name")))
            }
            // Returns a copy typed as a read-only List rather than the mutable builder.
            serviceList.toList()
        } ?: listOf()

    /**
     * There are some timeline entries that can be understood by incident group.
     */
    private fun discoverRealTimelineEntryType(
        group: IncidentTimelineEntryGroup,
        type: IncidentTimelineEntryType
    ): IncidentTimelineEntryType {
        // Only a NONE type is reconsidered; any concrete type from the server is returned as is,
        // even if it disagrees with the group.
        return if (type == IncidentTimelineEntryType.NONE) {
            // Every group is listed without an else, so adding a group value forces a decision
            // here; only CHAT_MESSAGE yields a usable type, and the rest keep NONE and become
            // unknown entries in map.
            when (group) {
                IncidentTimelineEntryGroup.CHAT_MESSAGE -> IncidentTimelineEntryType.UNKNOWN_CHAT_MESSAGE
                IncidentTimelineEntryGroup.NONE,
                IncidentTimelineEntryGroup.CUSTOM,
                IncidentTimelineEntryGroup.INTEGRATION,
                IncidentTimelineEntryGroup.INCIDENT,
                IncidentTimelineEntryGroup.ICC_SESSION_LIFECYCLE,
                IncidentTimelineEntryGroup.ICC_SESSION_DETAILS,
                IncidentTimelineEntryGroup.RESPONDER_ALERT,
                IncidentTimelineEntryGroup.STAKEHOLDER_UPDATE -> IncidentTimelineEntryType.NONE
            }
        } else {
            type
        }
    }
}
