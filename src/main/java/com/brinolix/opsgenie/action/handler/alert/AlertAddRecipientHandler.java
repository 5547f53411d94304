/*
 * Adds a recipient to one alert, using only the first entry of recipients. That entry's identifier
 * and the display value of its entity type go into an AlertAddNotifyRequest together with the
 * alert id and a bulk flag of false. Gson serialises the request, and it is sent as the JSON body
 * of a POST to the add-notify URL. validate rejects the action with a long toast when the first
 * entry has no identifier, and a successful reply updates the alert pool.
 */
package com.brinolix.opsgenie.action.handler.alert;

import android.widget.Toast;

import com.google.gson.Gson;
import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.IAutoCompleteItem;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;
import com.brinolix.opsgenie.beans.alert.AlertAddNotifyRequest;
import com.brinolix.opsgenie.util.OpsGenieToast;

import java.util.List;

public class AlertAddRecipientHandler extends AbstractAlertActionHandler<AlertAddRecipientHandler, AlertActionResponse> {
    List<IAutoCompleteItem> recipients;

    public AlertAddRecipientHandler(IAlertIdentifier requestedWith, List<IAutoCompleteItem> recipients) {
        super(requestedWith);
        this.recipients = recipients;
        setSuccessMessageId(R.string.added_recipients_toast);
        setErrorMessageId(R.string.added_recipients_fail_toast);
    }


    @Override
    public void doExecute() {
        // recipients must hold at least one entry, since get(0) throws IndexOutOfBoundsException
        // on an empty list; any entries after the first are ignored.
        AlertAddNotifyRequest request = new AlertAddNotifyRequest(recipients.get(0).getIdentifier(), recipients.get(0).getCustomerEntityType().display()).setAlertId(requestedWith.getId()).setBulk(false);
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createAddNotifyParameters())
                .withJsonBody(new Gson().toJson(request));
    }


    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
        Pools.getAlertPool().updateAlert(alertActionResponse);
    }

    @Override
    protected boolean validate() {
        // A null identifier means no dropdown candidate was chosen, which is what the toast tells
        // the user; an empty list throws here before any toast.
        if(recipients.get(0).getIdentifier() == null){
            OpsGenieToast.show(OpsGenieApplication.getContext(), "Can't add recipient to alert. You must select a recipient candidate from dropdown list.", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }
}
