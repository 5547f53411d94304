/*
 * Names each permission a user can hold and pairs it with the string form used for it, so getType
 * can turn such a string back into a constant. Matching is on that string, never on the constant
 * name.
 */
package com.brinolix.opsgenie.domain.model

enum class UserRightType(val value: String) {
  AddForwarding("addForwarding"),
  EditForwardings("editForwardings"),
  AddScheduleOverride("addScheduleOverride"),
  AlertCreate("alertCreate"),
  AlertAttach("alertAttach"),
  AlertAttachmentDelete("alertAttachmentDelete"),
  AlertAddNote("alertAddNote"),
  AlertAck("alertAck"),
  AlertUnack("alertUnack"),
  AlertSnooze("alertSnooze"),
  AlertEscalateNext("alertEscalateNext"),
  AlertClose("alertClose"),
  AlertDelete("alertDelete"),
  AlertTakeOwnership("alertTakeOwnership"),
  AlertAssign("alertAssign"),
  AlertAddTeam("alertAddTeam"),
  AlertEditTags("alertEditTags"),
  AlertEditDetails("alertEditDetails"),
  AlertCustomAction("alertCustomAction"),
  AlertUpdatePriority("alertUpdatePriority"),
  AlertUpdateDescription("alertUpdateDescription"),
  AlertUpdateMessage("alertUpdateMessage"),
  AlertAddResponder("alertAddResponder"),
  AlertAckAll("alertAckAll"),
  AlertCloseAll("alertCloseAll"),
  DashboardSeeSchedules("dashboardSeeSchedules"),
  EditNotificationPreferences("editNotificationPreferences"),
  EditQuietHours("editQuietHours"),
  EditContacts("editContacts"),
  EditProfile("editProfile"),
  EditLoginEmail("editLoginEmail"),
  IncidentCreate("incidentCreate"),
  IncidentAddResponder("incidentAddResponder"),
  IncidentAddStakeholder("incidentAddStakeholder"),
  IncidentResolve("incidentResolve"),
  IncidentReopen("incidentReopen"),
  IncidentAssociateAlerts("incidentAssociateAlerts"),
  IncidentDissociateAlerts("incidentDissociateAlerts"),
  IncidentRemoveResponder("incidentRemoveResponder"),
  IncidentUpdatePriority("incidentUpdatePriority"),
  IncidentEditTags("incidentEditTags"),
  IncidentEditMessage("incidentEditMessage"),
  IncidentClose("incidentClose"),
  IncidentDelete("incidentDelete"),
  IncidentEditDetails("incidentEditDetails"),
  IncidentEditImpactTimes("incidentEditImpactTimes"),
  IncidentExecuteCustomAction("incidentExecuteCustomAction"),
  IncidentAssignResponseRoles("incidentAssignResponseRoles"),
  IncidentEditImpactedServices("incidentEditImpactedServices"),
  SeeAlerts("seeAlerts"),
  SeeAllAlerts("seeAllAlerts"),
  SeeAllIncidents("seeAllIncidents"),
  SeeServiceStatus("seeServiceStatus"),
  SendServiceStatusUpdate("sendServiceStatusUpdate"),
  /**
   * The string here puts alert before the verb, unlike the constant name, so a lookup for this
   * right must pass alertPerformAction.
   */
  PerformAlertAction("alertPerformAction"),
  PerformIncidentAction("performIncidentAction"),
  PlanHasIncidentRight("planHasIncidentRight"),
  WhoIsOnCallShowAll("whoIsOnCallShowAll"),
  AccessPublishedPostmortems("accessPublishedPostmortems"),
  AccessUnpublishedPostmortems("accessUnpublishedPostmortems");

  companion object {
    /**
     * Walks the constants in declaration order and returns the first whose value equals the
     * argument exactly. The comparison is case-sensitive, so alertack finds nothing. Every value
     * here is distinct, so at most one constant can match.
     */
    fun getType(value: String): UserRightType? {
      for (type in values()) {
        if (type.value == value) return type
      }
      // An unknown or empty string yields null, so callers must handle rights this enum does not
      // list.
      return null
    }
  }
}
