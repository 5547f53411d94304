/*
 * On a push token refresh, starts a new push registration first. If no user is logged in and no
 * login request is pending, it also logs in again with the saved credentials, when any exist. The
 * registration is started whether or not that login runs.
 */
package com.brinolix.opsgenie.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.handler.user.LoginHandler;
import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.util.Preferences;

public class GcmInstanceIDListenerService extends InstanceIDListenerService {
    private static final String TAG = "GcmInstanceIDListenerService";

    @Override
    public void onTokenRefresh() {
        GcmRegistrationService.startRegistration(this, TAG+".onTokenRefresh");
        if (!OpsGenieApplication.isLoggedIn() && !OpsGenieRequest.hasLoginRequest()) {
            LoginCredentials savedCredentials = Preferences.getSavedCredentials();
            if (savedCredentials != null) {
                LoginHandler loginHandler = new LoginHandler(savedCredentials);
                loginHandler.withActionSource(TAG).execute();
            }
        }
    }

}
