/*
 * Adds a recipient to several alerts at once. Only the first entry of the users list is used.
 * validate refuses with a toast when that entry's identifier is null. doExecute builds an
 * AlertAddNotifyRequest from the entry's identifier and displayed entity type, marks it as bulk,
 * and sends it as a Gson JSON body. Each alert returned is written back to the pool.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.AlertAddNotifyRequest;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;
import com.brinolix.opsgenie.util.OpsGenieToast;

import java.util.List;

public class AlertBulkAddRecipientHandler extends AbstractAlertBulkActionHandler{
    /**
     * Must hold at least one entry, since get(0) is read in validate and doExecute; later entries
     * are ignored.
     */
    List<IAutoCompleteItem> users;

    public AlertBulkAddRecipientHandler(List<IAlertIdentifier> requestedWith, List<IAutoCompleteItem> users) {
        super(requestedWith);
        this.users = users;
        setSuccessMessageId(R.string.bulk_added_recipients_toast);
        setErrorMessageId(R.string.bulk_added_recipients_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        // The setters chain, so setAlertId and setBulk each return the request. The alert ids go
        // in as one string built from the whole identifier list.
        AlertAddNotifyRequest body = new AlertAddNotifyRequest(users.get(0).getIdentifier(), users.get(0).getCustomerEntityType().display())
                .setAlertId(ParameterHelper.alertsToCommaSeparatedAlertIdString((List) requestedWith))
                .setBulk(true);
        
        // Unlike the other bulk handlers, the payload here travels as a JSON body, while the URL
        // comes from createAddNotifyParameters with no alert arguments.
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createAddNotifyParameters())
        	.withJsonBody(new Gson().toJson(body));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
    	Pools.getAlertPool().updateAlert(updated);
    }

    @Override
    protected boolean validate() {
        if(users.get(0).getIdentifier() == null) {
            // Stops the request before it is sent; the toast asks the user to pick a candidate
            // from the dropdown.
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't add recipient to alerts. You must select a recipient candidate from dropdown list.", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
