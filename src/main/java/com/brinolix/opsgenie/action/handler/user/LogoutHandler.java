/*
 * Logs the user out. It cancels pending requests, sends a logout request whose reply is parsed as
 * a plain string, then at once overwrites the saved token, destroys the prefetch manager and marks
 * the application logged out, without waiting for the reply. Errors are logged, with a distinct
 * message for connection errors on SDK levels 16 to 18, and two authentication-related IOException
 * messages are kept from being displayed.
 */
package com.brinolix.opsgenie.action.handler.user;

import android.os.Build;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.AppDataPrefetchManager;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.action.request.volley.OpsGenieRequest;
import com.brinolix.opsgenie.action.request.volley.StringResponseParser;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.Preferences;

public class LogoutHandler extends AbstractUserActionHandler<LogoutHandler, Object, String> {

    public LogoutHandler() {
        super(null);

        setErrorMessageId(R.string.logout_connection_error_toast);
    }

    @Override
    protected void doExecute() {
        // Pending requests are cancelled before the logout request is queued, so this request is
        // not swept up with them.
        OpsGenieRequest.cancelAllRequests();

        buildRequest(new StringResponseParser())
                .withUrl(ParameterHelper.createLogoutParams())
                .doRequest();

        // These steps run straight after doRequest is called rather than in a success callback, so
        // local logout state changes whatever the server answers.
        Preferences.saveUserToken("");
        AppDataPrefetchManager.destroyInstance();
        OpsGenieApplication.userLoggedOut();
    }

    @Override
    protected void reportError(OpsGenieRequestError error) {

        // SDK levels 16, 17 and 18 with a NoConnectionError short message get a log entry naming
        // the SDK level; all other errors are logged plainly.
        if ((Build.VERSION.SDK_INT == 16 || Build.VERSION.SDK_INT == 17
                || Build.VERSION.SDK_INT == 18) && error.getMessage() != null
                && error.getShortMessage().contains("Error:NoConnectionError")) {
            ErrorUtil.logException(TAG, "Our logout redirection bug may be living on version "
                    + Build.VERSION.SDK_INT, error);
        } else {
            ErrorUtil.logException(TAG, error);
        }
    }

    @Override
    //do not show toast messages with given strings
    protected void displayErrorMessage(OpsGenieRequestError error) {
        // Either message suppresses the display; any other error goes to the base display.
        if(!error.errorHasIOExceptionCauseWithAnyOfMessages("No authentication challenges found", "Could not retrieve response code")) {
            super.displayErrorMessage(error);
        }
    }
}
