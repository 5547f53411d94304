/*
 * Assigns one alert to a user, using only the first user in the list. That user's username and
 * full name go with the alert id into the POST URL. validate shows a short toast and returns false
 * when that user has no username. A successful reply is written into the alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.util.OpsGenieToast;

import java.util.List;

public class AlertAssignHandler extends AbstractAlertActionHandler<AlertAssignHandler, AlertActionResponse> {
    List<User> users;

    public AlertAssignHandler(IAlertIdentifier requestedWith, List<User> users) {
        super(requestedWith);
        this.users = users;
        setSuccessMessageId(R.string.assigned_toast);
        setErrorMessageId(R.string.assigned_fail_toast);
    }

    @Override
    public void doExecute() {
        // users must hold at least one entry; any users after the first are ignored.
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createAssignParameters(requestedWith.getId(), users.get(0).getUsername(), users.get(0).getFullname()));
    }

    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }

    @Override
    protected boolean validate() {
        // An empty list makes get(0) throw here, before any toast is shown.
        if(users.get(0).getUsername() == null){
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't assign to alert to user. You must select a user from the dropdown list.", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
