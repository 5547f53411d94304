/*
 * Catalogs the timeline entry kinds the app knows, and pairs each one with the exact string that
 * identifies it and with the IncidentTimelineEntryGroup it falls under. Callers turn a raw string
 * into a constant through getType, which scans the constants in declaration order and falls back
 * to NONE, so an unrecognised string never throws.
 */
package com.brinolix.opsgenie.domain.model

enum class IncidentTimelineEntryType(val value: String, val group: IncidentTimelineEntryGroup) {

    /**
     * Fallback that getType returns for any string matching no value; the literal "none" also
     * resolves here.
     */
    NONE("none", IncidentTimelineEntryGroup.NONE),

    RESPONDER_ALERT_ACKED("ResponderAlertAcked", IncidentTimelineEntryGroup.RESPONDER_ALERT),
    RESPONDER_ALERT_ASSIGNED("ResponderAlertAssigned", IncidentTimelineEntryGroup.RESPONDER_ALERT),
    RESPONDER_ALERT_CLOSED("ResponderAlertClosed", IncidentTimelineEntryGroup.RESPONDER_ALERT),
    RESPONDER_ALERT_PRIORITY_CHANGED("ResponderAlertPriorityChanged", IncidentTimelineEntryGroup.RESPONDER_ALERT),
    RESPONDER_ALERT_UNACKED("ResponderAlertUnacked", IncidentTimelineEntryGroup.RESPONDER_ALERT),
    /**
     * Grouped with the responder alert events although its name lacks the RESPONDER_ALERT prefix,
     * so read the grouping from the second argument, not from the name.
     */
    CUSTOM_ALERT_ACTION("CustomAlertAction", IncidentTimelineEntryGroup.RESPONDER_ALERT),

    /**
     * Session events split into two groups: start and end go to ICC_SESSION_LIFECYCLE, while
     * invite, join and leave go to ICC_SESSION_DETAILS.
     */
    CONFERENCE_SESSION_ENDED("ConferenceSessionEnded", IncidentTimelineEntryGroup.ICC_SESSION_LIFECYCLE),
    CONFERENCE_SESSION_INVITED("ConferenceSessionInvited", IncidentTimelineEntryGroup.ICC_SESSION_DETAILS),
    /**
     * getType compares against this exact string, so the input "ConferenceSessionJoint" yields
     * CONFERENCE_SESSION_JOINED while "ConferenceSessionJoined" yields NONE.
     */
    CONFERENCE_SESSION_JOINED("ConferenceSessionJoint", IncidentTimelineEntryGroup.ICC_SESSION_DETAILS),
    CONFERENCE_SESSION_LEFT("ConferenceSessionLeft", IncidentTimelineEntryGroup.ICC_SESSION_DETAILS),
    CONFERENCE_SESSION_STARTED("ConferenceSessionStarted", IncidentTimelineEntryGroup.ICC_SESSION_LIFECYCLE),

    /**
     * Alert association changes belong to the INCIDENT group, not RESPONDER_ALERT.
     */
    ALERT_ASSOCIATED("AlertAssociated", IncidentTimelineEntryGroup.INCIDENT),
    ALERT_DISASSOCIATED("AlertDisassociated", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_CLOSED("IncidentClosed", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_CHAT_CHANNEL_CREATED("IncidentChatChannelCreated", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_CHAT_CHANNEL_UNLINKED("IncidentChatChannelUnlinked", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_DESCRIPTION_EDITED("IncidentDescriptionEdited", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_MESSAGE_EDITED("IncidentMessageEdited", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_NOTE_ADDED("IncidentNoteAdded", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_OPENED("IncidentOpened", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_REOPENED("IncidentReopened", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_PRIORITY_CHANGED("IncidentPriorityChanged", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_RESOLVED("IncidentResolved", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_RESPONDER_TEAM_ADDED("IncidentResponderTeamAdded", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_RESPONDER_TEAM_REMOVED("IncidentResponderTeamRemoved", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_RESPONDER_USER_ADDED("IncidentResponderUserAdded", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_RESPONDER_USER_REMOVED("IncidentResponderUserRemoved", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_ROLE_ASSIGNED("IncidentRoleAssigned", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_ROLE_UNASSIGNED("IncidentRoleUnassigned", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_STAKEHOLDER_ADDED("IncidentStakeholderAdded", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_TAGS_CHANGED("IncidentTagsChanged", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_IMPACTED_SERVICE_ADDED("IncidentImpactedServiceAdded", IncidentTimelineEntryGroup.INCIDENT),
    INCIDENT_IMPACTED_SERVICE_REMOVED("IncidentImpactedServiceRemoved", IncidentTimelineEntryGroup.INCIDENT),
    CUSTOM_INCIDENT_ACTION("CustomIncidentAction", IncidentTimelineEntryGroup.INCIDENT),

    /**
     * Both chat message kinds share one group, so any code keyed on the group treats them alike.
     */
    UNKNOWN_CHAT_MESSAGE("UnknownMessage", IncidentTimelineEntryGroup.CHAT_MESSAGE),
    SLACK_CHAT_MESSAGE("SlackMessage", IncidentTimelineEntryGroup.CHAT_MESSAGE),

    STAKEHOLDERS_UPDATED("StakeholdersUpdated", IncidentTimelineEntryGroup.STAKEHOLDER_UPDATE),

    OUTGOING_INTEGRATION_ACTION("OutgoingIntegrationAction", IncidentTimelineEntryGroup.INTEGRATION),

    CUSTOM_USER_ENTRY("CustomUserEntry", IncidentTimelineEntryGroup.CUSTOM);

    companion object {
        // Unknown values map to NONE.
        fun getType(value: String): IncidentTimelineEntryType {
            // Matching is exact and case-sensitive, so "incidentopened" gives NONE; values()
            // builds a fresh array, and each call scans it in order and returns the first match.
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
