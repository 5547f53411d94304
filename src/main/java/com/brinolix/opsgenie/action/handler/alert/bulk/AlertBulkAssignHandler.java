/*
 * Assigns several alerts to one user. Only the first User in the list counts. validate blocks the
 * request with a toast when that user's full name is null. doExecute puts the alert list with that
 * user's username and full name into the bulk-assign URL parameters. Returned alerts are stored in
 * the pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import android.widget.Toast;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.util.OpsGenieToast;

import java.util.List;

public class AlertBulkAssignHandler extends AbstractAlertBulkActionHandler{
    /**
     * Must not be empty, since get(0) is read in both validate and doExecute.
     */
    List<User> users;

    public AlertBulkAssignHandler(List<IAlertIdentifier> requestedWith, List<User> users) {
        super(requestedWith);
        this.users = users;
        setSuccessMessageId(R.string.bulk_assigned_toast);
        setErrorMessageId(R.string.bulk_assigned_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkAssignParameters((List) requestedWith, users.get(0).getUsername(), users.get(0).getFullname()));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
        Pools.getAlertPool().updateAlert(updated);
    }

    @Override
    protected boolean validate() {
        // Only the full name is checked here; the username is sent as it is.
        if(users.get(0).getFullname() == null) {
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't assign to alerts to user. You must select a assign candidate from dropdown list.", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
