/*
 * Enumerates screens and modals, giving each constant a fixed camel-case string in screenName. The
 * string is written out for each constant rather than built from the constant's name, so the two
 * often differ in prefix or suffix. The enum has no methods, so callers read screenName directly.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class AnalyticScreenType(
    val screenName: String
) {
    Splash("splash"),
    Main("main"),
    Login("login"),
    LoginEnterEmail("loginEnterEmail"),
    LoginEnterCustomerName("loginEnterCustomerName"),
    LoginEnterPassword("loginEnterPassword"),
    /**
     * The string says "SSOProvider" where the constant name says only "Provider".
     */
    LoginContinueWithProvider("loginContinueWithSSOProvider"),
    LoginContinueWithAccount("loginContinueWithAccount"),
    SelectRegionModal("selectRegionModal"),
    Schedules("myScheduleCalendarScreen"),
    Dashboard("dashboard"),
    /**
     * The string adds a "Modal" suffix that the constant name lacks, as AddForwarding and Mute
     * also do.
     */
    SwitchAccount("switchAccountModal"),
    /**
     * Alerts, AlertList and AlertsScreen are three separate constants with three different
     * strings, so each is reported on its own. Incidents, IncidentsScreen and IncidentList repeat
     * this pattern.
     */
    Alerts("alerts"),
    AlertList("alertList"),
    AlertsScreen("alertsScreen"),
    CreateAlertModal("createAlertModal"),
    CreateIncidentModal("createIncidentModal"),
    AlertDetail("alertDetail"),
    AlertDetailTab("alertDetailTab"),
    ActionsOfAlerts("actionsOfAlerts"),
    AlertActionsScreen("alertActionsScreen"),
    AlertNotes("alertNotes"),
    AlertLogs("alertLogs"),
    AlertRecipientStates("alertRecipientStates"),
    SelectResponder("selectResponder"),
    AddNote("addNote"),
    UpdateMessage("updateMessage"),
    ViewAttachment("viewAttachment"),
    ExecuteAutomationAction("executeAutomationAction"),
    AddTag("addTag"),
    CreateAlert("createAlert"),
    SelectApiIntegration("selectApiIntegration"),
    ExtraProperties("extraProperties"),
    Incidents("incidents"),
    IncidentsScreen("incidentsScreen"),
    IncidentList("incidentList"),
    IncidentDetail("incidentDetail"),
    IncidentAssociatedAlerts("incidentAssociatedAlerts"),
    IncidentDetailTab("incidentDetailTab"),
    ActionsOfIncident("actionsOfIncident"),
    IncidentActionsModal("incidentActionsModal"),
    IncidentListActionsScreen("incidentListActionsScreen"),
    IncidentTimelineAddEditEntry("incidentTimelineAddEditEntry"),
    IncidentTimelineFilterOptions("incidentTimelineFilterOptions"),
    RemoveResponder("removeResponder"),
    ICCSetup("iccSetup"),
    /**
     * Its string is "createRoom", without the "icc" prefix that ICCSetup, SelectICCRoom and
     * ICCSetupLoading carry in theirs.
     */
    CreateICCRoom("createRoom"),
    SelectICCRoom("iccSelectRoom"),
    ICCSetupLoading("iccSetupLoading"),
    VideoConference("videoConference"),
    Zoom("zoom"),
    CreateIncident("createIncident"),
    CreateIncidentOptionModal("createIncidentOptionModal"),
    /**
     * From here to Settings, many strings end in "Screen" though the constant name does not. For
     * example, Directory gives "directoryScreen" and WhoIsOnCall gives "whoIsOnCallScreen".
     */
    WhoIsOnCall("whoIsOnCallScreen"),
    WhoIsOnCallTab("whoIsOnCallTab"),
    AddOverride("addOverride"),
    AddOverrideSelectSchedule("addOverrideSelectSchedule"),
    AddOverrideSelectDate("addOverrideSelectDate"),
    AddOverrideSelectRotation("addOverrideSelectRotation"),
    Directory("directoryScreen"),
    MyProfile("myProfileScreen"),
    Profile("profileScreen"),
    NotificationRules("notificationRulesScreen"),
    ContactMethods("contactMethodsScreen"),
    Sounds("soundsScreen"),
    Forwardings("forwardingsScreen"),
    ForwardingTab("forwardingTab"),
    AddForwarding("addForwardingModal"),
    QuietHours("quietHoursScreen"),
    QuietHoursAddEditRange("quietHoursAddEditRange"),
    /**
     * The string adds a "mobile" prefix, giving "mobileServicesScreen".
     */
    ServicesScreen("mobileServicesScreen"),
    ServiceListSortOptionsModal("serviceListSortOptionsModal"),
    ServiceStatusScreen("serviceStatusScreen"),
    ServiceDetail("serviceDetail"),
    ServiceAddStatusUpdate("serviceAddStatusUpdate"),
    Announcements("announcementsScreen"),
    AnnouncementsDetail("announcementsDetailScreen"),
    Settings("settingsScreen"),
    SelectStartScreenModal("selectStartScreenModal"),
    AlertListOptionsScreen("alertListOptionsScreen"),
    IncidentListOptionsScreen("incidentListOptionsScreen"),
    SelectThemeModal("selectThemeModal"),
    Mute("muteModal"),
    IncidentTimings("incidentTimings"),
    IncidentStatusScreen("incidentStatusScreen"),
    IncidentStatusActionsModal("incidentStatusActionsModal"),
    IncidentStatusSendUpdate("incidentStatusSendUpdate"),
    IncidentExtraProperties("incidentExtraProperties"),
    IncidentAddEditExtraProperty("incidentExtraProperties"),
    IncidentResponders("incidentResponders"),
    PostmortemContainer("postmortemContainer"),
    PostmortemAttachment("postmortemAttachment"),
    PostmortemDetail("postmortemDetail"),
    PostmortemSummary("postmortemSummary"),
    PostmortemTimeline("postmortemTimeline"),
    EditSavedSearches("editSavedSearches"),
    ConferenceCallSetupListModal("conferenceCallSetupListModal"),
    AlertListActionsScreen("alertListActionsScreen"),
    /**
     * Database and ReadOnly below use the same strings as AnalyticObjectType.Database and
     * AnalyticSubjectType.ReadOnly. The enums are separate types, so only their strings compare
     * equal.
     */
    Database("database"),
    RuntimeStorage("runtimeStorage"),
    Unknown("unknown"),
    NotificationModal("notificationModal"),
    SideMenuDrawer("sideMenuDrawer"),
    ReadOnly("readOnly")
}
