/*
 * Fetches a push token in an IntentService and hands it to AddMobileDestinationManager once a user
 * is logged in. The static registrationId links two paths. If the token arrives while a user is
 * logged in, it is sent at once; otherwise loggedIn sends it after login. The static registering
 * flag makes an intent that arrives during a fetch log and skip.
 */
package com.brinolix.opsgenie.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.view.settings.AddMobileDestinationManager;

public class GcmRegistrationService extends IntentService {
    private static final String TAG = "GcmRegistrationService";
    /**
     * Set for the duration of a token fetch and cleared on both success and failure, so a failed
     * attempt does not block later ones.
     */
    public static boolean registering = false;
    /**
     * Empty until the first successful fetch; loggedIn treats the empty string as not yet
     * registered.
     */
    public static String registrationId = "";

    public GcmRegistrationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!registering) {
            try {
                CrashlyticsUtil.log("Registering for GCM");
                registering = true;
                InstanceID instanceID = InstanceID.getInstance(this);

                // Requests a token for the sender id from resources. The call can block, and
                // onHandleIntent runs off the main thread.
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                android.util.Log.i(TAG, "GCM Registration Token: " + token);

                registrationId = token;
                registering = false;
                CrashlyticsUtil.log("Registered to GCM.");
                if (OpsGenieApplication.isLoggedIn()) {
                    CrashlyticsUtil.log(Log.INFO, TAG, "Push registered and user logged in, registering to OpsGenie regId : " + registrationId);
                    AddMobileDestinationManager.addDestination(registrationId, "gcm_registered");
                } else {
                    CrashlyticsUtil.log(Log.INFO, TAG, "Push registered and user not logged in, will register to OpsGenie when user log in regId : " + registrationId);
                }
            } catch (Throwable e) {
                registering = false;
                CrashlyticsUtil.log("Registration failed GCM");
                ErrorUtil.logException(TAG, "Can't register to Google Cloud Messaging push service.", e);
                OpsGenieToast.show(OpsGenieApplication.getContext(), "You are not registered to receive push notifications. Reason: " + e, Toast.LENGTH_LONG);
            }
        }
        else{
            ErrorUtil.logException(TAG, "Already GCM already registering for push token.");
        }
    }

    public static void loggedIn() {
        // An empty id means no fetch has succeeded yet. In that case nothing is sent here, and
        // onHandleIntent sends the token itself if the user is logged in when it arrives.
        if (registrationId.equals("")) {
            CrashlyticsUtil.log(Log.INFO, TAG, "User logged in and push not registered yet, will register to OpsGenie  when device registered");
        } else {
            CrashlyticsUtil.log(Log.INFO, TAG, "User logged in and push registered already, registering to OpsGenie regId : " + registrationId);
            AddMobileDestinationManager.addDestination(registrationId, "user_loggedIn");
        }
    }

    /**
     * The reason is only logged; the intent carries no extras.
     */
    public static void startRegistration(Context context, String reason){
        CrashlyticsUtil.log("Starting GCM registration. " + reason);
        Intent registrationIntent = new Intent(context, GcmRegistrationService.class);
        context.startService(registrationIntent);
    }
}
