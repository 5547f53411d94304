/*
 * Builds the request URLs, and the login form data, that the app sends to its backend. Most public
 * methods start a UrlActionParameterCreator, add named query parameters, and pass it to buildUrl.
 * Some values go through EncodeDecodeUtil.encode and others are appended exactly as given.
 * buildUrl puts the API base URL and a path in front, then appends the app-version and OS-version
 * parameters that the static initializer computes once when the class loads. Bulk variants join
 * alert ids with commas through alertsToCommaSeparatedAlertIdString and add isBulk=true. The only
 * mutable static state is the lazily created headers map.
 */
package com.brinolix.opsgenie.action.request.constants;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertCreateRequest;
import com.brinolix.opsgenie.beans.schedule.ScheduleTimelineRequest;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallParams;
import com.brinolix.opsgenie.beans.user.MigrateAndroidNotificationSoundsRequest;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.EncodeDecodeUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.view.alert.alertCreate.TokenName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds static helpers only and is never instantiated. Each URL-building method returns a new
 * string, so callers share no builder between requests.
 */
public class ParameterHelper {
    public static final String TAG = "ParameterHelper";

    public static final String ID = "id";
    public static final String MOBILE = "mobile";
    public static final String TRUE = "true";

    private static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    public static final String COUNT = "count";

    private static final String SCHEDULE_ID = "scheduleId";

    public static final String TAGS = "tags";

    private static final String FILTER = "filter";
    public static final String FILTER_ALL = "All";
    public static final String FILTER_CLOSED = "closed";
    public static final String FILTER_UNACKED = "unacked";
    public static final String FILTER_OPEN = "open";
    public static final String FILTER_NOT_SEEN = "notseen";
    public static final String FILTER_SAVED_SEARCH = "savedSearchAlerts";

    private static final String SAVED_SEARCH_ID = "savedSearchId";

    private static final String ALERT_ID = "alertId";
    private static final String TINY_ID = "tinyId";
    public static final String USER_ID = "userId";
    private static final String MINUTES= "minutes";
    private static final String NOTIFY_NAME = "notify";
    private static final String NOTE = "note";

    private static final String NOTIFY_TYPE = "type";

    private static final String OWNER_NAME = "ownerName";
    private static final String OWNER_FULL_NAME = "ownerFullName";

    private static final String RECIPIENT_NAME = "recipientName";
    public static final String TEAM_NAME = "teamName";

    private static final String INSERTED_AT = "insertedAt";
    private static final String LAST_KEY = "lastKey";

    private static final String ESCALATION_ID = "escalationId";

    private static final String TOKEN = "token";
    private static final String LOGIN = "login";
    private static final String REMEMBER = "remember";
    private static final String ON = "on";

    private static final String DEVICE_NAME = "deviceName";
    private static final String DEVICE_PLATFORM = "devicePlatform";
    private static final String DEVICE_PUSH_TOKEN = "devicePushToken";
    private static final String DEVICE_OS = "deviceOs";
    private static final String APP_VERSION = "_appVersion";
    private static final String OS_VERSION = "_osVersion";

    private static final String ALERT_CREATE_MESSAGE = "message";
    private static final String ALERT_CREATE_TEAMS = "teams";
    private static final String ALERT_CREATE_RECIPIENTS  = "recipients";
    private static final String ALERT_CREATE_TAGS = "tags";
    private static final String ALERT_CREATE_API_INTEGRATION_ID = "apiIntegrationId";
    private static final String ALERT_CREATE_ALIAS = "alias";
    private static final String ALERT_CREATE_DESCRIPTION = "description";
    private static final String ALERT_CREATE_ENTITY = "entity";
    private static final String ALERT_CREATE_ACTIONS = "actions";
    private static final String ALERT_CREATE_DETAILS = "details.";

    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";

    public static final String ENABLED = "enabled";
    public static final String PREFERENCE_ID = "preferenceId";
    public static final String RULE_ID = "ruleId";
    private static final String SHOW_ALL = "showAll";

    private static final String IS_BULK = "isBulk";

    public static final String TO_USER = "toUser";
    private static final String START_HOUR = "startHour";
    private static final String START_MINUTE = "startMinute";
    private static final String START_DAY = "startDay";
    private static final String START_MONTH = "startMonth";
    private static final String START_YEAR = "startYear";

    private static final String END_HOUR = "endHour";
    private static final String END_MINUTE = "endMinute";
    private static final String END_DAY = "endDay";
    private static final String END_MONTH = "endMonth";
    private static final String END_YEAR = "endYear";

    public static final String FORWARDING_ID = "forwardingId";

    public static final String DESTINATION_ID = "destinationId";
    public static final String SOUND = "sound";
    public static final String CLOSE_ALL = "closeAll";
    public static final String ACKNOWLEDGE_ALL = "acknowledgeAll";

    public static final String CONTACT_ID = "contactId";

    private static final String ALERT_ACTION = "alertAction";
    private static final String ACTION_SOURCE = "actionSource";

    private static final String LIMIT = "limit";
    /**
     * Page sizes are stored as strings because addParam takes string values. Alert lists ask for
     * 10 items per page; destination, rule and forwarding lists ask for 25.
     */
    private static final String DEFAULT_ALERT_LIST_PAGE_SIZE_STRING = Integer.toString(10);
    private static final String DEFAULT_USER_LIST_PAGE_SIZE_STRING = "";
    private static final String DESTINATION_AND_RULES_LIST_PAGE_SIZE_STRING = Integer.toString(25);
    private static final String FORWARDINGS_PAGE_SIZE_STRING = Integer.toString(25);

    /**
     * These two values are filled once by the static block below and then appended to every URL
     * that goes through buildUrl.
     */
    private static final String APP_VERSION_VALUE;
    private static final String OS_VERSION_VALUE;

    static {
        // If the package lookup throws, the exception is logged and the version keeps this initial
        // value, so class loading still succeeds and the parameter is still sent.
        String app_version = "";
        try {
            // Runs during class initialization, so it relies on OpsGenieApplication.getContext()
            // returning a usable context the first time any member of this class is touched.
            PackageInfo packageInfo = OpsGenieApplication.getContext().getPackageManager().getPackageInfo(OpsGenieApplication.getContext().getPackageName(), 0);
            app_version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorUtil.logException(TAG, "Can not get application version", e);
        }
        // For example, a versionName of "3.2" gives "Android_3.2".
        APP_VERSION_VALUE = "Android_" + app_version;
        // Joins the application's OS constant and the platform release with an underscore, so a
        // release of "13" gives the OS constant followed by "_13".
        OS_VERSION_VALUE = OpsGenieApplication.OS + "_" + Build.VERSION.RELEASE;
    }

    /**
     * Created on the first getHeaders call and reused after that; it stays null until then.
     */
    private static Map<String, String> headers;

    /**
     * Accumulates a query string that always begins with "?". Values are appended verbatim, so any
     * encoding must happen before addParam is called. For example,
     * addParam("a","1").addParam("b",null) builds "?a=1&b=".
     */
    private static class UrlActionParameterCreator {
        /**
         * Starts false, so the first parameter is written straight after "?" and each later one is
         * preceded by "&".
         */
        private boolean hasParameterBefore;
        private final StringBuilder builder;

        public UrlActionParameterCreator() {
            builder = new StringBuilder();
            // The "?" is written even when no parameter follows. buildCommonParams always adds two
            // parameters, so URLs built through buildUrl never end in a bare "?".
            builder.append("?");
        }

        /**
         * Returns this same instance so calls can be chained. Adding the same name twice writes it
         * twice, because nothing is deduplicated.
         */
        public UrlActionParameterCreator addParam(String paramName, String value) {
            if (hasParameterBefore) {
                builder.append("&");
            } else {
                hasParameterBefore = true;
            }
            builder.append(paramName)
                    .append("=")
                    .append(value == null ? "" : value);
            return this;
        }

        /**
         * Returns the text built so far without resetting it. Later addParam calls keep appending
         * to the same builder.
         */
        public String build() {
            return builder.toString();
        }
    }

    /**
     * Skips buildUrl and uses the base URL without the API segment, so this URL gets no query
     * string and no version parameters. The credentials travel separately in createLoginParams'
     * map.
     */
    public static String createLoginParamsUrl() {
        return UrlHelper.getBaseAppUrlWithoutApi() + "/auth/signIn";
    }

    /**
     * The username is encoded because it is user-typed text placed directly into the query.
     */
    public static String createGetMobileLoginMethodUrl(String username) {
        UrlActionParameterCreator parameters = new UrlActionParameterCreator()
                .addParam(ParameterHelper.USERNAME, EncodeDecodeUtil.encode(username));

        return buildUrl("/mobileAuth/authType", parameters);
    }

    /**
     * Builds a post body rather than a URL, and its values are not encoded here. The login,
     * password and mobile keys are always present. The token key is added only when loginWithToken
     * is true, and remember=on only when shouldRememberMe is true; otherwise those keys are absent
     * rather than set to false.
     */
    public static Map<String, String> createLoginParams(String username, String password, boolean loginWithToken, boolean shouldRememberMe) {
        Map<String, String> postData = new HashMap<String, String>();

        postData.put(ParameterHelper.LOGIN, username);
        postData.put(ParameterHelper.PASSWORD, password);
        postData.put(ParameterHelper.MOBILE, ParameterHelper.TRUE);
        if (loginWithToken) {
            postData.put(ParameterHelper.TOKEN, ParameterHelper.TRUE);
        }

        if (shouldRememberMe) {
            postData.put(ParameterHelper.REMEMBER, ParameterHelper.ON);
        }

        return postData;
    }

    /**
     * Like the login URL, this uses the base URL without the API segment and carries no
     * parameters.
     */
    public static String createLogoutParams() {
        return UrlHelper.getBaseAppUrlWithoutApi() + "/auth/logout";
    }

    /**
     * Each of the four device fields is encoded because it can contain free text. The parameter
     * order follows the argument order.
     */
    public static String createAddMobileDestinationParams(String deviceName, String devicePlatform, String devicePushToken, String deviceOs) {
        return buildUrl("/user/addMobileDestination",
                new UrlActionParameterCreator()
                        .addParam(ParameterHelper.DEVICE_NAME, EncodeDecodeUtil.encode(deviceName))
                        .addParam(ParameterHelper.DEVICE_PLATFORM, EncodeDecodeUtil.encode(devicePlatform))
                        .addParam(ParameterHelper.DEVICE_PUSH_TOKEN, EncodeDecodeUtil.encode(devicePushToken))
                        .addParam(ParameterHelper.DEVICE_OS, EncodeDecodeUtil.encode(deviceOs))
        );
    }

    /**
     * insertedAt and filter are appended unencoded, and a null for either gives an empty value.
     * The limit is fixed at the alert page size of 10.
     */
    public static String createListAlertsParameters(String insertedAt, String filter) {
        return buildUrl("/alert/list",
                new UrlActionParameterCreator()
                        .addParam(INSERTED_AT, insertedAt)
                        .addParam(FILTER, filter)
                        .addParam(LIMIT, DEFAULT_ALERT_LIST_PAGE_SIZE_STRING)
        );
    }

    /**
     * Uses the same page-size and unencoded insertedAt handling as the plain alert list, but sends
     * the saved search id to the search path instead of a filter.
     */
    public static String createSavedSearchListAlertsParameters(String insertedAt, String savedSearchId) {
        return buildUrl("/alert/search",
                new UrlActionParameterCreator()
                        .addParam(ParameterHelper.INSERTED_AT, insertedAt)
                        .addParam(ParameterHelper.SAVED_SEARCH_ID, savedSearchId)
                        .addParam(LIMIT, DEFAULT_ALERT_LIST_PAGE_SIZE_STRING)
        );
    }

    public static String createListSavedSearchesParameters() {
        return buildUrl("/alert/savedSearch/list", new UrlActionParameterCreator());
    }

    public static String createDashboardParameters() {
        return buildUrl("/dashboard/index", new UrlActionParameterCreator());
    }

    public static String createDashboardOnCallParameters() {
        return buildUrl("/schedule/isUserOnCall", new UrlActionParameterCreator());
    }

    /**
     * The showAll value is converted with String.valueOf, so it is sent as its string form, for
     * example "true" or "false".
     */
    public static String createWhoIsOnCallParameters(WhoIsOnCallParams requestedWith) {
        return buildUrl("/schedule/whoIsOnCall",
                new UrlActionParameterCreator()
                        .addParam(SHOW_ALL, String.valueOf(requestedWith.getShowAll()))
        );
    }

    /**
     * onCallTime is sent under the count parameter name.
     */
    public static String createTakeOnCallParameters(String scheduleId, int onCallTime) {
        return buildUrl("/schedule/addOverrideForHours",
                new UrlActionParameterCreator()
                        .addParam(SCHEDULE_ID, scheduleId)
                        .addParam(COUNT, Integer.toString(onCallTime))
        );
    }

    public static String createAddScheduleOverrideParameters() {
        return buildUrl("/schedule/addOverride", new UrlActionParameterCreator());
    }

    public static String createQuietHoursWithDetailsParameters() {
        return buildUrl("/user/quietHoursWithDetails", new UrlActionParameterCreator());
    }

    public static String createTakeOwnershipParameters(String alertId) {
        return buildUrl("/alert/takeOwnership", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
        );
    }

    /**
     * Sends every alert's id as one comma-joined alertId value, plus isBulk=true, to the same path
     * as the single-alert variant.
     */
    public static String createBulkTakeOwnershipParameters(List<IAlertIdentifier> alerts) {
        return buildUrl("/alert/takeOwnership", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alerts))
                .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * Only the contact id is encoded. The nine sound names are appended as returned by the
     * request, and any that are null are sent with an empty value.
     */
    public static String createMigrateAndroidSoundPreferencesParameters(MigrateAndroidNotificationSoundsRequest migrateAndroidNotificationSoundsRequest) {
        UrlActionParameterCreator urlActionParameterCreator = new UrlActionParameterCreator()
                .addParam(ParameterHelper.CONTACT_ID, EncodeDecodeUtil.encode(migrateAndroidNotificationSoundsRequest.getContactId()))
                .addParam("defaultSound", migrateAndroidNotificationSoundsRequest.getDefaultSound())
                .addParam("newAlertSound", migrateAndroidNotificationSoundsRequest.getNewAlertSound())
                .addParam("ackedAlertSound", migrateAndroidNotificationSoundsRequest.getAckedAlertSound())
                .addParam("closedAlertSound", migrateAndroidNotificationSoundsRequest.getClosedAlertSound())
                .addParam("scheduleStartSound", migrateAndroidNotificationSoundsRequest.getScheduleStartSound())
                .addParam("scheduleEndSound", migrateAndroidNotificationSoundsRequest.getScheduleEndSound())
                .addParam("assignedAlertSound", migrateAndroidNotificationSoundsRequest.getAssignedAlertSound())
                .addParam("addNoteSound", migrateAndroidNotificationSoundsRequest.getAddNoteSound())
                .addParam("renotifiedAlertSound", migrateAndroidNotificationSoundsRequest.getRenotifiedAlertSound());

        return buildUrl("/user/migrateAndroidSoundPreferences", urlActionParameterCreator);
    }

    /**
     * Encodes the contact id and requests the destination-and-rule page size of 25.
     */
    public static String createListDestinationsAndRulesParameters(String contactId) {
        UrlActionParameterCreator urlActionParameterCreator = new UrlActionParameterCreator()
                .addParam(ParameterHelper.CONTACT_ID, EncodeDecodeUtil.encode(contactId))
                .addParam(LIMIT, DESTINATION_AND_RULES_LIST_PAGE_SIZE_STRING);

        return buildUrl("/user/listDestinationsAndRules", urlActionParameterCreator);
    }

    /**
     * Hits the same path as the method above but leaves out the contactId parameter altogether.
     */
    public static String createListDestinationsAndRulesWithoutContactIdParameters() {
        UrlActionParameterCreator urlActionParameterCreator = new UrlActionParameterCreator()
                .addParam(LIMIT, DESTINATION_AND_RULES_LIST_PAGE_SIZE_STRING);

        return buildUrl("/user/listDestinationsAndRules", urlActionParameterCreator);
    }

    /**
     * Sends the contact id under the generic id name, not under contactId; both values are
     * encoded.
     */
    public static String createUpdateDefaultNotificationSoundParameters(String contactId, String sound) {
        return buildUrl("/user/updateMobileDestinationSound",
                new UrlActionParameterCreator()
                        .addParam(SOUND, EncodeDecodeUtil.encode(sound))
                        .addParam(ID, EncodeDecodeUtil.encode(contactId))
        );
    }

    /**
     * All four identifiers are encoded before they are appended.
     */
    public static String createUpdateRuleNotificationSoundParameters(String ruleId, String preferenceId, String contactId, String sound) {
        return buildUrl("/user/updateMobileSoundOfRule",
                new UrlActionParameterCreator()
                        .addParam(RULE_ID, EncodeDecodeUtil.encode(ruleId))
                        .addParam(PREFERENCE_ID, EncodeDecodeUtil.encode(preferenceId))
                        .addParam(CONTACT_ID, EncodeDecodeUtil.encode(contactId))
                        .addParam(SOUND, EncodeDecodeUtil.encode(sound))
        );
    }

    /**
     * Uses the user-list page-size constant as the limit value.
     */
    public static String createListUsersParameters() {
        return buildUrl("/user/listUsers",
                new UrlActionParameterCreator()
                        .addParam(LIMIT, DEFAULT_USER_LIST_PAGE_SIZE_STRING)
        );
    }

    public static String createUserDetailsParameters(String userId) {
        return buildUrl("/user/userInfo",
                new UrlActionParameterCreator()
                        .addParam(USER_ID, userId)
        );
    }

    public static String createRecipientCandidateParameters() {
        // The path is sent exactly as written here, so any change to it must match the server
        // route.
        return buildUrl("/user/listRecipientCandiates",
                new UrlActionParameterCreator()
                        .addParam(LIMIT, DEFAULT_USER_LIST_PAGE_SIZE_STRING)
        );
    }

    public static String createListTeamCandidatesParameters() {
        return buildUrl("/team/list",
                new UrlActionParameterCreator()
        );
    }

    /**
     * Like the team, group and escalation candidate lists, this sends only the common version
     * parameters.
     */
    public static String createListScheduleCandidatesParameters() {
        return buildUrl("/user/listSchedules",
                new UrlActionParameterCreator()
        );
    }

    public static String createListGroupCandidatesParameters() {
        return buildUrl("/user/listGroups",
                new UrlActionParameterCreator()
        );
    }

    public static String createListEscalationCandidatesParameters() {
        return buildUrl("/user/listEscalations",
                new UrlActionParameterCreator()
        );
    }

    /**
     * Year and month are converted with Integer.toString as returned by the request; no offset or
     * range check is applied here.
     */
    public static String createScheduleTimelineParameters(ScheduleTimelineRequest scheduleTimelineRequest) {
        return buildUrl("/schedule/calculateUserMonthlyScheduleTimeline",
                new UrlActionParameterCreator()
                        .addParam(YEAR, Integer.toString(scheduleTimelineRequest.getYear()))
                        .addParam(MONTH, Integer.toString(scheduleTimelineRequest.getMonth()))
        );
    }

    public static String createListForwardingsActionParams() {
        return buildUrl("/user/forwardings/list",
                new UrlActionParameterCreator()
                        .addParam(LIMIT, FORWARDINGS_PAGE_SIZE_STRING)
        );
    }

    /**
     * Each start and end date part is sent as its own integer parameter, followed by the encoded
     * recipient under toUser. None of the integers are range-checked.
     */
    public static String createSaveForwardingActionParams(String forwardingId, String recipientId, int startYear,
                                                          int startMonth, int startDay, int startHour,
                                                          int startMinute, int endYear, int endMonth, int endDay,
                                                          int endHour, int endMinute) {
        UrlActionParameterCreator builder = new UrlActionParameterCreator()
                .addParam(START_YEAR, Integer.toString(startYear))
                .addParam(START_MONTH, Integer.toString(startMonth))
                .addParam(START_DAY, Integer.toString(startDay))
                .addParam(START_HOUR, Integer.toString(startHour))
                .addParam(START_MINUTE, Integer.toString(startMinute))
                .addParam(END_YEAR, Integer.toString(endYear))
                .addParam(END_MONTH, Integer.toString(endMonth))
                .addParam(END_DAY, Integer.toString(endDay))
                .addParam(END_HOUR, Integer.toString(endHour))
                .addParam(END_MINUTE, Integer.toString(endMinute))
                .addParam(TO_USER, EncodeDecodeUtil.encode(recipientId));

        // A null or empty forwardingId leaves the parameter out entirely rather than sending it
        // with an empty value. When present, the id is appended unencoded.
        if(forwardingId != null && !forwardingId.isEmpty()) {
            builder.addParam(FORWARDING_ID, forwardingId);
        }
        return buildUrl("/user/saveForwarding", builder);
    }

    public static String createDeleteForwardingActionParams(String forwardingId) {
        return buildUrl("/user/deleteForwarding",
                new UrlActionParameterCreator()
                        .addParam(FORWARDING_ID, forwardingId)
        );
    }

    /**
     * The action name is encoded because it can contain spaces or symbols; the alert id is not.
     */
    public static String createCustomActionActionParams(String alertId, String action) {
        return buildUrl("/alert/executeAction",
                new UrlActionParameterCreator()
                        .addParam(ALERT_ID, alertId)
                        .addParam(ALERT_ACTION, EncodeDecodeUtil.encode(action))
        );
    }

    /**
     * Follows the bulk pattern: comma-joined ids, the encoded action, then isBulk=true.
     */
    public static String createBulkCustomActionActionParams(List<IAlertIdentifier> alerts, String action) {
        return buildUrl("/alert/executeAction",
                new UrlActionParameterCreator()
                        .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alerts))
                        .addParam(ALERT_ACTION, EncodeDecodeUtil.encode(action))
                        .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * The enabled flag is sent as "true" or "false" via Boolean.toString.
     */
    public static String createEnablePreferenceParameters(String preferenceId, boolean enabled) {
        return buildUrl("/user/enablePreference",
                new UrlActionParameterCreator()
                        .addParam(PREFERENCE_ID, EncodeDecodeUtil.encode(preferenceId))
                        .addParam(ENABLED, Boolean.toString(enabled))
        );
    }

    public static String createEnableRuleParameters(String preferenceId, String ruleId, boolean enabled) {
        return buildUrl("/user/enableRule",
                new UrlActionParameterCreator()
                        .addParam(PREFERENCE_ID, EncodeDecodeUtil.encode(preferenceId))
                        .addParam(RULE_ID, EncodeDecodeUtil.encode(ruleId))
                        .addParam(ENABLED, Boolean.toString(enabled))
        );
    }

    public static String createEnableDestinationParameters(String destinationId, boolean enabled) {
        return buildUrl("/user/enableDestination",
                new UrlActionParameterCreator()
                        .addParam(DESTINATION_ID, EncodeDecodeUtil.encode(destinationId))
                        .addParam(ENABLED, Boolean.toString(enabled))
        );
    }

    /**
     * Unlike the custom-action methods, this sends the action unencoded. Its companion,
     * createConfirmAllActionParameters, uses the same parameter on a different path.
     */
    public static String createAskConfirmAllActionParameters(String action) {
        return buildUrl("/alert/checkAllAction",
                new UrlActionParameterCreator().addParam(ALERT_ACTION, action));
    }

    public static String createConfirmAllActionParameters(String action) {
        return buildUrl("/alert/startAllAction",
                new UrlActionParameterCreator().addParam(ALERT_ACTION, action));
    }

    /**
     * The minutes value is appended as given, with no numeric check.
     */
    public static String createMuteParameters(String minutes) {
        return buildUrl("/user/configureMute",
                new UrlActionParameterCreator().addParam(MINUTES, minutes));
    }

    public static String createUnmuteParameters() {
        return buildUrl("/user/unmute",
                new UrlActionParameterCreator());
    }

    public static String createIsUserMutedParameters() {
        return buildUrl("/user/isUserMuted",
                new UrlActionParameterCreator());
    }

    /**
     * alertId is always sent. tinyId is added only when it is non-null and non-empty, so a missing
     * tiny id produces no parameter instead of an empty one.
     */
    public static String createAlertDetailsParameters(IAlertIdentifier alertIdentifier) {
        UrlActionParameterCreator urlActionParameterCreator = new UrlActionParameterCreator();
        urlActionParameterCreator.addParam(ALERT_ID, alertIdentifier.getId());
        if (alertIdentifier.getTinyId() != null && !alertIdentifier.getTinyId().isEmpty()) {
            urlActionParameterCreator.addParam(TINY_ID, alertIdentifier.getTinyId());
        }
        return buildUrl("/alert/details", urlActionParameterCreator);
    }

    public static String createAckParameters(String alertId) {
        return buildUrl("/alert/acknowledge", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
        );
    }

    public static String createBulkAckParameters(List<IAlertIdentifier> alertIdentifiers) {
        return buildUrl("/alert/acknowledge", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(IS_BULK, TRUE));
    }

    public static String createUnackParameters(String alertId) {
        return buildUrl("/alert/unacknowledge", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
        );
    }

    public static String createBulkUnackParameters(List<IAlertIdentifier> alertIdentifiers) {
        return buildUrl("/alert/unacknowledge", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(IS_BULK, TRUE));
    }

    /**
     * Shared by the single and bulk snooze builders. It returns a creator holding the five date
     * parts, and each caller appends its alert parameters after them.
     */
    public static UrlActionParameterCreator createSnoozeParameterCreator(int year, int month, int day, int hour, int minute) {
        return new UrlActionParameterCreator()
                .addParam(YEAR, Integer.toString(year))
                .addParam(MONTH, Integer.toString(month))
                .addParam(DAY, Integer.toString(day))
                .addParam(HOUR, Integer.toString(hour))
                .addParam(MINUTE, Integer.toString(minute));
    }

    public static String createEscalateToNextParameters(String alertId, String escalationId) {
        return buildUrl("/alert/escalateToNext", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
                .addParam(ESCALATION_ID, escalationId)
        );
    }

    public static String createSnoozeParameters(String alertId, int year, int month, int day, int hour, int minute) {
        // Because alertId is added after the date fields, it appears after minute in the query
        // string and before the common version parameters.
        return buildUrl("/alert/snooze", createSnoozeParameterCreator(year, month, day, hour, minute).addParam(ALERT_ID, alertId)
        );
    }

    /**
     * Follows the snooze date fields with the comma-joined ids and isBulk=true.
     */
    public static String createBulkSnoozeParameters(List<IAlertIdentifier> alertIdentifiers, int year, int month, int day, int hour, int minute) {
        return buildUrl("/alert/snooze", createSnoozeParameterCreator(year, month, day, hour, minute)
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * Owner name and full name are encoded because they can contain spaces.
     */
    public static String createAssignParameters(String alertId, String ownerName, String ownerFullName) {
        return buildUrl("/alert/assign", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
                .addParam(OWNER_NAME, EncodeDecodeUtil.encode(ownerName))
                .addParam(OWNER_FULL_NAME, EncodeDecodeUtil.encode(ownerFullName))
        );
    }

    public static String createBulkAssignParameters(List<IAlertIdentifier> alertIdentifiers, String ownerName, String ownerFullName) {
        return buildUrl("/alert/assign", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(OWNER_NAME, EncodeDecodeUtil.encode(ownerName))
                .addParam(OWNER_FULL_NAME, EncodeDecodeUtil.encode(ownerFullName))
                .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * The escalation id is appended unencoded, as in the single-alert variant.
     */
    public static String createBulkEscalateToNextParameters(List<IAlertIdentifier> alertIdentifiers, String escalationId) {
        return buildUrl("/alert/escalateToNext", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(ESCALATION_ID, escalationId)
                .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * No alert-specific parameters are added here; only the common version parameters are sent.
     */
    public static String createAddNotifyParameters() {
        return buildUrl("/alert/addNotify", new UrlActionParameterCreator());
    }

    public static String createAddNoteParameters(String alertId, String note) {
        return buildUrl("/alert/addNote", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
                .addParam(NOTE, EncodeDecodeUtil.encode(note))
        );
    }

    /**
     * The note is encoded once and applied to every alert in the comma-joined id list.
     */
    public static String createBulkAddNoteParameters(List<IAlertIdentifier> alertIdentifiers, String note) {
        return buildUrl("/alert/addNote", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(NOTE, EncodeDecodeUtil.encode(note))
                .addParam(IS_BULK, TRUE)
        );
    }

    public static String createEnableQuietHoursUrl() {
        return buildUrl("/user/enableQuietHoursWithDetails",
                new UrlActionParameterCreator());
    }

    public static String createDisableQuietHoursParameters() {
        return buildUrl("/user/disableQuietHours",
                new UrlActionParameterCreator());
    }

    /**
     * Sends the single alert's id, unencoded, to the close path.
     */
    public static String createCloseAlertParameters(String alertId) {
        return buildUrl("/alert/close", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
        );
    }

    public static String createBulkCloseAlertParameters(List<IAlertIdentifier> alertIdentifiers) {
        return buildUrl("/alert/close", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertsToCommaSeparatedAlertIdString(alertIdentifiers))
                .addParam(IS_BULK, TRUE)
        );
    }

    /**
     * Takes the alert id from the identifier. tags is one pre-joined string that is encoded as a
     * whole.
     */
    public static String createAddTagsAlertParameters(IAlertIdentifier alertIdentifier, String tags) {
        return buildUrl("/alert/addTags", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertIdentifier.getId())
                .addParam(TAGS, EncodeDecodeUtil.encode(tags))
        );
    }

    public static String createGetAlertRecipientsParameters(String alertId) {
        return buildUrl("/alert/recipients", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
        );
    }

    /**
     * lastKey is passed through unencoded, and a null lastKey sends an empty value. The notes
     * method below uses the same scheme.
     */
    public static String createAlertLogsParameters(String alertId, String lastKey) {
        return buildUrl("/alert/getAlertLogs", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
                .addParam(LAST_KEY, lastKey)
        );
    }

    public static String createAlertNotesParameters(String alertId, String lastKey) {
        return buildUrl("/alert/getAlertNotes", new UrlActionParameterCreator()
                .addParam(ALERT_ID, alertId)
                .addParam(LAST_KEY, lastKey)
        );
    }

    public static String createAlertApiIntegrationsListParameters() {
        return buildUrl("/alert/apiIntegrations", new UrlActionParameterCreator());
    }
    /**
     * message, alias, description and entity are encoded individually. Teams and recipients are
     * comma-joined but not encoded. Tags and actions are joined first, and the joined string is
     * then encoded. The API integration id is appended as given.
     */
    public static String createAlertParameters(AlertCreateRequest alertCreateRequest ) {
        UrlActionParameterCreator urlActionParameterCreator = new UrlActionParameterCreator();
        urlActionParameterCreator
                .addParam(ALERT_CREATE_MESSAGE, EncodeDecodeUtil.encode(alertCreateRequest.getMessage()))
                .addParam(ALERT_CREATE_TEAMS, tokenToCommaSeparatedString(alertCreateRequest.getTeams()))
                .addParam(ALERT_CREATE_TAGS, EncodeDecodeUtil.encode(tokenToCommaSeparatedString(alertCreateRequest.getTags())))
                .addParam(ALERT_CREATE_API_INTEGRATION_ID,  alertCreateRequest.getApiIntegration())
                .addParam(ALERT_CREATE_ALIAS,  EncodeDecodeUtil.encode(alertCreateRequest.getAlias()))
                .addParam(ALERT_CREATE_DESCRIPTION, EncodeDecodeUtil.encode(alertCreateRequest.getDescription()))
                .addParam(ALERT_CREATE_RECIPIENTS ,  tokenToCommaSeparatedString(alertCreateRequest.getRecipients()))
                .addParam(ALERT_CREATE_ENTITY,  EncodeDecodeUtil.encode(alertCreateRequest.getEntity()))
                .addParam(ALERT_CREATE_ACTIONS ,  EncodeDecodeUtil.encode(tokenToCommaSeparatedString(alertCreateRequest.getActions())));
                // Each extra property becomes its own "details.<name>" parameter, with name and
                // value appended unencoded. Duplicate names produce repeated parameters. The
                // for-each loop requires getExtraProperties to return a list, even an empty one.
                for(TokenName token: alertCreateRequest.getExtraProperties()){
                    urlActionParameterCreator.addParam(ALERT_CREATE_DETAILS +token.getExtraPropName(),   token.getExtraPropValue());
                }

        return buildUrl("/alert/create", urlActionParameterCreator);

    }

    /**
     * Joins base URL, path and query. For example, "/alert/close" with alertId 42 gives the API
     * base followed by "/alert/close?alertId=42&_appVersion=Android_…&_osVersion=…".
     */
    private static String buildUrl(String url, UrlActionParameterCreator urlActionParameterCreator) {
        return UrlHelper.getAppApi2BaseUrl() + url + buildCommonParams(urlActionParameterCreator);
    }

    /**
     * Appends to the caller's creator, so the version parameters always come last, and calling
     * this twice on one creator would add them twice.
     */
    private static String buildCommonParams(UrlActionParameterCreator urlActionParameterCreator) {
        return urlActionParameterCreator
                .addParam(APP_VERSION, APP_VERSION_VALUE)
                .addParam(OS_VERSION, OS_VERSION_VALUE)
                .build();
    }

    /**
     * Appends the action source as a query parameter, using '&' if the URL already has a query.
     */
    public static String addActionSourceParameter(String url, String actionSource) {
        // A null url, or a null or empty actionSource, returns url unchanged. The value is not
        // encoded. URLs from buildUrl always contain "?", so for them this takes the "&" branch;
        // for example "…?alertId=1" with "push" gives "…?alertId=1&actionSource=push".
        if (url != null && actionSource != null && !actionSource.isEmpty()) {
            boolean containsQuestionMark = url.contains("?");
            return url + (containsQuestionMark ? "&" : "?") + ACTION_SOURCE + "=" + actionSource;
        }
        return url;
    }

    /**
     * Every caller receives the same map instance, so any entry a caller adds stays visible to all
     * later callers.
     */
    public static Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<String, String>();
            headers.put("X-Requested-With", "XMLHttpRequest");
        }
        return headers;
    }

    public static String createUserRightsParameters() {
        return buildUrl("/user/getUserRights", new UrlActionParameterCreator());
    }

    /**
     * Null entries are logged and skipped. Each id is followed by a comma, and the final comma is
     * removed. For example, alerts with ids "a", null, "b" give "a,b"; an empty list, or one
     * holding only nulls, leaves the builder empty, so the delete is skipped.
     */
    public static String alertsToCommaSeparatedAlertIdString( List<IAlertIdentifier> alertIdentifiers) {
        StringBuilder stringBuilder = new StringBuilder();
        for (IAlertIdentifier alertIdentifier : alertIdentifiers) {
            if(alertIdentifier == null) {
                ErrorUtil.logException(TAG, "alertsToCommaSeparatedAlertIdString alertIdentifiers list contains null object");
                continue;
            }
            stringBuilder.append(alertIdentifier.getId()).append(",");
        }
        // The length check keeps the delete from running on an empty builder.
        if(stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
        }
        return stringBuilder.toString();
    }

    /**
     * Joins token names, putting a comma after every name except the last; for example "x","y","z"
     * give "x,y,z". When CollectionUtil.isNotEmpty reports false, the initial value is returned
     * unchanged.
     */
    private static String tokenToCommaSeparatedString( List<TokenName> tokeens) {
        String tokenString = "";
        if(CollectionUtil.isNotEmpty(tokeens)){
            for (int i = 0; i <tokeens.size(); i++) {
                TokenName token = tokeens.get(i);
                if(i != tokeens.size()-1){
                    tokenString =tokenString+ token.getName()+",";
                }else{
                    tokenString =tokenString+ token.getName();
                }

            }
        }

        return tokenString;
    }

}
