/*
 * Enumerates subjects, each paired with a fixed camel-case string in subject. The constants mix UI
 * element kinds, data items and user actions.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class AnalyticSubjectType(
    val subject: String,
) {
    IncidentCommandCenter("incidentCommandCenter"),
    /**
     * Its string "alert" equals AnalyticObjectType.AlertEntity's title. AlertLogs and AlertNotes
     * below share strings with the like-named AnalyticScreenType constants.
     */
    Alert("alert"),
    AlertDetail("alertDetail"),
    Incident("incident"),
    IncidentTimeline("incidentTimeline"),
    /**
     * Button through Tab, plus Slider, name kinds of UI control rather than data.
     */
    Button("button"),
    TextView("textView"),
    TextField("textField"),
    Switch("switch"),
    Card("card"),
    Tab("tab"),
    NativeRenderer("nativeRenderer"),
    User("user"),
    AtlassianAccountId("atlassianAccountId"),
    AtlassianCloudId("atlassianCloudId"),
    JsmStatus("jsmStatus"),
    DashboardAlertButton("dashboardAlertButton"),
    DashboardIncidentButton("dashboardIncidentButton"),
    /**
     * SavedSearches and SavedSearch differ only by the plural, and so do their two strings.
     */
    SavedSearches("savedSearches"),
    ListItem("listItem"),
    SearchQuery("searchQuery"),
    AlertAction("alertAction"),
    IncidentAction("incidentAction"),
    Notification("notification"),
    NotificationAction("notificationAction"),
    ToggleNotificationPreference("toggleNotificationPreference"),
    ToggleNotificationRule("toggleNotificationRule"),
    ToggleQuietHours("toggleQuietHours"),
    Slider("slider"),
    Forwarding("forwarding"),
    Mute("mute"),
    UnMute("unMute"),
    SwitchAccount("switchAccount"),
    IccRoom("iccRoom"),
    UserInformation("userInformation"),
    Realm("realm"),
    Code("code"),
    Me("me"),
    AuthenticationType("authenticationType"),
    IsUserOnCallWithTime("isUserOnCallWithTime"),
    AlertCounts("alertCounts"),
    IncidentCounts("incidentCounts"),
    IncidentSavedSearches("incidentSavedSearches"),
    AlertSavedSearches("alertSavedSearches"),
    AlertLogs("alertLogs"),
    AlertNotes("alertNotes"),
    AlertRecipients("alertRecipients"),
    AlertAttachments("alertAttachments"),
    SavedSearch("savedSearch"),
    AddMobileDestination("addMobileDestination"),
    RegisterForRemoteNotifications("registerForRemoteNotifications"),
    IdToken("idToken"),
    Logout("logout"),
    ReadOnly("readOnly")
}
