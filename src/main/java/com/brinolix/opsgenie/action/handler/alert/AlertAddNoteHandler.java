/*
 * Adds a note to one alert by POSTing to a URL built from the alert id and the note text, with its
 * own success and failure toasts.
 */
package com.brinolix.opsgenie.action.handler.alert;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.request.constants.ParameterHelper;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.AlertActionResponse;

public class AlertAddNoteHandler extends AbstractAlertActionHandler<AlertAddNoteHandler, AlertActionResponse> {
    String note;

    public AlertAddNoteHandler(IAlertIdentifier requestedWith, String note) {
        super(requestedWith);
        this.note = note;
        setSuccessMessageId(R.string.added_note_toast);
        setErrorMessageId(R.string.added_note_fail_toast);
    }

    @Override
    public void doExecute() {
        withRequest(AlertActionResponse.class)
                .withUrl(ParameterHelper.createAddNoteParameters(requestedWith.getId(), note));
    }

    /**
     * Unlike the acknowledge and close handlers, this leaves the reply out of the alert pool, so
     * cached alert data stays unchanged.
     */
    @Override
    protected void handleDataUpdate(AlertActionResponse alertActionResponse) {
    }
}
