/*
 * Adds one note to several alerts in a single request; the note and the identifier list both go
 * into the URL parameters. The per-alert update is empty, so the alert pool is left as it is after
 * success.
 */
package com.brinolix.opsgenie.action.handler.alert.bulk;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.beans.alert.BulkActionResponse;

import java.util.List;

public class AlertBulkAddNoteHandler extends AbstractAlertBulkActionHandler{
    /**
     * Set only in the constructor and passed unchanged to ParameterHelper.
     */
    String note;

    public AlertBulkAddNoteHandler(List<IAlertIdentifier> requestedWith, String note) {
        super(requestedWith);
        this.note = note;
        setSuccessMessageId(R.string.bulk_added_note_toast);
        setErrorMessageId(R.string.bulk_added_note_connection_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(BulkActionResponse.class).withUrl(ParameterHelper.createBulkAddNoteParameters((List) requestedWith, note));
    }

    @Override
    protected void handleDataUpdate(Alert updated) {
    }
}
