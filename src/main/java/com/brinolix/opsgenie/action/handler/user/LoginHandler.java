/*
 * Signs a user in. It clears cookies, sends the credential's email and password or token, and on
 * success saves the email and any returned token, records the account name, marks the user logged
 * in, informs GCM registration and, once an activity exists, starts app data prefetching. Error
 * display is suppressed, and one authentication IOException is logged with its message rewritten.
 * A nested listener reports the success to ExternalActionHandler.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.action.handler.ExternalActionHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.prefetch.AppDataPrefetchManager;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.VolleyRequestQueue;
import com.brinolix.opsgenie.beans.user.LoginCredentials;
import com.brinolix.opsgenie.beans.user.LoginResponse;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.gcm.GcmRegistrationService;
import com.brinolix.opsgenie.util.AppStateUtil;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.Preferences;

public class LoginHandler extends AbstractUserActionHandler<LoginHandler, LoginCredentials, LoginResponse> {

    public LoginHandler(LoginCredentials loginCredentials) {
        super(loginCredentials);
    }

    @Override
    protected void doExecute() {
        // Cleared before building the request so no cookie from an earlier session goes out with
        // the login.
        VolleyRequestQueue.clearCookies();
        // Added on each execute; its onSuccess is the only callback that does anything.
        addListeners(new NotificationActionListener());

        // The credential's isToken flag goes to ParameterHelper with email and password, and the
        // last argument is always true.
        withRequest(LoginResponse.class)
                .withUrl(ParameterHelper.createLoginParamsUrl())
                .withParams(ParameterHelper.createLoginParams(requestedWith.getEmail(), requestedWith.getPassword(), requestedWith.isToken(), true));
    }

    @Override
    protected String getLogIdentifier() {
        // Logs identify the request by email only; the password is never part of it.
        return "email:" + requestedWith.getEmail();
    }

    @Override
    protected void handleSuccess(LoginResponse response) {
        Preferences.saveUserEmail(requestedWith.getEmail());

        // A null token leaves any previously saved token in place.
        if(response.getToken() != null) {
            Preferences.saveUserToken(response.getToken());
        }

        // A null or empty account name in the response falls back to this fixed default; any other
        // value replaces it.
        String accountName = "OpsGenie";
        if(response.getAccountName() != null && !"".equals(response.getAccountName())) {
            accountName = response.getAccountName();
        }
        OpsGenieApplication.setUserAccountName(accountName);

        OpsGenieApplication.userLoggedIn(requestedWith.getEmail());

        GcmRegistrationService.loggedIn();


        // Prefetch is initialized only when some activity has been created since the app started.
        if(AppStateUtil.isAnyActivityCreatedAfterStart()) {
            AppDataPrefetchManager.getInstance().initialize();
        }

    }

    /**
     * Left empty so a failed login shows no error message through the base display.
     */
    @Override
    protected void displayErrorMessage(OpsGenieRequestError error) {
        //no op
    }

    @Override
    protected void reportError(OpsGenieRequestError error) {
        // Only an IOException cause with this exact message is logged and relabeled as bad
        // credentials; every other error passes through without logging here.
        if(error.errorHasIOExceptionCauseWithAnyOfMessages("No authentication challenges found")) {
            ErrorUtil.logException(TAG, "No authentication challenges found ", error);
            error.setMessage("Login Failed : Invalid username or password");
        }
    }

    /**
     * Static, so it holds no reference to the handler that registered it.
     */
    private static class NotificationActionListener implements IActionListener<LoginCredentials, LoginResponse> {

        @Override
        public void beforeRemoteDataLoad() {
            //no op
        }

        @Override
        public void onSuccess(LoginCredentials requestedWith, LoginResponse response) {
            ExternalActionHandler.loginSuccess();
        }

        @Override
        public void onRequestError(OpsGenieRequestError error) {
            //no op
        }

        @Override
        public void afterRemoteDataLoad() {
            //no op
        }
    }
}
