/*
 * Central store of the relative endpoint paths and of the base address they are joined to. The
 * base address starts at a built-in default and can be switched once at runtime by
 * populateBaseUrl. That method reads the first line of a file on external storage and accepts it
 * only if it equals one of three known base addresses. The getters build full prefixes by joining
 * the current base with a fixed path suffix, so they reflect any change made by populateBaseUrl
 * only if they are called after it.
 */
package com.brinolix.opsgenie.action.request.constants;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class UrlHelper {

    /**
     * The endpoint paths are package-private constants, so only classes in this package can join
     * them to a base prefix.
     */
    final static String LOGIN_URL = "/auth/signIn";

    final static String GET_MOBILE_LOGIN_METHOD_URL = "/mobileAuth/authType";

    final static String LOGOUT_URL = "/auth/logout";

    final static String DASHBOARD_URL = "/dashboard/index";

    final static String DASHBOARD_ONCALL_URL = "/schedule/isUserOnCall";

    final static String ALERT_LIST_URL = "/alert/list";

    final static String ALERT_DETAILS_URL = "/alert/details";

    final static String ALERT_SAVED_SEARCH_LIST_URL = "/alert/search";

    final static String ALERT_LOGS_URL = "/alert/getAlertLogs";

    final static String ALERT_NOTES_URL = "/alert/getAlertNotes";

    final static String ALERT_API_INTEGRATION_LIST = "/alert/apiIntegrations";

    final static String ACK_URL = "/alert/acknowledge";

    final static String UNACK_URL = "/alert/unacknowledge";

    final static String CLOSE_ALERT_URL = "/alert/close";

    final static String ASSIGN_URL = "/alert/assign";

    final static String ESCALATE_TO_NEXT_URL = "/alert/escalateToNext";

    final static String ADD_TAGS_ALERT_URL = "/alert/addTags";

    final static String ADD_NOTE_URL = "/alert/addNote";

    final static String ADD_NOTIFY_URL = "/alert/addNotify";

    final static String ADD_SCHEDULE_OVERRIDE_URL = "/schedule/addOverride";

    final static String WHO_IS_ON_CALL_URL = "/schedule/whoIsOnCall";

    final static String SCHEDULE_TIMELINE_URL = "/schedule/calculateUserMonthlyScheduleTimeline";

    final static String TAKE_ON_CALL_URL = "/schedule/addOverrideForHours";

    final static String CUSTOM_ACTION_URL = "/alert/executeAction";

    final static String ASK_CONFIRM_ALL_ACTION_URL = "/alert/checkAllAction";

    final static String CONFIRMED_ALL_ACTION_URL = "/alert/startAllAction";

    final static String GET_ALERT_RECIPIENTS_URL = "/alert/recipients";

    final static String TAKE_OWNERSHIP_OF_ALERT_URL = "/alert/takeOwnership";

    final static String UPDATE_DEFAULT_NOTIFICATION_SOUND_URL = "/user/updateMobileDestinationSound";

    final static String UPDATE_RULE_NOTIFICATION_SOUND_URL = "/user/updateMobileSoundOfRule";

    final static String MIGRATE_NOTIFICATION_SOUNDS_URL = "/user/migrateAndroidSoundPreferences";

    final static String DESTINATIONS_AND_RULES_URL = "/user/listDestinationsAndRules";

    final static String ENABLE_DESTINATION_URL = "/user/enableDestination";

    final static String ENABLE_PREFERENCE_URL = "/user/enablePreference";

    final static String USER_RIGHTS_URL = "/user/getUserRights";

    final static String ENABLE_RULE_URL = "/user/enableRule";

    final static String DISABLE_QUITE_HOURS_URL = "/user/disableQuietHours";

    final static String ENABLE_QUITE_HOURS_URL = "/user/enableQuietHoursWithDetails";

    final static String QUITE_HOURS_WITH_DETAILS_URL = "/user/quietHoursWithDetails";

    final static String SAVE_FORWARDING_URL = "/user/saveForwarding";

    final static String DELETE_FORWARDING_URL = "/user/deleteForwarding";

    final static String IS_USER_MUTED_URL = "/user/isUserMuted";

    final static String RECIPIENT_CANDIDATE_LIST_URL = "/user/listRecipientCandiates";

    final static String ADD_MOBILE_DESTINATION_URL = "/user/addMobileDestination";

    final static String LIST_SCHEDULE = "/user/listSchedules";

    final static String LIST_GROUP = "/user/listGroups";

    final static String LIST_ESCALATIONS = "/user/listEscalations";

    final static String LIST_FORWARDINGS_URL = "/user/forwardings/list";

    final static String SAVED_SEARCH = "/alert/savedSearch/list";

    final static String LIST_TEAM = "/team/list";

    final static String MUTE_URL = "/user/configureMute";

    final static String UNMUTE_URL = "/user/unmute";

    final static String SNOOZE_URL = "/alert/snooze";

    final static String USER_LIST_URL = "/user/listUsers";

    final static String USER_DETAILS_URL = "/user/userInfo";

    public static String TAG = UrlHelper.class.getSimpleName();


    /**
     * This and the next two constants form the complete list of base addresses that
     * populateBaseUrl will accept.
     */
    private static final String TEST_BASE_URL = "https://app.test.example";

    private static final String LOCAL_BASE_URL = "http://192.168.1.36:8090";

    private static final String DEFAULT_APP_BASE_URL = "https://mobileapp.opsgenie.com";

    /**
     * Mutable static base address; only populateBaseUrl changes it, and every getter reads it at
     * call time.
     */
    private static String BASE_APP_URL = DEFAULT_APP_BASE_URL ;

    private static final String API2_URL = "/mobileApiV2";

    private final static String ATTACHMENT_URL = "/mobileApi/alert/attachment/";

    public static String SHORT_URL_ALERT_DETAIL = "opsg.in/i";

    public static String SHORT_URL_ALERT_LIST = "opsg.in/o";

    public static String getBaseAppUrlWithoutApi() {
        return BASE_APP_URL;
    }

    /**
     * Yields the current base followed by API2_URL, so endpoint paths joined to it end up under
     * the versioned API prefix.
     */
    static String getAppApi2BaseUrl() {
        return getBaseAppUrlWithoutApi() + API2_URL;
    }

    /**
     * The attachment prefix ends with a slash, so callers append an identifier directly.
     */
    public static String getAttachmentUrl() {
        return getBaseAppUrlWithoutApi() + ATTACHMENT_URL;
    }

    // Overrides the base url with the first line of a file on external storage, if present and one of the known urls
    public static void populateBaseUrl(){
        // The file is looked up relative to the external storage root, and only its first line is
        // used.
        String appUrl = getUrlFromFile(new File(Environment.getExternalStorageDirectory(), "/opsgenie/baseurl.txt"));

        // Matching is exact string equality, so any first line that differs from the three known
        // values leaves BASE_APP_URL unchanged. getUrlFromFile returns an empty string rather than
        // null on failure, and the isEmpty check turns that into a no-op.
        if(appUrl!=null && !appUrl.trim().isEmpty() && (appUrl.equals(TEST_BASE_URL) || appUrl.equals(LOCAL_BASE_URL) || appUrl.equals(DEFAULT_APP_BASE_URL))){
            BASE_APP_URL = appUrl;
        }
    }

    private static String getUrlFromFile(File file) {
        // Returns an empty string when the file is absent, unreadable, empty or blank on its first
        // line, because any Throwable is caught and url keeps this initial value.
        String url = "";
        BufferedReader br = null;
        try{
            br = new BufferedReader(new FileReader(file));
            // The first line is trimmed before logging and checking, so surrounding whitespace
            // cannot stop an exact match in populateBaseUrl.
            String urlFromFile = br.readLine().trim();
            Log.i(TAG, "Found base url file. Url is: " + urlFromFile);
            if (!urlFromFile.isEmpty()) {
                url = urlFromFile;
            }

        } catch (Throwable e){
        } finally {
            // The reader is closed in finally, and a failure while closing is ignored so it cannot
            // hide the value already read.
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable e) {
                }
            }
        }
        return url;
    }
}
